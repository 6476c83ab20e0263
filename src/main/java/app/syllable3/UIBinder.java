/*
 * Fluent helper returned by SyllableUI.bindUi: each method records one binding on the view's
 * UIDataBean and returns this for chaining.
 */
package app.syllable3;

import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;

public class UIBinder {
    public SyllableUI ui;
    public UIDataBean data;

    public UIBinder withBusFlow(String eventBusKey) {
        data.bindBusFlow(eventBusKey);
        // Also registers the bus key in the flowBean's shared busFlows.
        ui.data.busFlows.add(eventBusKey);
        return this;
    }

    public UIBinder withData(String dataKey) {
        data.bindData(dataKey);
        return this;
    }

    public UIBinder withDescription(String description) {
        data.des(description);
        return this;
    }
}
