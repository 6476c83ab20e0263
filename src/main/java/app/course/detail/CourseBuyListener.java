/*
 * Callback contract that CourseBuyDoer implements and passes to CoursePurchaseDoer: course result
 * data, a package, and a refresh.
 */
package app.course.detail;

import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.CoursedetailsRltData;
import com.lanmetro.pbook.controller.util.IBaseListener;

public interface CourseBuyListener extends IBaseListener {

    public CoursedetailsRltData getCourseRltData();

    public Courepackage getCoursePackage();

    public void refresh();

}
