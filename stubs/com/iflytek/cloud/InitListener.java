// Stand-in for iFlytek MSC's InitListener (a cloud SDK, not to be had here).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
