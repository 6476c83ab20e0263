package app.syllable4;

import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;

public class SyllableUiBindingBuilder {
    public SyllableUiBinder uiBinder;
    public UIDataBean uiDataBean;


    /**
     * The flow is also recorded in the shared busFlows of the data bean.
     */
    public SyllableUiBindingBuilder bindFlow(String flag) {
        uiDataBean.bindBusFlow(flag);
        uiBinder.dataBean.busFlows.add(flag);
        return this;
    }

    public SyllableUiBindingBuilder bindDataKey(final String flag) {
        uiDataBean.bindData(flag);
        // Registers the key with null so registerDependencies treats it as present.
        if(!uiBinder.dataBean.objMap.containsKey(flag)) {
            uiBinder.dataBean.objMap.put(flag, null);
        }
        Object obj = uiBinder.dataBean.objMap.get(flag);
        // An existing value is pushed immediately, so a UI bound after the data was loaded still
        // receives it. oldData is null for this first push.
        if(obj!=null) uiBinder.dispatchChange(flag, obj, null);
        return this;
    }

    public SyllableUiBindingBuilder bindDataValue(final String flag, String value) {
        uiDataBean.bindData(flag);
        // Overwrites any current value; no equality check runs before dispatch.
        uiBinder.dataBean.objMap.put(flag, value);
        Object obj = uiBinder.dataBean.objMap.get(flag);
        if(obj!=null) uiBinder.dispatchChange(flag, obj, null);
        return this;
    }

    public SyllableUiBindingBuilder setDescription(String des){
        this.uiDataBean.des(des);
        return this;
    }
}
