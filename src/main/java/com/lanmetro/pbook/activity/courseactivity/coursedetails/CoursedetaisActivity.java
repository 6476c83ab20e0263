/*
 * Loads one course's details and hands them straight on to a web description screen. initView
 * reads the "courseid" extra, builds helper objects that reach this activity's injected views
 * through the interface getters, and sends a single "/course/coursedetail.json" request through
 * NetAskAnsDoer. The network layer then calls onSuccessAfterNet, which stores the result, opens
 * CoursedetailsWebDescActivity with it and finishes, or onFailuerAfterNet, which shows a toast.
 * onResume checks for a pending order and reacts to two static flags on StatisHelper, each of
 * which ends this screen.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetails;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.controller.coursedetails.CoursedetailsBannerDrawer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.widget.InsideViewPager;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatisHelper;

import app.course.ui.OrderStatusChecker;

import app.course.detail.CourseBuyDoer;
import app.course.detail.CourseDescDoer;
import app.course.detail.CourseShareDoer;
import app.course.detail.CourseBuyView;
import app.course.detail.CourseDescView;
import app.course.detail.CourseShareView;
import app.course.detail.CourseTabView;

import app.widget.ToastUtil;

public class CoursedetaisActivity extends BaseActivity
		implements CourseTabView, CourseShareView, CourseBuyView, CourseDescView, INetinfoListener, OrderStatusChecker.OrderCallback {
	public static final int MSG_SHOW_MESSAGE = 1;
	
	@ViewInject(R.id.back)
	private ImageView backButton;
	@ViewInject(R.id.share)
	private ImageView shareButton;
	@ViewInject(R.id.comment)
	private ImageView commentButton;
	@ViewInject(R.id.dot_lays)
    private LinearLayout dotLayout;
	@ViewInject(R.id.vp)
	private InsideViewPager viewPager;
	@ViewInject(R.id.titledesc)
	private TextView titleDesc;
	@ViewInject(R.id.buynum)
	private TextView buyNum;
	@ViewInject(R.id.titile2)
	private TextView subtitle;
	@ViewInject(R.id.txtdesc)
	private TextView txtDesc;
	@ViewInject(R.id.desc_more)
	private TextView descMore;
	@ViewInject(R.id.tryuse)
	private TextView tryUseButton;
	@ViewInject(R.id.buy)
	private TextView buyButton;
	@ViewInject(R.id.list_view)
	private ListView listView;//课程列表
	@ViewInject(R.id.title)
	private TextView titleText;
	@ViewInject(R.id.customerservice)
	private ImageView customerServiceButton;
	@ViewInject(R.id.img1)
	private ImageView firstImage;
	@ViewInject(R.id.img2)
	private ImageView secondImage;
	@ViewInject(R.id.img3)
	private ImageView thirdImage;
	
	private String courseId;
	/**
	 * Null until onSuccessAfterNet stores the response; onOrderPaid and the syncing branch of
	 * onResume read getRlt_data from it, so they need it loaded first.
	 */
	private Ans4Coursedetails courseDetails;

	public NetAskAnsDoer netDoer;
	public CourseShareDoer headerHelper;
	public OrderStatusChecker stateHelper;
	public CoursedetailsBannerDrawer bannerDrawer;
	public CourseBuyDoer descHelper;
    public CourseDescDoer detailsHelper;

	/**
	 * Created with the activity, so showMessageText runs on that thread whichever thread called
	 * showMessage; returning false lets the Handler's own handleMessage run as well.
	 */
	public Handler messageHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == MSG_SHOW_MESSAGE) {
				CoursedetaisActivity.this.showMessageText((String) msg.obj);
			}
			return false;
		}
	});

	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void onMessage(Message message) {

	}

	/**
	 * The getters map interface roles to layout views as written here, for example getNameView
	 * returns the buynum view and getBuyButton the tryuse view, so check them before changing a
	 * layout id.
	 */
	@Override
	public TextView getPriceDescView() {
		return titleDesc;
	}

	@Override
	public TextView getNameView() {
		return buyNum;
	}

	@Override
	public TextView getSubNameView() {
		return subtitle;
	}

	@Override
	public TextView getSubDescView() {
		return txtDesc;
	}

	@Override
	public ListView getPaperListView() {
		return listView;
	}

	@Override
	public TextView getTitleView() {
		return titleText;
	}
	
	@Override
	public ImageView getBackIcon() {
		return backButton;
	}

	@Override
	public ImageView getShareIcon() {
		return shareButton;
	}

	@Override
	public ImageView getEmptyIcon() {
		return commentButton;
	}

	@Override
	public TextView getBuyButton() {
		return tryUseButton;
	}

	@Override
	public TextView getOrderButton() {
		return buyButton;
	}

	@Override
	public TextView getDescButton() {
		return descMore;
	}

	@Override
	public String getSpecolId() {
		return courseId;
	}

	@Override
	public Ans4Coursedetails getCourseDetails() {
		return courseDetails;
	}

	@Override
	public ImageView getServiceButton() {
		return customerServiceButton;
	}

	@Override
	public ImageView getDescPic1View() {
		return firstImage;
	}

	@Override
	public ImageView getDescPic2View() {
		return secondImage;
	}

	@Override
	public ImageView getDescPic3View() {
		return thirdImage;
	}

	@Override
	public LinearLayout getTabContainer() {
		return dotLayout;
	}

    @Override
	public InsideViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public void initView() {
		// The layout must be set before inject, which finds each @ViewInject field by its id in
		// that layout.
		setContentView(R.layout.activity_coursedetails_layout);
		ViewUtils.inject(this);
		
		stateHelper = new OrderStatusChecker(this);
		
		courseId = getIntent().getStringExtra("courseid");
		
		// Helpers are made after injection because each receives this activity and reaches the
		// views through its getters; each init runs right after its constructor.
		netDoer = new NetAskAnsDoer(this);
		bannerDrawer = new CoursedetailsBannerDrawer(this);
		bannerDrawer.init();
		headerHelper = new CourseShareDoer(this);
		headerHelper.init();
		descHelper = new CourseBuyDoer(this);
		descHelper.init();
		detailsHelper = new CourseDescDoer(this);
		detailsHelper.init();
		
		showLoading();
		// The only request parameter is the course id; onFailuerAfterNet compares its first
		// argument against this same path.
		List<Object> list = new ArrayList<Object>();
		list.add(courseId);
		showLoading();
		netDoer.netInfo(list, "/course/coursedetail.json");
	}

	@Override
	public void refresh() {
		// Only raises the checker's needsCheck flag; onResume calls checkPendingOrder on every
		// resume.
		stateHelper.needsCheck = true;
	}

	@Override
	public void onOrderPaid() {
		// Opens the lesson list with the loaded course name and show-lesson value, then finishes
		// so back does not return here.
		CourseDetaiListActivity.launch(this, courseId, courseDetails.getRlt_data().getCourse_name(), null, courseDetails.getRlt_data().getShow_lesson());
		finish();
	}
	
	@Override
	public void showMessage(String text) {
		Message message = new Message();
		message.what = MSG_SHOW_MESSAGE;
		message.obj = text;
		messageHandler.sendMessage(message);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		stateHelper.checkPendingOrder();
		// Both flags are static and cleared before acting, so each fires once; uploading only
		// closes this screen, syncing opens the lesson list first.
		if (StatisHelper.uploading) {
			StatisHelper.uploading = false;
			finish();
		}
		
		if (StatisHelper.syncing) {
			StatisHelper.syncing = false;
			CourseDetaiListActivity.launch(this, courseId, courseDetails.getRlt_data().getCourse_name(), null, courseDetails.getRlt_data().getShow_lesson());
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onFailuerAfterNet(String errCode, String errMsg, String errSit, Object obj) {
		hideLoading();
		switch (errCode) {
			case "/course/coursedetail.json":
	
				break;
	
			default:
				break;
		}
		// Shows errSit when it has text, otherwise the generic network-error string.
		if (StringUtil.isStringNotEmpty(errSit)) {
			ToastUtil.showToast(this, errSit);
		} else {
			ToastUtil.showToast(this, getResources().getString(R.string.neterr_toast));
		}
	}
	
	@Override
	public void onSuccessAfterNet(String errMsg, Object dataObj, Object requestObj) {
		hideLoading();
		// No path check: the result is cast to Ans4Coursedetails because this screen sends only
		// that one request.
		courseDetails = (Ans4Coursedetails) dataObj;
		Intent intent = new Intent(this, CoursedetailsWebDescActivity.class);
		Ans4Coursedetails details = this.courseDetails;
		// A null result still opens the web screen, just without the extra.
		if (details != null) {
			intent.putExtra("INTENT_TYPE_ENTRY", details);
		}
		startActivity(intent);
		// Passing 0, 0 turns off the transition animations, and finish removes this screen from
		// the back stack.
		overridePendingTransition(0, 0);
		finish();
	}
}
