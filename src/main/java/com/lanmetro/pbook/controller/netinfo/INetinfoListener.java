package com.lanmetro.pbook.controller.netinfo;

/**
 * 网络回调接口
 */
public interface INetinfoListener {
    /**
     * 当请求成功时候的回调
     * @param url 接口地址
     * @param anser 回调结果
     * @param extra 扩展意义的对象(一些时候可能需要传递一些额外的参数)
     */
    public void onSuccessAfterNet(String url, Object anser, Object extra);

    /**
     * 当请求失败的情况下的回调
     * @param url 接口地址
     * @param rlt_code 回调内容中的rlt_code
     * @param rlt_msg 回调内容中的rlt_msg
     * @param extra 扩展意义的对象(一些时候可能需要传递一些额外的参数)
     */
    public void onFailuerAfterNet(String url,String rlt_code,String rlt_msg, Object extra);

}
