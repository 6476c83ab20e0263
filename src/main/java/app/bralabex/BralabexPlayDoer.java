/*
 * Connects a disc-style audio list view to the Bralabex host. It builds Program objects from the
 * host's beans, wires the previous, next and play buttons, and reacts to playback callbacks by
 * swapping the play icon and broadcasting disc animation intents. init must run before playNext,
 * playPrevious or playSongAt, because it is what assigns discView and the buttons. At its end,
 * init leaves playback alone, resumes it, or starts at the host's current position, depending on
 * whether the active program's url matches that position. lastAniTime throttles the start
 * broadcasts and is reset to 0 whenever an end or stop is broadcast.
 */
package app.bralabex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.DiscAniBean;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.AudioListImageView;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.ArrayList;
import java.util.List;

import listener.OnShowListener;
import app.course.common.ActivityHelper;
import app.widget.ToastUtil;

public class BralabexPlayDoer extends BaseDoer implements app.course.common.StepInfoProvider{

    public ActivityHelper presenter;
    public BralabexHost host;
    /**
     * A value of 0 means the next onPlaying call sends a start broadcast at once, because any
     * current time minus 0 exceeds 2500 ms.
     */
    private long lastAniTime = 0;//上次动画时间戳
    public AudioListBtnManager btnManager;
    private AudioListImageView discView;

    private ImageView prevButton;
    private ImageView nextButton;

    public BralabexPlayDoer(BralabexHost host) {
        super(host);
        this.host = host;
        // The helper receives this doer, which supplies the context and the Stepinfo through the
        // two overrides below.
        this.presenter = new ActivityHelper(this);
    }

