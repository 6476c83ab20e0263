/*
 * Fetches a step's models from "/course/stepmodel.json" and turns each into a StoryPageDataBean
 * for the view. init reads the step id from the view, shows loading and sends the request. On
 * success the answer is kept in stepModel; if it holds at least one model, pages is rebuilt and
 * the view is refreshed. On failure, loading is hidden and a network-error toast is shown.
 */
package app.telralio;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.telralio.StoryPageDataBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import java.util.ArrayList;
import java.util.List;

import app.widget.ToastUtil;

public class StoryPageLoader extends BaseDoer implements INetinfoListener
{
    public StoryPageView view;
    public List<StoryPageDataBean> pages = new ArrayList<>();
    public Ans4Stepmodel stepModel;
    public NetAskAnsDoer netDoer;

    public interface StoryPageView extends IBaseListener
    {
        Stepinfo getStepInfo();
        void showLoading();
        void hideLoading();
        void refreshPages();
    }

    public StoryPageLoader(StoryPageView view)
    {
        super(view);
        this.view = view;
        // Replies from this doer come back to onSuccessAfterNet or onFailuerAfterNet on this
        // object.
        netDoer = new NetAskAnsDoer(this);
    }

    @Override
    public void init()
    {
        List<Object> urlParams = new ArrayList<>();
        // The step id is the only URL parameter.
        urlParams.add(view.getStepInfo().getStep_id());

        view.showLoading();
        netDoer.netInfo(urlParams, "/course/stepmodel.json");
    }

    @Override
    public void onFailuerAfterNet(String urlAlis, String code, String msg, Object netFlag) {
        view.hideLoading();
        ToastUtil.show(jjBaseContext, jjBaseContext.getResources().getString(R.string.neterr_toast));
    }

    @Override
    public void onSuccessAfterNet(String urlAlis, Object ansBean, Object netFlag) {
        switch (urlAlis) {
            case "/course/stepmodel.json":
                // Loading is hidden for this alias even when the data turns out empty.
                view.hideLoading();
                stepModel = (Ans4Stepmodel) ansBean;
                if (stepModel != null) {
                    if (stepModel.getRlt_data() != null) {
                        // A null or empty list skips the rebuild and refresh, so any earlier pages
                        // stay as they are.
                        if (stepModel.getRlt_data().size() > 0) {
                            buildPages(stepModel.getRlt_data());
                            view.refreshPages();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 转换为页面数据
     */
    private void buildPages(List<Stepmodelinfo> stepmodels)
    {
        // A new list is assigned instead of clearing the old one, so a reference kept to the old
        // list still holds the old pages.
        pages = new ArrayList<>();
        for (Stepmodelinfo bean : stepmodels)
        {
            StoryPageDataBean storyPageDataBean = new StoryPageDataBean();
            storyPageDataBean.imgurl = bean.getModel_pic();
            // Every page starts as not current.
            storyPageDataBean.isCurPage = false;
            storyPageDataBean.audioUrl = bean.getModel_audio();
            storyPageDataBean.txt = bean.getModel_text();
            storyPageDataBean.timestamp = bean.getModel_timestamp();
            // initTxt receives the same model text that was stored in txt.
            storyPageDataBean.initTxt(bean.getModel_text());

            pages.add(storyPageDataBean);
        }
    }
}
