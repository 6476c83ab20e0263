/*
 * Drives a step-audio playlist: loadStepList builds placeholder items from the intent's step list,
 * and requestCurrentModel fetches the audio URL, title and picture for the item at currentIndex.
 * onAfterNet writes the answer into that item and asks the PlayerView to redraw. playNext,
 * playPrevious and switchPlayMode move currentIndex and reorder playList according to playMode,
 * and getValue exposes the resulting state by key. view must be set before any request completes,
 * and loadStepList must run before anything that reads playList at currentIndex.
 */
package app.ixlerel;

import android.app.Activity;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursestep2.IDAA;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.listenmusiclist.BralaBexListItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.PlayMode;

import app.course.step.StepDataController;
import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BralaBexPresenter extends StepDataController {

    public interface PlayerView{
        void refreshView();
    }

    /**
     * Set by the caller; it is called after a model arrives, or at once when the current item
     * already has its URL.
     */
    public PlayerView view;
    public PlayMode playMode = PlayMode.STATE_ORDER;
    public List<BralaBexListItemBean> playList = new ArrayList<>();
    public MusicStepListBean stepListBean;
    /**
     * This is -1 until loadStepList takes the start position from the intent; every method that
     * indexes playList expects it to be in range.
     */
    public int currentIndex = -1;

    public BralaBexPresenter(Activity activity, DataCallback callback) {
        super(activity, callback);
    }

    public void loadStepList(){
        // Without the extra, playList stays empty and currentIndex stays -1. Items are appended,
        // not replaced, and carry only the step id; url, title and pic are filled in later, item
        // by item, by handleStepModel.
        if(activity.getIntent().hasExtra("stepinfolist")){
            stepListBean = (MusicStepListBean)
                    activity.getIntent().getSerializableExtra("stepinfolist");
            currentIndex=stepListBean.getPos();
            for (int i = 0; i < stepListBean.getStepinfoList().size(); i++) {
                Stepinfo stepinfo = stepListBean.getStepinfoList().get(i);
                BralaBexListItemBean item = new BralaBexListItemBean();
                item.stepid = stepinfo.getStep_id();
                playList.add(item);
            }
        }
    }

    public Object getValue(IDAA.EDAA key) {

        // A value the parent controller holds under the key's name takes precedence over
        // everything computed here.
        Object result = super.getData(key.name());
        if(result!=null){
            return result;
        }

        // Exceptions, such as an out-of-range index while currentIndex is still -1, are logged and
        // leave result null.
        try {
            switch (key){
                case LML_List:
                    result = playList;
                    break;
                case LML_PLAYMODE:
                    result = playMode;
                    break;
                case LML_PLAYMODE_RES:
                    result = getPlayModeRes();
                    break;
                case LML_Cur_SONG:
                    result = playList.get(currentIndex);
                    break;
                case LML_Cur_SONG_PROGRAM:
                    result = getCurrentProgram();
                    break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
        return result;
    }

    public int getPlayModeRes(){
        // Returns -1 if playMode matches none of the four cases.
        int res= -1;
        switch (playMode) {
            case STATE_ORDER:
                res = R.drawable.btn_bralabex_playtype_order_selector;
                break;
            case STATE_Single_Cycle:
                res = R.drawable.btn_bralabex_playtype_single_selector;
                break;
            case STATE_ORDER_Cycle:
                res = R.drawable.btn_bralabex_playtype_loop_selector;
                break;
            case STATE_RANDOM:
                res = R.drawable.btn_bralabex_playtype_random_selector;
                break;
        }
        return res;
    }

    public Program getCurrentProgram(){
        // Goes through getValue, so a value the parent stores under LML_Cur_SONG is used instead
        // of the playlist item.
        BralaBexListItemBean currentSong = (BralaBexListItemBean) getValue(IDAA.EDAA.LML_Cur_SONG);
        Program program = new Program(currentSong.url, 8);
        program.showNotification = true;
        program.programTitle = currentSong.title;
        program.c = currentSong.pic;
        return program;
    }

    public boolean isLastSong(){
        return currentIndex==playList.size()-1;
    }

    public boolean isFirstSong(){
        return currentIndex==0;
    }

    @Override
    public void onAfterNet(String requestUrl, Response answer, NetErrorBean error, Object userData) {
        try{
            // Answers that arrive after the activity is gone are dropped, and a failed request
            // only shows its message.
            if(!CommonUtils.appHelper.isActivityAlive(activity)) return;
            if (error != null) {
                CommonUtils.showShortToast(error.msg);
                return;
            }

            boolean handled = true;
            switch (requestUrl) {
                case "/course/stepmodel.json":
                    // userData is the playlist item passed to requestWithAes in
                    // requestCurrentModel, so the answer lands on the item that was current when
                    // the request went out, even if currentIndex has moved since.
                    handleStepModel(answer, (BralaBexListItemBean) userData);
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                super.onAfterNet(requestUrl, answer, error, userData);
            }
        }catch (Exception ex){
            CommonUtils.logException(ex);
        }
    }

    /**
     * Writes to the song the model was requested for, which the request carries as its tag. With
     * several models in one answer, the last one wins.
     */
    private void handleStepModelResponse(Stepmodelinfo model, BralaBexListItemBean song){
        song.url = model.getModel_audio();
        song.title = model.getModel_name();
        song.pic = model.getModel_pic();
    }

    private void handleStepModel(Response answer, BralaBexListItemBean song) {
        Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel) answer;
        for (Stepmodelinfo stepmodelinfo : ans4Stepmodel.getRlt_data()) {
            handleStepModelResponse(stepmodelinfo, song);
        }
        // Redraws once, after every model in the answer has been applied.
        view.refreshView();
    }

    public void requestCurrentModel(){
        BralaBexListItemBean currentItem = playList.get(currentIndex);
        // Only items without an audio URL are fetched; once an item is loaded, revisiting it
        // redraws straight away without a new request.
        if(CommonUtils.isBlank(currentItem.url)){
            Ask4Stepmodel ask = new Ask4Stepmodel();
            ask.setStep_id(currentItem.stepid);
            CommonUtils.modelCache.requestWithAes(ask,this,currentItem);
        }else{
            view.refreshView();
        }
    }

    public void playNext(boolean isAutoSwitch) {
        // isAutoSwitch is true when playback advances on its own. It suppresses the end-of-list
        // toast, and in single-cycle mode it keeps currentIndex so the same item plays again,
        // while a manual press moves on with wrap-around. With three items at index 2, order mode
        // stays at 2, order-cycle goes to 0, and random reshuffles and starts the new order at 0.
        switch (playMode) {
            case STATE_ORDER:
                if(!isLastSong()){
                    currentIndex++;
                    requestCurrentModel();
                }else{
                    if(!isAutoSwitch){
                        CommonUtils.showShortToast(activity.getString(R.string.is_last_song));
                    }
                }
                break;
            case STATE_Single_Cycle:
                if(!isAutoSwitch){
                    if(!isLastSong()){
                        currentIndex++;
                    }else {
                        currentIndex=0;
                    }
                }
                requestCurrentModel();
                break;
            case STATE_ORDER_Cycle:
                if(!isLastSong()){
                    currentIndex++;
                }else {
                    currentIndex = 0;
                }
                requestCurrentModel();
                break;
            case STATE_RANDOM:
                // Running off the end starts a fresh random order rather than repeating the old
                // one.
                if(isLastSong()){
                    Collections.shuffle(playList);
                    currentIndex=0;
                }else{
                    currentIndex++;
                }
                requestCurrentModel();
                break;
        }
    }

    public void playPrevious(boolean isAutoSwitch) {
        // Unlike playNext, the cycle modes do not wrap backwards: at index 0 they stay at 0 and
        // reload that item. isAutoSwitch only matters in order mode, where it hides the first-song
        // toast.
        switch (playMode) {
            case STATE_ORDER:
                if(!isFirstSong()){
                    currentIndex--;
                    requestCurrentModel();
                }else{
                    if(!isAutoSwitch){
                        CommonUtils.showShortToast(activity.getString(R.string.is_first_song));
                    }
                }
                break;
            case STATE_Single_Cycle:
                if(!isFirstSong()){
                    currentIndex--;
                }else {
                    currentIndex=0;
                }
                requestCurrentModel();
                break;
            case STATE_ORDER_Cycle:
                if(!isFirstSong()){
                    currentIndex--;
                }else {
                    currentIndex = 0;
                }
                requestCurrentModel();
                break;
            case STATE_RANDOM:
                // At the start, random mode reshuffles and stays at index 0 instead of stepping
                // back.
                if(isFirstSong()){
                    Collections.shuffle(playList);
                    currentIndex=0;
                }else{
                    currentIndex--;
                }
                requestCurrentModel();
                break;
        }
    }

    public void switchPlayMode(){
        // Modes cycle order, then order-cycle, then single-cycle, then random, then order again;
        // random has no case of its own and falls back to this default.
        PlayMode newMode = PlayMode.STATE_ORDER;

        switch (playMode){
            case STATE_ORDER:
                newMode = PlayMode.STATE_ORDER_Cycle;
                break;
            case STATE_Single_Cycle:
                // Entering random shuffles the list and then finds the current item again by step
                // id, so currentIndex stays on the same item; the list is not put back in order
                // when leaving random.
                String currentStepId = playList.get(currentIndex).stepid;
                Collections.shuffle(playList);
                for (int i=0;i<playList.size();i++) {
                    if(playList.get(i).stepid.equals(currentStepId)){
                        currentIndex = i;
                        break;
                    }
                }
                newMode = PlayMode.STATE_RANDOM;
                break;
            case STATE_ORDER_Cycle:
                newMode = PlayMode.STATE_Single_Cycle;
                break;
        }

        playMode = newMode;
    }

}
