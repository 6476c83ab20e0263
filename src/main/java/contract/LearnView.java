/*
 * Callbacks of the learn page for its class list and its course list, with hideClassList and
 * showNoCourses covering the empty cases.
 */
package contract;

import android.content.Context;

import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2RltDataBean;

import app.base.BaseView;

/**
 * 学习页：我的班级、我的课程
 */
public interface LearnView extends BaseView {

    /**
     * Declared here so that code holding only a LearnView can get a Context from it.
     */
    Context getContext();

    void showClasses(ClassHomeResultInfo classHomeResultInfo);

    void hideClassList();

    void showCourses(Mycourselist2RltDataBean mycourselist2RltDataBean);

    void showNoCourses();
}
