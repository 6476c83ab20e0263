/*
 * Supplies CourseBuyDoer with its service, buy and order buttons and a refresh hook.
 */
package app.course.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.controller.util.IBaseListener;

public interface CourseBuyView extends IBaseListener {

    public ImageView getServiceButton();

    public TextView getBuyButton();

    public TextView getOrderButton();

    public void refresh();

}
