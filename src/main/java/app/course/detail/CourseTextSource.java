/*
 * Supplies a name, an id and a footer text as plain strings.
 */
package app.course.detail;

import com.lanmetro.pbook.controller.util.IBaseListener;

public interface CourseTextSource extends IBaseListener {

    public String getSpecolName();

    public String getSpecolId();

    public String getFooterText();
}
