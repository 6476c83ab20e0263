package views;

import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;

import app.base.BaseView;

/**
 * The teacher's managed classes, page by page.
 */
public interface ClassManageView extends BaseView {
    void showClassList(ClassHomeResultInfo resultInfo);

    void showError(String msg);
}
