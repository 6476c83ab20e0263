/*
 * Fluent binder that registers keys and bus flows on one element's UIDataBean and mirrors them
 * into the host SyllableView's dataBean. Any non-null value is dispatched at once, with a null old
 * value, so the element shows current data. uiData and host must be assigned before any call.
 */
package app.syllable2;

import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;

public class UIBinder {
    public UIDataBean uiData;
    public SyllableView host;

    public UIBinder addBusFlow(String flow) {
        uiData.bindBusFlow(flow);
        host.dataBean.busFlows.add(flow);
        return this;
    }

    public UIBinder bindKey(String key) {
        uiData.bindData(key);
        // Seeds the key with null so it counts as registered for containsKey checks, without
        // overwriting an existing value.
        if (!host.dataBean.objMap.containsKey(key)) {
            host.dataBean.objMap.put(key, null);
        }
        Object value = host.dataBean.objMap.get(key);
        if (value != null) {
            host.dispatchData(key, value, null);
        }
        return this;
    }

    public UIBinder bindValue(String key, String val) {
        uiData.bindData(key);
        // Always overwrites the stored value; a non-null val is dispatched right away.
        host.dataBean.objMap.put(key, val);
        Object value = host.dataBean.objMap.get(key);
        if (value != null) {
            host.dispatchData(key, value, null);
        }
        return this;
    }

    public UIBinder setDescription(String des) {
        uiData.des(des);
        return this;
    }
}
