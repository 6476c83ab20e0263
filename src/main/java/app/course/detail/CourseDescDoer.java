/*
 * Fills the description part of a course detail screen from an Ans4Coursedetails. showCourse
 * writes the texts, shows or hides up to three introduction pictures, and loads the course's paper
 * list into a list view. init only wires the description button, which opens the web description
 * screen with whatever details showCourse last stored. The doer owns the paperList field and
 * shares it with the adapter, so the list is cleared and refilled in place rather than replaced.
 * Tapping a paper opens LanneNoActivity with that paper's id.
 */
package app.course.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetailsWebDescActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.CoursedetailsPaperBean;
import com.lanmetro.pbook.bean.course.CoursedetailsRltData;
import com.lanmetro.pbook.controller.util.BaseDoer;

import app.ui.holder.ViewHolder;
import app.util.DrawableUtil;
import app.util2.StringUtil;
import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseDescDoer extends BaseDoer{

    /**
     * Stored by showCourse and read when the description button is clicked.
     */
    public Ans4Coursedetails courseDetails;
    /**
     * The backing list handed to every PaperAdapter; it is changed in place so the adapter sees
     * the new rows.
     */
    public List<CoursedetailsPaperBean> paperList = new ArrayList<CoursedetailsPaperBean>(5);

    public CourseDescView view;
    public PaperAdapter paperAdapter;

    public CourseDescDoer(CourseDescView view) {
        super(view);
        this.view = view;
    }

    // 绑定
    @Override
    public void init() {
        view.getDescButton().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i = new Intent(contextForDescIntent(CourseDescDoer.this),
                        CoursedetailsWebDescActivity.class);
                // Without stored details the web screen still starts, just without the
                // INTENT_TYPE_ENTRY extra.
                if (null != courseDetails){
                    i.putExtra("INTENT_TYPE_ENTRY", courseDetails);
                }
                contextForDescStart(CourseDescDoer.this).startActivity(i);
            }
        });
    }

    // 逻辑方法
    public void showCourse(Ans4Coursedetails courseDetails){
        this.courseDetails = courseDetails;

        // Expects the result data to be non-null; every text and picture below reads from it.
        CoursedetailsRltData rlt = courseDetails.getRlt_data();

        // The course name fills both the title view and the name view.
        view.getTitleView().setText(rlt.getCourse_name());
        view.getPriceDescView().setText(rlt.getCourse_price_desc());
        view.getNameView().setText(rlt.getCourse_name());
        view.getSubNameView().setText(rlt.getCourse_sub_name());
        view.getSubDescView().setText(rlt.getCourse_sub_desc());

        //介绍图片
        if (StringUtil.isStringNotEmpty(rlt.getCourse_desc_pic())){
            // Each picture is shown only when its URL is non-empty and is drawn with 3dp corners
            // converted to pixels; otherwise its view is GONE and takes no space.
            view.getDescPic1View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(
                    view.getDescPic1View(), rlt.getCourse_desc_pic(), DensityUtil.dip2px(jjBaseContext, 3), 0);
        }else {
            view.getDescPic1View().setVisibility(View.GONE);
        }

        if (StringUtil.isStringNotEmpty(rlt.getCourse_desc_pic2())){
            view.getDescPic2View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(
                    view.getDescPic2View(), rlt.getCourse_desc_pic2(), DensityUtil.dip2px(jjBaseContext, 3), 0);

        }else {
            view.getDescPic2View().setVisibility(View.GONE);
        }

        if (StringUtil.isStringNotEmpty(rlt.getCourse_desc_pic3())){
            view.getDescPic3View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(
                    view.getDescPic3View(), rlt.getCourse_desc_pic3(), DensityUtil.dip2px(jjBaseContext, 3), 0);
        }else {
            view.getDescPic3View().setVisibility(View.GONE);
        }

        // 所含课程
        ListView paperListView = view.getPaperListView();
        // A new adapter is built on each showCourse call, reusing the same paperList.
        paperAdapter = new PaperAdapter(jjBaseContext, R.layout.coursedetailsdesc_paperitem_layout, paperList);
        paperListView.setAdapter(paperAdapter);

        // Clearing and then adding all keeps the same list object; a null paper list from the data
        // would throw a NullPointerException here.
        paperList.clear();
        paperList.addAll(rlt.getPaper_list());
        paperAdapter.notifyDataSetChanged();

        paperListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(contextForPaperIntent(CourseDescDoer.this), LanneNoActivity.class);
                // Looks the item up through the adapter at tap time, so it follows the current
                // paperList contents.
                i.putExtra( "paperid",paperAdapter.getItem(position).getPaper_id());
                contextForPaperStart(CourseDescDoer.this).startActivity(i);
            }
        });
    }

    // contextFor
    public static Context contextForDescIntent(CourseDescDoer doer){
        // All four contextFor helpers return the same base context, which is used both to build
        // and to start the intents.
        return doer.jjBaseContext;
    }

    public static Context contextForDescStart(CourseDescDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForPaperIntent(CourseDescDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForPaperStart(CourseDescDoer doer){
        return doer.jjBaseContext;
    }

    public class PaperAdapter extends MyBaseAdapter<CoursedetailsPaperBean>{

        public PaperAdapter(Context context, int layoutId, List<CoursedetailsPaperBean> data) {
            super(context, layoutId, data);
        }

        @Override
        public void setConvert(ViewHolder holder, CoursedetailsPaperBean bean) {
            // Each row only loads the paper's long list picture URL as a circular image into
            // R.id.paperimg.
            holder.setImageUrlCircle(R.id.paperimg, bean.getPaper_list_long_pic());
        }
    }
}