    public void initPresenter() {
        presenter.init();
    }

    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }

    @Override
    public Stepinfo getStepinfo() {
        return host.getStepinfo();
    }

    public void playNext(){
        int cur = discView.getFirstSong();
        // For example, at index 4 of 5 beans, LOOP mode wraps to 0; in any other mode a toast says
        // this is already the last track.
        if(cur + 1 <= host.getBeans().size() - 1){
            discView.setFirstSong(cur + 1);
        }else if(host.getBtnManager().getPlayType() == AudioListBtnManager.EnumPlayType.LOOP){
            discView.setFirstSong(0);
        }else{
            ToastUtil.show(jjBaseContext, "已是最后一首");
        }
    }

    public void playPrevious(){
        int cur = discView.getFirstSong();
        if(cur - 1 >= 0){
            discView.setFirstSong(cur - 1);
        }else if(host.getBtnManager().getPlayType() ==  AudioListBtnManager.EnumPlayType.LOOP){
            // In LOOP mode this wraps from the first track to the last index.
            discView.setFirstSong(host.getBeans().size() - 1);
        }else{
            ToastUtil.show( jjBaseContext, "已是第一首");
        }
    }

    public void playSongAt(int index) {
        // The programs are rebuilt from the current bean order, so the index matches that order
        // even after the beans have been reordered.
        List<Program> programList = toPrograms(host.getBeans());
        discView.setPrograms(programList);
        discView.setFirstSong(index);
    }

    @Override
    public void init() {
        nextButton = host.getNextButton();
        prevButton = host.getPreviousButton();
        discView = host.getDiscView();

        this.btnManager = host.getBtnManager();

        List<BralabexBean> list = host.getBeans();
        List<Program> programList = toPrograms(list);

        // With zero or one bean both arrows are hidden, although they still receive the listeners
        // below.
        if(list.size() <= 1){
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }else{
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        discView.playButton.setImageResource(R.drawable.btn_bralabex_play_selector);
        discView.setPrograms(programList);
        discView.setFirstSong(host.getCurrentPosition());

        //上一首按钮监听
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows call discView's own previous and next methods, not playPrevious or
                // playNext of this class, so these taps never show this class's toasts.
                discView.playPrevious();
            }
        });

        //下一首按钮监听
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discView.playNext();
            }
        });

        //播放按钮监听
        discView.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discView.togglePlay();
            }
        });

        discView.setOnShowListener(new OnShowListener(){
            @Override
            public void onPause() {
                discView.playButton.setImageResource(R.drawable.btn_bralabex_play_selector);
                //如果有用户停止动画，需要显式发送停止事件
                AudioListStatusBean abean = host.getBtnManager().getAudioListStatus();
                if(abean != null && abean.taskProgram != null){
                    DiscAniBean discBean = new DiscAniBean();
                    discBean.url = abean.taskProgram.url;
                    discBean.isAni = false;

                    Intent aniEndIntent = new Intent();
                    aniEndIntent.setAction("BralabexDiscFragment.BROADCAST_ANI_END");
                    aniEndIntent.putExtra("BralabexDiscFragment.BROADCAST_ANI_KEY",discBean);
                    getShowContext(BralabexPlayDoer.this).sendBroadcast(aniEndIntent);
                    lastAniTime = 0;
                }

            }

            @Override
            public long onPlaying() {
                discView.playButton.setImageResource(R.drawable.btn_bralabex_pause_selector);
                //如果离上次动画事件超过了2.5秒，就发出动画开始事件
                if(System.currentTimeMillis() - lastAniTime > 2500){
                    AudioListStatusBean abean = host.getBtnManager().getAudioListStatus();
                    if(abean != null && abean.taskProgram != null){
                        // The timestamp is updated only when a broadcast is actually sent, so
                        // while no program is active every onPlaying call checks again.
                        lastAniTime = System.currentTimeMillis();
                        DiscAniBean discBean = new DiscAniBean();
                        discBean.url = abean.taskProgram.url;
                        discBean.isAni = true;

                        Intent aniEndIntent = new Intent();
                        // Start events reuse the ANI_END action; receivers tell them apart from
                        // end events by discBean.isAni being true.
                        aniEndIntent.setAction("BralabexDiscFragment.BROADCAST_ANI_END");
                        aniEndIntent.putExtra("BralabexDiscFragment.BROADCAST_ANI_KEY",discBean);
                        getPlayContext(BralabexPlayDoer.this).sendBroadcast(aniEndIntent);
                    }
                }
                return 40;
            }

            @Override
            public void onStop() {
                discView.playButton.setImageResource(R.drawable.btn_bralabex_play_selector);
                //只进行单次事件通知，过了一轮则不需要了
                host.onMusicFinished();
                AudioListStatusBean abean = host.getBtnManager().getAudioListStatus();
                if(abean != null && abean.taskProgram != null){
                    DiscAniBean discBean = new DiscAniBean();
                    discBean.url = abean.taskProgram.url;
                    discBean.isAni = false;

                    Intent aniEndIntent = new Intent();
                    aniEndIntent.setAction("BralabexDiscFragment.BROADCAST_ANI_END");
                    aniEndIntent.putExtra("BralabexDiscFragment.BROADCAST_ANI_KEY",discBean);
                    getAniEndContext(BralabexPlayDoer.this).sendBroadcast(aniEndIntent);
                    lastAniTime = 0;
                }else{
                    //需要及时通知List关闭动画
                    Intent aniStopIntent = new Intent();
                    aniStopIntent.setAction("BralabexDiscFragment.BROADCAST_ANI_STOP");
                    getStopContext(BralabexPlayDoer.this).sendBroadcast(aniStopIntent);
                    // Resetting here means that if playback resumes, a start broadcast is sent on
                    // the first onPlaying call.
                    lastAniTime = 0;
                }
            }
        });

        discView.setBtnManager(btnManager);

        //用taskProgram的url来定位是否播放的是正在查看的Program
        AudioListStatusBean abean = discView.getAudioListStatus();
        if(abean != null && abean.taskProgram != null){
            try {
                // If the host position is outside programList, or a url is null, the exception is
                // caught below and nothing is started.
                if(abean.taskProgram.url.equals(programList.get(host.getCurrentPosition()).url)){
                    // When the same program is already playing it is left alone; when it is
                    // paused, togglePlay resumes it.
                    if(host.getBtnManager().playerService.isPlaying()){

                    }else{
                        discView.togglePlay();
                    }
                }else{
                    int i = host.getCurrentPosition();
                    discView.playAt(i);
                }
            } catch (Exception e) {
            }
        }else {
            // With no active program, playback starts at the host's current position.
            int i = host.getCurrentPosition();
            discView.playAt(i);
        }
    }

    /**
     * Builds one Program per bean in the same order, so indices match the host beans. Every
     * Program gets the same multicast type (the list it belongs to) and intentype.
     */
    private List<Program> toPrograms(List<BralabexBean> list) {
        List<Program> ret =new ArrayList<>(list.size());
        for(BralabexBean bean : list) {
            Program p = new Program();
            p.multicastType = "GXT";
            Programintent intent = new Programintent();
            intent.radio4stepage = bean.radio4stepage;
            intent.intentype = 8;
            p.setIntent(intent);
            p.setSource(bean.url);
            p.enabled = true;
            p.title = bean.title;
            p.pic = bean.pic;
            ret.add(p);
        }
        return ret;
    }

    /**
     * Each of these four accessors returns the same jjBaseContext; their names only label the
     * callback that sends through them.
     */
    public static Context getStopContext(BralabexPlayDoer doer) {
        return doer.jjBaseContext;
    }

    public static Context getPlayContext(BralabexPlayDoer doer) {
        return doer.jjBaseContext;
    }

    public static Context getShowContext(BralabexPlayDoer doer) {
        return doer.jjBaseContext;
    }

    public static Context getAniEndContext(BralabexPlayDoer doer) {
        return doer.jjBaseContext;
    }

    /**
     * The value just stored is returned.
     */
    public static long setLastAniTime(BralabexPlayDoer doer, long lastAniTime) {
        doer.lastAniTime = lastAniTime;
        return doer.lastAniTime;
    }

    public static long getLastAniTime(BralabexPlayDoer doer) {
        return doer.lastAniTime;
    }

    public static AudioListImageView getDiscView(BralabexPlayDoer doer) {
        return doer.discView;
    }
}
