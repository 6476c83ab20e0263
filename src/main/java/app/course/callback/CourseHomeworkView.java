/*
 * Callbacks that put course homework, a step model or an error message on screen, and that hide
 * the loading state.
 */
package app.course.callback;

import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;

import app.base.BaseView;

/**
 * 课程View接口
 */
public interface CourseHomeworkView extends BaseView{
    void showHomework(Ans4Gethomework homework);

    void showStepModel(Ans4Stepmodel stepModel);

    void showError(String msg);

    void hideLoading();

}
