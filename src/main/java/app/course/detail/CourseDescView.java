/*
 * Exposes the widgets CourseDescDoer writes into: five text views, the description button, the
 * paper list view and three introduction picture views, each of which is shown or hidden according
 * to its picture URL.
 */
package app.course.detail;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetro.pbook.controller.util.IBaseListener;

public interface CourseDescView extends IBaseListener {

    public TextView getTitleView();

    public TextView getPriceDescView();

    public TextView getNameView();

    public TextView getSubNameView();

    public TextView getSubDescView();

    public ListView getPaperListView();

    public TextView getDescButton();

    // 介绍图片
    public ImageView getDescPic1View();

    public ImageView getDescPic2View();

    public ImageView getDescPic3View();

}
