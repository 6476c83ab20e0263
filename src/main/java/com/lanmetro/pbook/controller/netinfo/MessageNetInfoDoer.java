/*
 * Marks one message as read on the server for the logged-in member and reports the reply to the
 * listener given at construction. The request is a hand-built org.json object with phone, id,
 * message id and client info, sent through HttpRequestHelper. The reply's rlt_data string becomes
 * the answer, and every failure uses code "-10" with the caller's Ask4TrueInfo as extra, so the
 * listener can tell which message a result belongs to.
 */
package com.lanmetro.pbook.controller.netinfo;

import com.lanmetro.pbook.entity.LoginBackVo;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNetInfoDoer {
    // 回调接口
    public INetinfoListener jjRLTListener = null;

    /**
     * @param jjRLTListener 网络结果回调的监听器
     */
    public MessageNetInfoDoer(INetinfoListener jjRLTListener) {
        this.jjRLTListener = jjRLTListener;
    }


    //设置消息已读接口
    public void net4messageupdate(final Ask4TrueInfo ask4TrueInfo) {
        try {
            LoginBackVo member = AppCache.getMember();
            // With no cached member nothing is sent and neither listener method is called, so the
            // caller receives no result at all.
            if (member != null) {
                JSONObject jb = new JSONObject();
                jb.put("customer_phone", member.getCustomer_phone());
                jb.put("customer_id", member.getCustomer_id());
                jb.put("message_id", ask4TrueInfo.messageid);
                jb.put("version", StatisHelper.getVersion());
                jb.put("os_type", StatisHelper.platformType);
                jb.put("is_encrypt", "0");
                String jbs = jb.toString();

                // The path has no leading slash, and that exact string is what the listener
                // receives as url.
                HttpRequestHelper.sendPostJson("message/updatemessage.json",
                        jbs, new FileUploadCallback<Object>() {
                            @Override
                            public void postFileResult(Object result,
                                                       String requestUrl, String requestJson) {
                                try {
                                    org.json.JSONObject jsonObject = (JSONObject) result;
                                    // Only rlt_data is read and rlt_code is not checked; a reply
                                    // without rlt_data throws JSONException and is reported as a
                                    // failure with the exception text.
                                    String rlt_data = jsonObject.getString("rlt_data");
                                    jjRLTListener.onSuccessAfterNet("message/updatemessage.json",
                                            rlt_data, ask4TrueInfo);
                                } catch (JSONException e) {
                                    jjRLTListener.onFailuerAfterNet("message/updatemessage.json",
                                            "-10", e.toString(), ask4TrueInfo);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                jjRLTListener.onFailuerAfterNet("message/updatemessage.json",
                                        "-10", errorMsg, ask4TrueInfo);
                            }
                        }, null, 10000);

            }
        } catch (Exception e) {
            // Errors while building or handing off the request report the exception text, not a
            // fixed message.
            jjRLTListener.onFailuerAfterNet("message/updatemessage.json",
                    "-10", e.toString(), ask4TrueInfo);
        }
    }
}
