/*
 * Routes data changes from SyllableDataStore to the UI entries registered in the activity's
 * DataBean uiMap. bindUi returns a SyllableUiBindingBuilder for one UI id, creating and storing
 * its UIDataBean on first use; the builder then attaches data keys and flows to it. dispatchChange
 * walks every entry and hands each entry bound to the changed key to verifyBean, which switches on
 * the UI id.
 */
package app.syllable4;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.bean.global.UIBean;

import app.helpers.CommonUtils;
import app.syllable3.DataKeys;

import java.util.Map;

public class SyllableUiBinder extends UIBean implements UI, DataKeys {
    public DataBean dataBean;
    public SyllableRltActivity activity;
    public SyllableUiBinder(SyllableRltActivity activity) {
        super(activity);
        this.activity = activity;
        this.dataBean = activity.data;
    }

    /**
     * Exceptions are caught here, so one UI's failure does not stop dispatchChange from reaching
     * the UIs after it.
     */
    private void verifyBean(String key, Object newData, Object oldData, UIDataBean bean) {
        try {
            switch (bean.id){
                case 1:

                default:
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Every UI in uiMap is visited on each change. verifyBean is invoked once for each UI
     * bound to the changed key.
     */
    public void dispatchChange(String key, Object newData, Object oldData) {
        for (Map.Entry<Integer,UIDataBean> entry: dataBean.uiMap.entrySet()) {
            UIDataBean bean = entry.getValue();
            for (String dataKey : bean.getDataList()) {
                if (dataKey.equals(key)) {
                    verifyBean(key, newData, oldData, bean);
                    break;
                }
            }
        }
    }

    /**
     * 绑定ui到这个组件
     */
    public SyllableUiBindingBuilder bindUi(int uiId){
        SyllableUiBindingBuilder builder = new SyllableUiBindingBuilder();
        builder.uiBinder = this;
        if(dataBean.uiMap.containsKey(uiId))
            builder.uiDataBean = dataBean.uiMap.get(uiId);
        else{
            builder.uiDataBean = new UIDataBean();
            builder.uiDataBean.id = uiId;
            dataBean.uiMap.put(uiId, builder.uiDataBean);
        }
        return builder;
    }

}
