/*
 * Fills the information panel of a specol detail screen from a detail bean and opens follow-up
 * screens. init only wires the web-description button, which passes along the last bean given to
 * showDetail, if there is one. showDetail writes names, price text, descriptions and up to three
 * pictures into the host's views. It then rebuilds the paper list with a fresh adapter over the
 * shared paperItems list. Row taps read papers through that adapter, so the adapter and paperItems
 * must stay in step.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.activity.specol.specolwebdesc.SpecoldetailsWebDescActivity;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.lanmetro.pbook.bean.course.CoursedetailsPaperBean;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.util.DrawableUtil;
import app.util2.StringUtil;
import app.util2.DensityUtil;
import app.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 代表专项信息面板
 */
public class SpecolInfoPanel extends BaseDoer {
    public interface PanelViews extends IBaseListener {

        TextView getSubnameView();

        TextView getNameView();

        ImageView getDescPic1View();

        TextView getPriceDescView();

        TextView getWebDescButton();

        ListView getPaperListView();

        ImageView getDescPic2View();

        TextView getOrderCountView();

        TextView getSubDescView();

        ImageView getDescPic3View();
    }

    public PanelViews views;
    /**
     * Replaced on every showDetail call; row clicks resolve items through the current instance.
     */
    public PaperListAdapter paperAdapter;
    /**
     * Serves as the adapter's own backing list, so changes here appear only after
     * notifyDataSetChanged.
     */
    public List<CoursedetailsPaperBean> paperItems = new ArrayList<>(5);
    /**
     * Null until showDetail runs; until then, the web description opens without the
     * "INTENT_TYPE_ENTRY" extra.
     */
    public Ans4SpecoldetailsBean detailBean;

    public SpecolInfoPanel(PanelViews views) {
        super(views);
        this.views = views;
    }

    @Override
    public void init() {
        this.views.getWebDescButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getWebDescContext(SpecolInfoPanel.this), SpecoldetailsWebDescActivity.class);
                if (null != detailBean) {
                    intent.putExtra("INTENT_TYPE_ENTRY", detailBean);
                }
                getPaperContext(SpecolInfoPanel.this).startActivity(intent);
            }
        });

    }

    /***
     * 加入专项详情
     */
    public void showDetail(Ans4SpecoldetailsBean detailBean) {
        this.detailBean = detailBean;
        // The bean and its rlt_data must be non-null, otherwise this throws before any view
        // changes.
        SpecolDetailItemBean bean = detailBean.getRlt_data();
        views.getNameView().setText(bean.getSpecol_name());
        views.getPriceDescView().setText(bean.getSpecol_price_desc());

        // Order count and subname are written only when non-empty, so an empty value leaves the
        // previous text on screen; the sub description is always overwritten. A count of "12"
        // shows as "12人已购买".
        if (StringUtil.isStringNotEmpty(bean.getSpecol_order_count()))
            views.getOrderCountView().setText(bean.getSpecol_order_count() + "人已购买");
        if (StringUtil.isStringNotEmpty(bean.getSpecol_subname()))
            views.getSubnameView().setText(bean.getSpecol_subname());
        views.getSubDescView().setText(bean.getSpecol_sub_desc());

        // Each description picture is shown with a 3 dp corner radius, converted to pixels for
        // this context, or hidden when its URL is empty.
        if (StringUtil.isStringNotEmpty(bean.getSpecol_desc_pic())) {
            views.getDescPic1View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(views.getDescPic1View(), bean.getSpecol_desc_pic(), DensityUtil.dip2px(jjBaseContext, 3), 0);
        } else {
            views.getDescPic1View().setVisibility(View.GONE);
        }

        if (StringUtil.isStringNotEmpty(bean.getSpecol_desc_pic2())) {
            views.getDescPic2View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(views.getDescPic2View(), bean.getSpecol_desc_pic2(), DensityUtil.dip2px(jjBaseContext, 3), 0);
        } else {
            views.getDescPic2View().setVisibility(View.GONE);
        }
        if (StringUtil.isStringNotEmpty(bean.getSpecol_desc_pic3())) {
            views.getDescPic3View().setVisibility(View.VISIBLE);
            DrawableUtil.displayRoundedCorner(views.getDescPic3View(), bean.getSpecol_desc_pic3(), DensityUtil.dip2px(jjBaseContext, 3), 0);
        } else {
            views.getDescPic3View().setVisibility(View.GONE);
        }

        ListView paperList = this.views.getPaperListView();
        // Builds a new adapter over paperItems on every call and drops the old one.
        paperList.setAdapter(paperAdapter = new PaperListAdapter(jjBaseContext, R.layout.coursedetailsdesc_paperitem_layout, paperItems));
        // Clearing after the adapter is attached, then notifying, leaves the list with no rows
        // until paperItems is filled and notified again.
        paperItems.clear();
        paperAdapter.notifyDataSetChanged();
        // Tapping a row opens LanneNoActivity with that row's paper id under "paperid".
        paperList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getStartContext(SpecolInfoPanel.this), LanneNoActivity.class);
                intent.putExtra("paperid", paperAdapter.getItem(position).getPaper_id());
                getAdapterContext(SpecolInfoPanel.this).startActivity(intent);
            }
        });
    }


    public class PaperListAdapter extends MyBaseAdapter<CoursedetailsPaperBean> {

        public PaperListAdapter(Context context, int layoutId, List<CoursedetailsPaperBean> objects) {
            super(context, layoutId, objects);
        }

        @Override
        public void setConvert(ViewHolder viewHolder, CoursedetailsPaperBean model) {
            // Each row binds only the paper's long list picture, drawn circular, into paperimg.
            viewHolder.setImageUrlCircle(R.id.paperimg, model.getPaper_list_long_pic());
        }
    }

    /**
     * These four getters all return the same jjBaseContext field inherited from BaseDoer.
     */
    public static Context getWebDescContext(SpecolInfoPanel specolInfoPanel) {
        return specolInfoPanel.jjBaseContext;
    }

    public static Context getPaperContext(SpecolInfoPanel specolInfoPanel) {
        return specolInfoPanel.jjBaseContext;
    }

    public static Context getStartContext(SpecolInfoPanel specolInfoPanel) {
        return specolInfoPanel.jjBaseContext;
    }

    public static Context getAdapterContext(SpecolInfoPanel specolInfoPanel) {
        return specolInfoPanel.jjBaseContext;
    }

}
