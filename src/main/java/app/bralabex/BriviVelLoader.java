/*
 * Requests step models over the network for each step in the host's MusicStepListBean, strictly
 * one after another, because each success or failure callback issues the request for the next
 * stepIndex. Each model becomes a BralabexBean that carries the lesson, course, period and step
 * ids of its step. The loading dialog is shown once in init. shuffleAndSelect shuffles the host's
 * beans and reports where the current track landed.
 */
package app.bralabex;

import android.app.Activity;

import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.radio.Radio4stepage;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.course.ui.LoadingHelper;

/**
 * Loads step models one step at a time. Each model is appended to the host as a BralabexBean,
 * then onBeansLoaded is called after the last step.
 */
public class BriviVelLoader extends BaseDoer implements INetinfoListener
{
    public CourseStepHost host;
    public NetAskAnsDoer netDoer;
    public LoadingHelper loadingDialog;
    /**
     * This is the index of the step whose request is in flight, and onSuccessAfterNet reads it to
     * attach the step's data, so only one request may be outstanding at a time.
     */
    public int stepIndex = 0;
    public MusicStepListBean stepList;

    public BriviVelLoader(CourseStepHost host)
    {
        super(host);
        this.host = host;
        this.netDoer = new NetAskAnsDoer(this);
        // jjBaseContext must be an Activity, or this cast throws.
        this.loadingDialog = new LoadingHelper((Activity)jjBaseContext);
    }

    public void shuffleAndSelect()
    {
        AudioListBtnManager abtnManager = host.getBtnManager();
        List<BralabexBean> beans = host.getBeans();
        AudioListStatusBean abean = abtnManager.getAudioListStatus();
        // With an active program, the current track is identified by its url; otherwise it is
        // identified by the button manager's first-song index.
        if(abean != null && abean.taskProgram != null) {
            String curName = abean.taskProgram.url;//当前播放歌曲
            // Stays 0 if no bean with that url is found after shuffling.
            int cpage = 0;
            // This shuffles the list returned by host.getBeans() in place.
            Collections.shuffle(beans);
            for(int i=0; i<beans.size(); ++i)
            {
                if (curName.equals(beans.get(i).url))
                {
                    cpage = i;
                    break;
                }
            }
            host.onShuffled(cpage);
        } else {
            int cpage = abtnManager.getFirstSong();//得到当前播放歌曲位置
            // The url is captured before shuffling, because cpage is a pre-shuffle index. For
            // example, if the track at index 2 moves to index 0, the call becomes onShuffled(0).
            String curName = beans.get(cpage).url;//当前播放歌曲
            int page = 0;
            Collections.shuffle(beans);
            for(int i=0; i<beans.size(); ++i)
            {
                if (curName.equals(beans.get(i).url)) {
                    page = i;
                    break;
                }
            }
            host.onShuffled(page);
        }
    }

    public void requestStepModels(Stepinfo stepinfo) {
        List<Object> clist = new ArrayList<Object>();
        clist.add(stepinfo.getStep_id());
        netDoer.netInfo(clist, "/course/stepmodel.json");
    }

    @Override
    public void init()
    {
        this.stepList = host.getStepList();
        stepIndex = 0;
        loadingDialog.show();
        // An empty step list makes get(0) throw, so init needs at least one step.
        requestStepModels(stepList.getStepinfoList().get(stepIndex));
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String msg, String rlt_msg, Object data)
    {
        // A failed step is skipped and contributes no beans. onBeansLoaded is still called after
        // the last step.
        loadingDialog.dismiss();
        // The dialog is dismissed above even when later steps are still loading.
        if(stepIndex + 1 < stepList.getStepinfoList().size()){
            ++stepIndex;
            requestStepModels(stepList.getStepinfoList().get(stepIndex));
        } else {
            host.onBeansLoaded();
        }
    }

    @Override
    public void onSuccessAfterNet(String requestUrl, Object data, Object refer)
    {
        switch (requestUrl) {
            case "/course/stepmodel.json":
                Stepinfo thisStep = stepList.getStepinfoList().get(stepIndex);
                // The response data is cast to Ans4Stepmodel, so any other type throws
                // ClassCastException here.
                Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel)data;
                List<Stepmodelinfo> infolist = ans4Stepmodel.getRlt_data();
                for(Stepmodelinfo info : infolist){
                    BralabexBean bean = new BralabexBean();
                    bean.url = info.getModel_audio();
                    bean.title = info.getModel_name();
                    bean.pic = info.getModel_pic();
                    bean.radio4stepage = new Radio4stepage();
                    bean.radio4stepage.lessonid = thisStep.getLesson_id();
                    bean.radio4stepage.coursename = thisStep.getCourse_name();
                    bean.radio4stepage.periodid = thisStep.getPeriod_id();
                    bean.radio4stepage.stepid = thisStep.getStep_id();
                    bean.radio4stepage.courseid = thisStep.getCourse_id();
                    bean.radio4stepage.name = info.getModel_name();
                    host.addBean(bean);
                }
                // The index advances before the next request, so the next response reads its own
                // step.
                ++stepIndex;
                if(stepIndex < stepList.getStepinfoList().size()){
                    requestStepModels(stepList.getStepinfoList().get(stepIndex));
                } else {
                    loadingDialog.dismiss();
                    host.onBeansLoaded();
                }
                break;
            default:
                break;
        }
    }
}
