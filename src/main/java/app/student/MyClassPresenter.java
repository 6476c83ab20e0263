/*
 * Fetches one page of the current leader's classes and passes it to MyClassView. loadMyClasses
 * builds the request from the cached member and a page number and sends it with this presenter as
 * listener. onAfterNet shows the page data or an error message.
 */
package app.student;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.office.MyClassRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.helpers.CommonUtils;
import app.teacher.view.MyClassView;
import app.presenter.BasePresenter;
import app.util.AppCache;

/**
 * 我的班级
 */
public class MyClassPresenter extends BasePresenter<MyClassView> implements INetinfo2Listener {

    /**
     * account is sent as the page id, so 2 becomes "2". With no cached member the request still
     * goes out, with an empty leader id.
     */
    public void loadMyClasses(int account) {
        MyClassRequestBean requestBean = new MyClassRequestBean();
        LoginBackVo me = AppCache.getMember();
        requestBean.setLeader_id(me == null ? "" : me.getLeader_id());
        requestBean.setPage_id(Integer.toString(account));
        CommonUtils.NetRequester.request(requestBean, this);
    }

    @Override
    public void onAfterNet(String code, Response result, NetErrorBean netErrorBean, Object data) {
        switch (code) {
            case "/org/leader/getmyclasspage.json":
                // Only a MyClassResultBean is shown. Anything else, including null, shows the
                // NetErrorBean text, or an empty string when none came with the reply.
                if (result instanceof MyClassResultBean) {
                    MyClassResultBean resultBean = (MyClassResultBean) result;
                    MyClassResultBean.MyClassInfoBean resultData = resultBean.getRlt_data();
                    view.showMyClasses(resultData);
                } else {
                    view.showMessage(netErrorBean == null ? "" : netErrorBean.msg);
                }
                break;
            default:
                break;
        }
    }
}
