/*
 * Supplies CourseShareDoer with its three icons, the current course details used by the paper
 * check, and a way to show a message.
 */
package app.course.detail;

import android.widget.ImageView;

import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.controller.util.IBaseListener;

public interface CourseShareView extends IBaseListener {

    public ImageView getBackIcon();

    public ImageView getEmptyIcon();

    public ImageView getShareIcon();

    public Ans4Coursedetails getCourseDetails();

    public void showMessage(String message);
}
