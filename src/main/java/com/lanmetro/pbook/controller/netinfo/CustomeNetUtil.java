/*
 * Shows a toast for a failed request: the server's rlt_msg when it is non-empty, otherwise the
 * app's generic network error string.
 */
package com.lanmetro.pbook.controller.netinfo;

import android.content.Context;

import com.lanmetro.pbook.R;

import app.util2.StringUtil;
import app.widget.ToastUtil;

public class CustomeNetUtil {
    /**
     * 处理常见的网络异常信息
     * @param rlt_code 后台响应中的rlt_code
     * @param rlt_msg 未被解析的后台响应中的msg信息
     * @param _mContext 用于显示提示的上下文
     */
    public static void doNetFailure(String rlt_code, String rlt_msg,Context _mContext){
        // With only a default branch every rlt_code is handled alike; a null rlt_code throws
        // before any toast, as switching on a null String does.
        switch (rlt_code){
            default:
                if(StringUtil.isStringNotEmpty(rlt_msg)){
                    ToastUtil.showToast(_mContext, rlt_msg);
                }
                else {
                    ToastUtil.showToast(_mContext, _mContext.getResources().getString(R.string.neterr_toast));
                }
                break;
        }

    }

}
