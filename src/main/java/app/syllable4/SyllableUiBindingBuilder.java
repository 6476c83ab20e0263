/*
 * Fluent helper returned by SyllableUiBinder.bindUi. It attaches data keys, fixed values, flows
 * and a description to one UIDataBean, and each method returns the builder for chaining. Both
 * fields are set by bindUi and must be non-null before any method runs.
 */
package app.syllable4;

import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;

public class SyllableUiBindingBuilder {
    public SyllableUiBinder uiBinder;
    public UIDataBean uiDataBean;


    public SyllableUiBindingBuilder bindFlow(String flow) {
        uiDataBean.bindBusFlow(flow);
        uiBinder.dataBean.busFlows.add(flow);
        return this;
    }

    /**
     * Registers the key with a null value if it is absent. A non-null value already stored is
     * dispatched at once as a change from null, so a UI bound late still receives the current
     * data.
     */
    public SyllableUiBindingBuilder bindDataKey(final String key) {
        uiDataBean.bindData(key);
        if(!uiBinder.dataBean.objMap.containsKey(key)) {
            uiBinder.dataBean.objMap.put(key, null);
        }
        Object obj = uiBinder.dataBean.objMap.get(key);
        if(obj!=null) uiBinder.dispatchChange(key, obj, null);
        return this;
    }

    /**
     * Overwrites whatever the key held, unlike bindDataKey, and dispatches the new value unless it
     * is null. It skips SyllableDataStore.putData, so no equality check happens.
     */
    public SyllableUiBindingBuilder bindDataValue(final String key, String value) {
        uiDataBean.bindData(key);
        uiBinder.dataBean.objMap.put(key, value);
        Object obj = uiBinder.dataBean.objMap.get(key);
        if(obj!=null) uiBinder.dispatchChange(key, obj, null);
        return this;
    }

    public SyllableUiBindingBuilder setDescription(String des){
        this.uiDataBean.des(des);
        return this;
    }
}
