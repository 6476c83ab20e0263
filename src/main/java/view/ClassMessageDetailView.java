/*
 * Callbacks for the screen that shows one class message: its loaded detail, or a message text.
 */
package view;

import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultBean;

import app.base.BaseView;

/**
 * One class message.
 */
public interface ClassMessageDetailView extends BaseView {
    void onDetailLoaded(ClassMessageDetailResultBean dataBean);

    void onMessage(String message);
}
