/*
 * Sends a third-party login request and reports one of three outcomes to the listener under
 * "/user/thirdpartylogin.json": the parsed Ans4ThirdPartLoginBean, a transport failure, or a build
 * error with code "-10". It is reached through NetAskAnsDoer's
 * "thirdpartylogin.stepid.extradotype" entry.
 */
package com.lanmetro.pbook.controller.netinfo;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util2.ApiPaths;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.thirdparty.Ans4ThirdPartLoginBean;
import com.lanmetro.pbook.bean.activity.thirdparty.Ask4ThirdPartLoginBean;
import com.lanmetro.pbook.util.IGxtConstants;

public class ThridLoginetInfoDoer implements IGxtConstants{
    // 与界面交互监听对象
    public INetinfoListener jjRLTListener;
    public ThridLoginetInfoDoer(INetinfoListener niListener){
        this.jjRLTListener = niListener;
    }
    public void net4thirdpartylogin(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4ThirdPartLoginBean bean = new Ask4ThirdPartLoginBean();
            bean.setOs_type(StatisHelper.platformType);
            bean.setVersion(StatisHelper.getVersion());
            bean.setIs_encrypt("0");
            // The open id travels in the stepid field and the platform name in extradotype,
            // matching argument positions 0 and 1 of the dispatch entry. For example, askinfo [id,
            // name] gives set_openId(id) and set_platformName(name).
            bean.set_openId(ask4TrueInfo.stepid);
            bean.set_platformName(ask4TrueInfo.extradotype);
            String bodyJson = JsonManage.getRequestJson(bean);

            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/user/thirdpartylogin.json"), bodyJson, new AbstractResultCallback() {

                @Override
                public void failure(String s) {
                    jjRLTListener.onFailuerAfterNet("/user/thirdpartylogin.json", "-10", s,null);
                }

                @Override
                public void success(JsonObject jsonObject) {
                	Ans4ThirdPartLoginBean ans4Spec; // bean类
                	ans4Spec = JsonManage.getGson().fromJson(jsonObject, Ans4ThirdPartLoginBean.class);
                	
                    jjRLTListener.onSuccessAfterNet("/user/thirdpartylogin.json", ans4Spec,null);
                }
            }, 1000L);

        } catch (Exception e) {

            // A null ask4TrueInfo or any other build error ends here as a "-10" failure with a
            // fixed message.
            jjRLTListener.onFailuerAfterNet("/user/thirdpartylogin.json", "-10","网络异常", null);
        }
    }
}
