/*
 * Binds view ids to data through data.uiMap on the activity's shared flowBean, and pushes changed
 * values to the bound views. bindUi creates or reuses the UIDataBean for an id and returns a
 * UIBinder for chained setup. onDataChanged walks every registered binding and hands the change to
 * dispatchToUi, which routes by view id. Only view id 101 has handling: it shows the page mark
 * string.
 */
package app.syllable3;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.bean.global.UIBean;

import app.helpers.CommonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyllableUI extends UIBean implements UI, DataKeys {
    public SyllableUI(SyllableActivity activity) {
        super(activity);
        this.activity = activity;
        this.data = activity.flowBean;
    }

    public SyllableActivity activity;
    public DataBean data;

    /**
     * 分发到页面
     */
    private void dispatchToUi(String key, Object value, Object oldValue, UIDataBean uiData) {
        try {
            switch (uiData.id) {
                case 101:
                    updatePageMark(key, value, oldValue, uiData);
                    break;
                default:
                    break;
            }
        } catch (Exception exp) {
            CommonUtils.logException(exp);
        }
    }

    /**
     * 页码更新逻辑
     */
    private void updatePageMark(String key, Object value, Object oldValue, UIDataBean uiData) {

        switch (key) {
            case DataKeys.pageMarkKey:
                String stringValue = (String) value;
                this.txt(101).setText(stringValue);
                break;
            default:
                break;
        }

    }

    /**
     * Every binding receives every key, and filtering by key happens in the update methods. A
     * binding whose data list is empty receives nothing.
     */
    public void onDataChanged(String key, Object value, Object oldValue) {
        Iterator<Map.Entry<Integer, UIDataBean>> iterator = data.uiMap.entrySet().iterator();
        while (iterator.hasNext()) {
            UIDataBean dataBean = iterator.next().getValue();
            java.util.Set<String> list = dataBean.getDataList();
            //每个绑定的数据项都分发一次
            for (String s1 : list) {
                dispatchToUi(key, value, oldValue, dataBean);
            }
        }
    }

    /**
     * Repeated calls for the same id reuse one UIDataBean, so bindings made through each returned
     * binder accumulate on it. A new UIBinder is returned every time.
     */
    public UIBinder bindUi(int resourceId) {

        UIBinder uiBinder = new UIBinder();
        uiBinder.ui = this;
        if (data.uiMap.containsKey(resourceId)) {
            uiBinder.data = data.uiMap.get(resourceId);
        } else {
            UIDataBean uiData = new UIDataBean();
            uiData.id = resourceId;
            data.uiMap.put(resourceId, uiData);
            uiBinder.data = uiData;
        }

        return uiBinder;
    }

}
