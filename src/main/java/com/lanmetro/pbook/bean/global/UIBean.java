/*
 * Finds views by integer key inside an Activity or a given root view. A key becomes a resource
 * name through CommonUtils.getResourceIdMap, that name becomes an id through deviceInfo.getResId,
 * and findViewById returns the view, which is cached in map. The typed accessors wrap a found view
 * in a helper, or return null.
 */
package com.lanmetro.pbook.bean.global;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpers.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import ui.ImageHelper;
import ui.RecyclerHelper;
import ui.RefreshHelper;
import ui.TextHelper;

public class UIBean {

    /**
     * Public and Object-valued. A non-View value under a key makes get return null for that key
     * instead of searching.
     */
    public Map<Integer, Object> map = new HashMap<>();

    public View rootView;
    public Activity jjActivity;
    /**
     * Chosen by the constructor and decides whether lookups search the Activity or rootView.
     */
    public int jjtype = 1;//1,rootview in Activity 2,convertView

    public UIBean(Activity sa) {
        jjActivity = sa;
        jjtype = 1;
    }

    public UIBean(View view, Activity sa) {
        rootView = view;
        jjActivity = sa;
        jjtype = 2;
    }

    /**
     * Only non-null views are cached, so a missing view is searched again on each call.
     */
    private View getActivityView(Integer type) {
        if (map.containsKey(type)) {
            if (map.get(type) instanceof View) {
                return (View) map.get(type);
            } else {
                return null;
            }
        } else {
            String simpleName = getSimpleName(type);
            int id = CommonUtils.deviceInfo.getResId(simpleName);
            View view = jjActivity.findViewById(id);
            if (view != null) {
                map.put(type, view);
            }
            return view;
        }
    }

    private View getViewFromView(Integer type) {
        if (map.containsKey(type)) {
            if (map.get(type) instanceof View) {
                return (View) map.get(type);
            } else {
                return null;
            }
        } else {
            String simpleName = getSimpleName(type);
            int id = CommonUtils.deviceInfo.getResId(simpleName);
            View view = rootView.findViewById(id);
            if (view != null) {
                map.put(type, view);
            }
            return view;
        }
    }

    /**
     * Any value other than 1 or 2 falls back to the Activity search. Any exception is logged and
     * yields null.
     */
    public View get(Integer type) {
        try {
            switch (jjtype) {
                case 2:
                    return getViewFromView(type);
                case 1:
                    return getActivityView(type);
            }
            return getActivityView(type);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    /**
     * Keeps the last dot-separated part of the mapped string, so "a.b.name" gives "name". A key
     * with no entry gives null.
     */
    public String getSimpleName(Integer type) {
        if (CommonUtils.getResourceIdMap().containsKey(type)) {
            String[] resources = CommonUtils.getResourceIdMap().get(type).split("\\.");
            return resources[resources.length - 1];
        }
        return null;
    }

    /**
     * Null when the key has no view or the view is not an ImageView.
     */
    public ImageHelper img(int type) {
        View iv = get(type);
        if (iv != null && iv instanceof ImageView)
            return new ImageHelper(jjActivity, (ImageView) iv);
        return null;
    }

    /**
     * Null unless the found view is a TextView.
     */
    public TextHelper txt(int type) {
        View tv = get(type);
        if (tv != null && tv instanceof TextView)
            return new TextHelper(jjActivity, (TextView) tv);
        return null;
    }

    /**
     * Null unless the found view is a SwipeRefreshLayout.
     */
    public RefreshHelper srlay(int type) {
        View tv = get(type);
        if (tv != null && tv instanceof SwipeRefreshLayout)
            return new RefreshHelper(jjActivity, (SwipeRefreshLayout) tv);
        return null;
    }

    /**
     * Null unless the found view is a RecyclerView.
     */
    public RecyclerHelper list(int type) {
        View tv = get(type);
        if (tv != null && tv instanceof RecyclerView)
            return new RecyclerHelper(jjActivity, (RecyclerView) tv);
        return null;
    }
}
