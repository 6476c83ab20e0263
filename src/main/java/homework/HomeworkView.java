/*
 * Lists what a homework screen gives its presenter: view lookup, the Handler for its messages, the
 * loaded homework data, and refresh and loading hooks.
 */
package homework;

import android.os.Handler;
import android.view.View;

import com.lanmetro.pbook.bean.course.Ans4Gethomework;

import app.homework3.StepHost;

/**
 * 作业界面的视图接口
 */
public interface HomeworkView extends StepHost{

    public void refreshWidgets();

    /**
     * 关闭加载界面
     **/
    public void hideLoading();

    public void onFinish();

    public View onFindViewById(int id);

    Ans4Gethomework getHomeworkData();

    Handler getHandler();
}
