/*
 * Presenter that asks the shared modelCache for the course music list (page 1, step type "1") and
 * passes the answer to its MusicListCallback view. The reply arrives in onAfterNet, keyed by URL
 * path. An Ans4BriviVelList response goes to showMusicList; anything else goes to showError with
 * the error message, or an empty string when there is no error object.
 */
package app.evrevo;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4BriviVelList;
import com.lanmetro.pbook.bean.course.Ask4BriviVelList;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.brivivel.MusicListCallback;
import app.helpers.CommonUtils;
import app.presenter.BasePresenter;

/**
 * 请求课程音乐列表
 */
public class BriviVelLoader extends BasePresenter<MusicListCallback> implements INetinfo2Listener{

    public void requestBriviVel() {
        Ask4BriviVelList ask = new Ask4BriviVelList();

        ask.setPage_id(1);
        ask.setStep_type("1");
        CommonUtils.modelCache
                .request(ask,BriviVelLoader.this);
    }

    @Override
    public void onAfterNet(String urlFlag, Response objReturn, NetErrorBean objException, Object objOther) {
        // Only the coursemusiclist path is handled; callbacks for any other path do nothing.
        switch (urlFlag) {
            case "/course/coursemusiclist.json":
                if (objReturn != null && objReturn instanceof Ans4BriviVelList) {

                    Ans4BriviVelList data = (Ans4BriviVelList) objReturn;

                    // view comes from BasePresenter. If it is null when the response arrives, this
                    // line throws.
                    view.showMusicList(data);
                } else {
                    view.showError(objException == null ? "" : objException.msg);
                }

                break;
        }
    }
}
