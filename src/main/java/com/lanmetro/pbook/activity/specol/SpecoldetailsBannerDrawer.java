/*
 * Drives the column-detail banner carousel: it takes up to three picture URLs from a detail
 * response and builds one ImageView and one indicator dot for each, then pages through them. init
 * must run before bindData, because it wires the host's ViewPager, dot row, adapter, click action
 * and handler. Auto-scroll uses a single background scheduler that advances currentIndex and posts
 * the new index to BannerHandler, which moves the ViewPager on the handler's thread. currentIndex
 * is shared by the scroller, the page listener, the click action and refreshBanners.
 */
package com.lanmetro.pbook.activity.specol;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.course.CourseOrderHandler;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.ActiveDetailActivity;
import com.lanmetro.pbook.adapter.indexapt.CarouselAdapter;
import com.lanmetro.pbook.bean.Banners;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.InsideViewPager;

import app.util.DrawableUtil;
import app.util2.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 专栏详情的banner处理类
 *
 */

public class SpecoldetailsBannerDrawer extends BaseDoer implements IGxtConstants {

    public BannerHost host;
    public CourseNetInfoDoer netInfoDoer;
    private LinearLayout dotLayout;
    // 列表的初始容量
    private static final int INITIAL_CAPACITY = 4;
    // dots 图标
    private List<ImageView> dotViews = new ArrayList<>(INITIAL_CAPACITY);

    // 管理viewpager
    private InsideViewPager viewPager;
    private List<Banners> banners = new ArrayList<>(INITIAL_CAPACITY);
    private List<ImageView> bannerViews = new ArrayList<>(INITIAL_CAPACITY);

    private CarouselAdapter adapter;

    /**
     * Page currently shown; written from the scheduler thread, the page listener and
     * refreshBanners.
     */
    private int currentIndex = 0;
    private Activity activity;
    private Handler handler = null;

    private CourseOrderHandler helper;

    /**
     * The host's context must be an Activity; this cast and the casts in init throw
     * ClassCastException otherwise.
     */
    public SpecoldetailsBannerDrawer(BannerHost host) {
        super(host);
        this.host = host;
        helper = new CourseOrderHandler((Activity) host.onGetContext());

    }

    public interface BannerHost extends IBaseListener {
        InsideViewPager getViewPager();
        LinearLayout getDotLayout();
    }

    /**
     * Serves both as the auto-scroll step and as the message code BannerHandler checks.
     */
    private static final int FIRST_POSITION = 1;

