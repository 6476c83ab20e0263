/*
 * Shared state created once per instance. The constructor reads the cached home guide and needs
 * the guide unless the cache exists and reports the story book open. It also starts an empty
 * mutable map for video full-screen values.
 */
package com.lanmetro.pbook.bean.global;

import com.lanmetro.pbook.bean.homeguideview.HomeGuideCacheBean;

import app.util.AppCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 里面都是共享的数据实体类
 */
public class ShareDataBean {

    private boolean isNeedGuide4TelraLio;

    public Map<String, Integer> videoFullScreenMap;

    public ShareDataBean(){
        HomeGuideCacheBean homeGuideCacheBean = AppCache.getHomeGuide();
        if (homeGuideCacheBean != null && homeGuideCacheBean.getStoryBookOpen()) {
            isNeedGuide4TelraLio = false;
        } else {
            isNeedGuide4TelraLio = true;
        }
        videoFullScreenMap = new HashMap<>();
    }

    /**
     * Fixed at construction, so later changes to the cached guide are not reflected.
     */
    public boolean isNeedGuide4TelraLio() {
        return isNeedGuide4TelraLio;
    }

}
