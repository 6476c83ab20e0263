/*
 * Looks up a class by its code and, when the lookup allows it, asks to join that class, reporting
 * the outcome to a DataCallback. searchClass sends the search and keeps the given id. Its response
 * arrives in onAfterNet, which calls joinClass when the order condition is "0". The join response
 * then reports success with that id plus the name and description kept from the search. Both
 * requests go through CommonUtils.modelCache with this object as listener, so responses are told
 * apart only by their uri.
 */
package app.scan;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.JoinClassRequestBean;
import com.lanmetro.pbook.bean.classmanage.SearchClassRequestBean;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultBean;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultInfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.callback.DataCallback;
import app.helpers.CommonUtils;

public class ClassJoinListener implements INetinfo2Listener {
    private DataCallback view;
    private String classId,className,classDesc;

    public ClassJoinListener(DataCallback view) {
        this.view=view;
    }
    /**
     * Sends a join request for classId, which only searchClass sets, so a search must come first;
     * onAfterNet calls this once the search result allows joining.
     */
    public void joinClass(){
        JoinClassRequestBean request=new JoinClassRequestBean();
        request.setClass_id(classId);
        CommonUtils.modelCache.request(request,this);

    }

    /**
     * content is sent as the class code, while id is only stored and later used for the join
     * request and the success report; it is not read from the search result.
     */
    public void searchClass(String content,String id) {
        this.classId=id;
        SearchClassRequestBean request=new SearchClassRequestBean();
        request.setClass_code(content);
        CommonUtils.modelCache.request(request, this);
    }


    @Override
    public void onAfterNet(String uri, Response dataBean, NetErrorBean errorBean, 	// not null if error
                           Object callbackParam) {
        // A uri other than these two falls through the switch and reports nothing.
        switch (uri){
            case "/org/user/classsearch.json":
                if (dataBean instanceof SearchClassResultBean){
                    SearchClassResultInfo info= ((SearchClassResultBean) dataBean).getRlt_data();
                    if (info!=null){
                        String content=info.getOrder_condition();
                        className=info.getClass_name();
                        classDesc=info.getClass_desc();
                        // Only an order condition of "0" leads to a join request; any other value,
                        // including null, reports an error instead.
                        if ("0".equals(content)){
                            joinClass();
                        }else {
                            view.onError("未满足加入条件");
                        }
                    }else {
                        // A search response without result data reports an empty message.
                        view.onError("");
                    }
                }else {
                    // When the response is not a search result, the error message is used if there
                    // is one, otherwise an empty string.
                    view.onError(errorBean!=null?errorBean.msg:"");
                }
                break;
            case "/org/user/classorder.json":
                if (dataBean instanceof CommonResultBean){
                    CommonResultBean result=(CommonResultBean)dataBean;
                    // Only result code "00" counts as success; the name and description passed on
                    // come from the earlier search response.
                    if ("00".equals(result.getRlt_code())){
                        view.onSuccess(classId,className,classDesc);
                    }else {
                        view.onError(((CommonResultBean) dataBean).getRlt_msg());
                    }
                }else {
                    view.onError(errorBean!=null?errorBean.msg:"");
                }
                break;
        }



    }
}