    @Override
    public void init() {
        activity = (Activity) host.onGetContext();
        viewPager = host.getViewPager();
        dotLayout = host.getDotLayout();
        adapter = new CarouselAdapter(bannerViews);
        viewPager.setAdapter(adapter);
        // The constructor argument is ignored; the listener's last-selected position starts at 0.
        viewPager.setOnPageChangeListener(new MyPageChangeListener(currentIndex));
        viewPager.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the ViewPager's own swipe handling.
                return false;
            }});
        adapter.setClickAction(new Runnable() {
            @Override
            public void run() {
                int size = banners.size();
                // Ignores clicks before banners are bound or when the index is past the list.
                if (size == 0 || currentIndex >= size) {
                    return;
                }

                Banners ban = banners.get(currentIndex);
                // Only type 1 banners with a non-empty detail id open ActiveDetailActivity; other
                // clicks do nothing.
                if (ban.getType() == 1) {
                    if (StringUtil.isStringNotEmpty(ban.getBanner_detail_id())) {
                        Intent intent = new Intent(activity, ActiveDetailActivity.class);
                        intent.putExtra("activityId", ban.getBanner_detail_id());
                        activity.startActivity(intent);
                    }
                }

            }
        });

        // BannerHandler's constructor takes the looper of the thread calling init, so scroll
        // messages are handled on that thread.
        handler = new BannerHandler((Activity) host.onGetContext(), netInfoDoer,viewPager);
    }

    private void addBanner(String url) {
        // Null or empty URLs add no page; a detail with two pictures yields two banners.
        if (StringUtil.isStringEmpty(url)) return;
        Banners banner = new Banners();
        banner.setBanner_pic_url(url);
        banners.add(banner);
    }

    private void refreshBanners() {
        // With nothing to show, the previous views and dots are left as they are.
        if (banners == null || banners.size() == 0) return;

        int size = banners.size();
        List<ImageView> newBannerViews = new ArrayList<>(size);
        List<ImageView> newDotViews = new ArrayList<>(size);

        // Dots are rebuilt from scratch, while banner views are replaced as a whole new list.
        dotLayout.removeAllViewsInLayout();
        dotViews.clear();
        int i = 0;
        for (Banners ban : banners) {

            // 轮播图
            ImageView imageView = new ImageView(ApplicationController.getInstance());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DrawableUtil.displayBanner(imageView, ban.getBanner_pic_url());
            newBannerViews.add(imageView);

            // 下面的图形符号

            ImageView dot = new ImageView(ApplicationController.getInstance());
            // Only the first dot gets the selected image; i is used just as a first-item flag.
            if (i == 0) {
                currentIndex = 0;
                dot.setImageResource(R.drawable.circle_select_coursedetails);// 默认选中第一个
                i++;
            } else {
                dot.setImageResource(R.drawable.mylesson_circle);
            }
            dotLayout.addView(dot);
            newDotViews.add(dot);
        }

        currentIndex = 0;
        bannerViews = newBannerViews;
        // bannerViews is replaced as well, so AutoScrollTask's modulus uses the new page count.
        adapter.setImages(newBannerViews);
        dotViews = newDotViews;
        viewPager.setCurrentItem(0);
    }



    /**
     * 把bean里面的图片数据摘出来，准备显示
     */
    public void bindData(Ans4SpecoldetailsBean bean) {
        // Appends without clearing, so binding the same three pictures twice gives six pages.
        addBanner(bean.getRlt_data().getSpecol_detail_pic());
        addBanner(bean.getRlt_data().getSpecol_detail_pic2());
        addBanner(bean.getRlt_data().getSpecol_detail_pic3());
        refreshBanners();
    }

    private ScheduledExecutorService scheduler;

    public void startAutoScroll() {

        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 1 second and the next ones every 7 seconds.
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 7, TimeUnit.SECONDS);
    }

    public void stopAutoScroll() {
        if (scheduler != null) {
            // shutdown stops future ticks but does not interrupt one that is already running.
            scheduler.shutdown();
        }
    }

    public class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // With 3 banners and currentIndex 2, (2 + 1) % 3 = 0, so the carousel wraps to the
                // first page. An empty bannerViews throws ArithmeticException, and the executor
                // then drops the task's later runs.
                currentIndex = (currentIndex + FIRST_POSITION) % bannerViews.size();
                Message message = new Message();
                message.what = FIRST_POSITION;
                message.arg1 = currentIndex;

                handler.sendMessage(message);
            }
        }

    }

    /**
     * Holds the activity only weakly, so queued messages do not keep it reachable; once it is
     * collected, messages are ignored.
     */
    public static class BannerHandler extends Handler {

        private final WeakReference<Activity> activityRef;
        public InsideViewPager viewPager;

        // 当前页
        public int currentPage;

        public BannerHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public BannerHandler(Activity activity, CourseNetInfoDoer netInfoDoer, InsideViewPager viewPager) {
            activityRef = new WeakReference<>(activity);
            this.viewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) return;

            switch (msg.what) {
                case FIRST_POSITION:
                    currentPage = msg.arg1;

                    // The only place auto-scroll touches the view, and it runs on the handler's
                    // thread.
                    viewPager.setCurrentItem(currentPage);// 切换当前显示的图片
                    break;
                default:
                    break;
            }
        }
    }

    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        // 从按钮0开始
        private int lastPosition = 0;

        public MyPageChangeListener(int first) {

        }

        @Override
        public void onPageSelected(int arg0) {

            // Ignores positions beyond the banner list.
            if (arg0 >= banners.size()) return;
            currentIndex = arg0;
            Banners ban = banners.get(currentIndex);

            // Clears the previously selected dot, marks the new one and remembers it for the next
            // change.
            dotViews.get(lastPosition).setImageResource(R.drawable.circle);
            dotViews.get(currentIndex).setImageResource(R.drawable.circle_select_coursedetails);
            lastPosition = currentIndex;

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }// end MyPageChangeListener
}
