/*
 * Builds a home page section with two entry layouts and two short lists, one of columns and one of
 * courses, found through HostContainer. initViews attaches adapters over specolItems and
 * courseItems, shows the loading dialog and asks WelmeLiaPresenter for both lists. The presenter
 * calls showSpecolList or showCourseList, which refill the shared lists and notify the adapters,
 * or showError, which toasts. Tapping a column row calls SpecolNavigator.checkOrder, tapping a
 * course row calls CourseOrderHandler.queryCourseOrder, and each entry layout opens a list
 * activity with title and class-type extras.
 */
package app.welmelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import app.course.CourseOrderHandler;
import app.course.ui.LoadingHelper;
import app.detail.SpecolNavigator;
import app.widget.ToastUtil;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.CourseListActivity;
import com.lanmetro.pbook.activity.home.found.WelmeLiaCourseAdapter;
import com.lanmetro.pbook.activity.home.found.WelmeLiaSpecolAdapter;
import com.lanmetro.pbook.activity.specol.SpecollistActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host context must be an Activity, because the constructor casts it for the loader, the
 * navigator and the order handler.
 */
public class WelmeLiaPage implements WelmeLiaPresenter.WelmeLiaView {
    public HostContainer host;
    public Context context;

    // 作业Layout
    public RelativeLayout homeworkEntry;

    // 报纸Layout
    public RelativeLayout newspaperEntry;

    // 专栏列表
    public NoScrollListView specolListView;

    // 课程列表
    public NoScrollListView courseListView;

    // 专栏适配器
    public WelmeLiaSpecolAdapter specolAdapter;

    // 课程适配器
    public WelmeLiaCourseAdapter courseAdapter;

    // 专栏Item列表
    public List<SpecollistItemBean> specolItems = new ArrayList<SpecollistItemBean>();

    // 课程Item列表
    public List<CourseBean> courseItems = new ArrayList<CourseBean>();

    // 导航|订阅
    private SpecolNavigator navigator;
    /**
     * Handles course-row taps by querying the course order.
     */
    private CourseOrderHandler orderDialog;

    // P层
    public WelmeLiaPresenter presenter;

    // 加载框
    public LoadingHelper loader;

    public interface HostContainer {
        /**
         * @return the view
         */
        View onFindViewById(int id);

        /**
         * @return the view context
         */
        Context onGetContext();
    }

    /**
     * Static accessor that the anonymous click listeners use to reach the private navigator.
     */
    public static SpecolNavigator getNavigator(WelmeLiaPage page) {
        return page.navigator;
    }

    public static CourseOrderHandler getOrderDialog(WelmeLiaPage page) {
        return page.orderDialog;
    }

    /**
     * The presenter is created before initViews, but no request is sent until initViews runs.
     */
    public WelmeLiaPage(HostContainer host) {
        this.host = host;
        this.context = host.onGetContext();
        presenter = new WelmeLiaPresenter(this);
        loader = new LoadingHelper((Activity) host.onGetContext());
        navigator = new SpecolNavigator((Activity) host.onGetContext());
        orderDialog = new CourseOrderHandler((Activity) host.onGetContext());
    }

    @Override
    public void showError(String path, String msg) {
        ToastUtil.show(host.onGetContext(), msg);
        loader.dismiss();
    }

    @Override
    public void showSpecolList(Ans4SpecollistBean bean) {
        // The loader is dismissed before the null checks, so an empty or failed response still
        // closes it, and the current rows stay as they are.
        loader.dismiss();
        if (bean == null || bean.getRlt_data() == null || bean.getRlt_data().getSpecollist() == null) {
            return;
        }
        specolItems.clear();
        // Clearing and then adding into the same list keeps the adapter's reference valid before
        // it is notified.
        specolItems.addAll(bean.getRlt_data().getSpecollist());
        specolAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseList(Ans4HotCourseListBean bean) {
        // Follows the same pattern as showSpecolList: the first callback to arrive closes the
        // single shared loader.
        loader.dismiss();
        if (bean == null || bean.getRlt_data() == null || bean.getRlt_data().getCourseList() == null) return;
        courseItems.clear();
        courseItems.addAll(bean.getRlt_data().getCourseList());
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before any show* callback, since the adapters are created here. The column list
     * and the course list are requested.
     */
    public void initViews() {
        homeworkEntry = (RelativeLayout) host.onFindViewById(R.id.lay_title_homework);
        newspaperEntry = (RelativeLayout) host.onFindViewById(R.id.lay_title_newspaper);
        specolListView = (NoScrollListView) host.onFindViewById(R.id.specol_list);
        courseListView = (NoScrollListView) host.onFindViewById(R.id.list_view);

        courseAdapter = new WelmeLiaCourseAdapter(host.onGetContext(), R.layout.homev4_listitem_hotcourse_layout, courseItems);
        courseListView.setAdapter(courseAdapter);

        specolAdapter = new WelmeLiaSpecolAdapter(host.onGetContext(), R.layout.homev4_listitem_specol_layout, specolItems);
        specolListView.setAdapter(specolAdapter);

        // One loader covers both requests and is closed by whichever callback comes first.
        loader.show();
        presenter.loadSpecolList();
        presenter.loadCourseList();

        homeworkEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(host.onGetContext(), SpecollistActivity.class);
                // The homework entry opens the column list screen with class type "100".
                intent.putExtra("INTENTYPE_TITILE", context.getString(R.string.columntitlegxt));
                intent.putExtra("INTENTYPE_CLASSTYPE", "100");
                host.onGetContext().startActivity(intent);
            }
        });
        newspaperEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(host.onGetContext(), CourseListActivity.class);
                // The newspaper entry opens the course list screen with class type "0".
                intent.putExtra("INTENTYPE_TITILE", context.getString(R.string.all));
                intent.putExtra("INTENTYPE_CLASSTYPE", "0");
                host.onGetContext().startActivity(intent);
            }
        });
        specolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up by position in the adapter's list, and its column id and
                // name are passed on.
                WelmeLiaPage.getNavigator(WelmeLiaPage.this).checkOrder(((SpecollistItemBean) (specolAdapter.getList().get(position))).getSpecol_id(), ((SpecollistItemBean) (specolAdapter.getList().get(position))).getSpecol_name());
            }
        });
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the course id is passed; the order dialog handles the rest.
                WelmeLiaPage.getOrderDialog(WelmeLiaPage.this).queryCourseOrder(((CourseBean) (courseAdapter.getList().get(position))).getCourse_id());
            }
        });
    }
}
