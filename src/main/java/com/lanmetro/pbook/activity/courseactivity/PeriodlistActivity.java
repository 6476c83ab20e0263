/*
 * Shows the periods of one lesson of a course, and lets the user open a period, the lesson's
 * discussion or the course detail page. initLayout reads the course, lesson and paper ids and the
 * trial flag from the launching Intent. It wires the header and the list, builds one
 * Ask4Periodlist request and calls handleMessage, which posts that request and fills the adapter
 * from the response. Pull-to-refresh, and returning to the screen after the shared playing or
 * paused flags were set, call handleMessage again with arg1 0, which replaces the list. The static
 * getters and setters are how the anonymous callbacks read and write the activity's fields.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.WebViewActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.adapter.indexapt.PeriodlistAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.bean.course.Ask4Coursedetails;
import com.lanmetro.pbook.bean.course.Ask4Periodlist;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatisHelper;

import app.widget.ToastUtil;

public class PeriodlistActivity extends BaseActivity {
	@ViewInject(R.id.header_left)
	private LinearLayout headerLeft;
	@ViewInject(R.id.header_text)
	private TextView headerText;
	@ViewInject(R.id.right_one_img)
	private ImageView rightOneImg;
	@ViewInject(R.id.right_two_img)
	private ImageView rightTwoImg;
	
	private PullToRefreshListView pullListView;
	private  ListView listView;
	private  PeriodlistAdapter adapter;
	/**
	 * Backing list handed to the adapter in initListView; the capacity of 5 is only a sizing hint.
	 */
	private List<Periodlistinfo> periodlistInfos=new ArrayList<>(5);
	private String courseId;
	private String lessonId;
	private String paperId;
	private String courseName;
	private String lessonPic;
	/**
	 * Built once in initLayout and serialized again on every handleMessage call, so it must exist
	 * before the first call.
	 */
	private Ask4Periodlist askPeriodlist;
	/**
	 * Holds the last parsed period-list response and is overwritten on every successful request,
	 * even when its list is empty.
	 */
	private Ans4Periodlist periodlistAns;
	private final int pageSize=10;
	private int pageNo=1;
	public Ans4Coursedetails courseDetailAns;
	private final int completedCode=0;
	private final int lockedCode=0;
	private final int tryCode=1;

	public Ask4Coursedetails courseDetailAsk;
	private LoginBackVo loginInfo;

	/**
	 * Becomes true when the launching Intent carries an "istry" extra, whatever its value. It
	 * selects the trial endpoint, the locked-period toast text, and whether SteplistActivity gets
	 * the istry value.
	 */
	private boolean tryMode=false;

	public static   PullToRefreshListView  getPullListView(PeriodlistActivity periodlistActivity){
		return  periodlistActivity.pullListView;
	}

	/**
	 * 顶部导航栏点击事件
	 */
	private void bindHeaderListeners(){
		headerLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 goBack();
			}
		});
		rightOneImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // The discussion opens only when a paper id is known, either from the "paperid"
                // extra or from the last non-empty period-list response; otherwise a toast is
                // shown.
                if(StringUtil.isStringNotEmpty( getPaperId(PeriodlistActivity.this))){
                	Intent intent=new Intent(PeriodlistActivity.this,LanneNoActivity.class);
                	intent.putExtra("paperid", getPaperId(PeriodlistActivity.this));
                	startActivity(intent);
                }else {
                	showToast(getResources().getString(R.string.period_no_discuss));
				}


			}
		});
		rightTwoImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap sends a new course-detail request, and the detail page opens only if
				// that request succeeds.
				loadCourseDetail(PeriodlistActivity.this);
			}
		});
	}

	public static String getPaperId(PeriodlistActivity periodlistActivity){
		return periodlistActivity.paperId;
	}
	/**
	 * Returns the value just assigned, so callers can chain it.
	 */
	public static String setPaperId(PeriodlistActivity periodlistActivity,String paperId){
		 return periodlistActivity.paperId=paperId;
	}

	public static void loadCourseDetail(PeriodlistActivity period){
		period.requestCourseDetail();
	}
	/**
	 * 从服务器获取课程详情页
	 */
	private void requestCourseDetail(){
		// Reads the cached member on every call, so a login made after initLayout is picked up
		// here.
		loginInfo=AppCache.getMember();
		courseDetailAsk=new Ask4Coursedetails();
		courseDetailAsk.setCourse_id(courseId);
		courseDetailAsk.setOs_type(StatisHelper.platformType);
		courseDetailAsk.setVersion(StatisHelper.getVersion());

		// The customer id is sent only when the cached member has both a non-empty phone and a
		// non-empty id; otherwise the request goes without one.
		if(null!=loginInfo&&StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())){
			courseDetailAsk.setCustomer_id(loginInfo.getCustomer_id());
		}
		courseDetailAsk.setIs_encrypt("0");
		String requestStr= JsonManage.getRequestJson(courseDetailAsk);
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/coursedetail.json"),requestStr,new AbstractResultCallback(){

			@Override
			public void success(JsonObject json) {
				courseDetailAns=JsonManage.getGson().fromJson(json,Ans4Coursedetails.class);
				if(null!=courseDetailAns && null!=courseDetailAns.getRlt_data()){

					Intent intent=new Intent(PeriodlistActivity.this,WebViewActivity.class);
					final String url=courseDetailAns.getRlt_data().getCourse_desc_url();
					// The detail URL is the mobile base URL plus the course id. For course id 42
					// it is base + "/mobile/course/show_42.do", and the share URL below is the
					// same with "?share=" appended.
					intent.putExtra("url",StatisHelper.getMobileUrl()+"/mobile/course/show_"+getCourseId(PeriodlistActivity.this)+".do");
					intent.putExtra("webtype", "1");

					intent.putExtra("coursename", getCourseName(PeriodlistActivity.this));
					intent.putExtra("sharephoto", courseDetailAns.getRlt_data().getCourse_detail_pic());
					intent.putExtra("shareurl", StatisHelper.getMobileUrl()+"/mobile/course/show_"+getCourseId(PeriodlistActivity.this)+".do?share=");

					startActivity(intent);
				}

			}

			// Failures are ignored, so a failed tap shows nothing to the user.
			@Override
			public void failure(String message) {

			}

		},1000L);
	}
	public static String  getCourseId(PeriodlistActivity periodlistActivity){
		return  periodlistActivity.courseId;
	}
	public static String getCourseName(PeriodlistActivity periodlistActivity){
		return  periodlistActivity.courseName;
	}

	public static Ans4Periodlist getPeriodlistAns(PeriodlistActivity periodlistActivity){
		return  periodlistActivity.periodlistAns;
	}
	public static Ans4Periodlist setPeriodlistAns(PeriodlistActivity periodlistActivity,Ans4Periodlist ans){
		return  periodlistActivity.periodlistAns=ans;
	}
	public static PeriodlistAdapter getAdapter(PeriodlistActivity periodlistActivity){
		return periodlistActivity.adapter;
	}

	public static String getLessonId(PeriodlistActivity periodlistActivity){
		return periodlistActivity.lessonId;
	}

	public static String getLessonPic(PeriodlistActivity periodlistActivity){
		return periodlistActivity.lessonPic;
	}

	public static boolean isTryMode(PeriodlistActivity periodlistActivity){
		return periodlistActivity.tryMode;
	}

	/**
	 * Must run after setContentView and injection, since it looks up list_view; the adapter wraps
	 * periodlistInfos.
	 */
	private void initListView(){
		adapter=new PeriodlistAdapter(PeriodlistActivity.this,R.layout.periodlist_item_layout,periodlistInfos);

		pullListView= findViewById(R.id.list_view);
		listView=pullListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read from the adapter's current list, because a refresh calls
				// setList and may replace the list it holds.
				Periodlistinfo bean = getAdapter(PeriodlistActivity.this).getList().get(position);
         		// A period_lock of "1" blocks opening and only shows a toast, worded for trial or
         		// normal mode.
         		if(getAdapter(PeriodlistActivity.this).getList().get(position).getPeriod_lock().equals("1")){
                    if(isTryMode(PeriodlistActivity.this)){
						ToastUtil.show(PeriodlistActivity.this, getResources().getString(R.string.period_suggest_trybuy_toast));
					}else {
						ToastUtil.show(PeriodlistActivity.this, getResources().getString(R.string.period_suggest_uncompletet_toast));
					}
                }else {
					Intent intent = new Intent(PeriodlistActivity.this, SteplistActivity.class);
					Intent2SteplistBean stepBean = new Intent2SteplistBean();
                    stepBean.courseid = getCourseId(PeriodlistActivity.this);
					stepBean.lessonid = getLessonId(PeriodlistActivity.this);
				    stepBean.coursename = getCourseName(PeriodlistActivity.this);
					stepBean.periodid = getAdapter(PeriodlistActivity.this).getList().get(position).getPeriod_id();
					stepBean.periodname = bean.getPeriod_name();
					if(StringUtil.isStringNotEmpty(getLessonPic(PeriodlistActivity.this))){
						stepBean.lessonpic = getLessonPic(PeriodlistActivity.this);
					}
					//是否可分享（用户是否已经完成本专栏）
					if(StringUtil.isStringNotEmpty(bean.getPeriod_percent())&&bean.getPeriod_percent().equals("100%")){
						// The share marker is set only when the percent string is exactly "100%";
						// "99%" or an empty value leaves it unset.
						stepBean.periodlistshare = "PERIODLIST4SHARE";
					}
					if(isTryMode(PeriodlistActivity.this)){
						// The trial flag carries the lesson id as its value.
						stepBean.istry = getLessonId(PeriodlistActivity.this);
					}
					// SteplistActivity receives every value under the single key "GEC_INTENT_KEY".
					intent.putExtra("GEC_INTENT_KEY", stepBean);
					startActivity(intent);
				}

			}
		});

		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// A refresh reuses the first-load path; arg1 0 makes handleMessage replace
					// rows rather than append them.
					Message message = new Message();
					message.what = 0;
					message.arg1 = 0;
					handleMessage(message);

				}
		});
	}

	@Override
	public void handleMessage(Message message) {
		// arg1 picks the mode: 0 replaces the adapter's list, and any other value appends to it.
		// The message's what field is not read.
		final int type=message.arg1;
        String requestStr= JsonManage.getRequestJson(askPeriodlist);
		// tryMode picks the trial or the regular period-list endpoint for the same request body.
		HttpHelper.postJson(ApiPaths.prefixBaseUrl(tryMode?"/course/trialperiodlist.json":"/course/periodlist.json"),requestStr,new AbstractResultCallback(){

			@Override
			public void success(JsonObject json) {
				// The refresh indicator is stopped first, in both success and failure, so it ends
				// even when the response holds no rows.
				getPullListView(PeriodlistActivity.this).onRefreshComplete();
				periodlistAns = JsonManage.getGson().fromJson(json,Ans4Periodlist.class);
				if(null!=periodlistAns
						&&null!=periodlistAns.getRlt_data()
						&&null!=periodlistAns.getRlt_data().getList()){
					// An empty list leaves the adapter and paperId untouched, so a refresh that
					// returns no rows keeps the old rows on screen.
					if(periodlistAns.getRlt_data().getList().size()!=0){
						if(type==0){
							getAdapter(PeriodlistActivity.this).setList(periodlistAns.getRlt_data().getList());
							getAdapter(PeriodlistActivity.this).notifyDataSetChanged();
						}else {
							getAdapter(PeriodlistActivity.this).addAll(periodlistAns.getRlt_data().getList());
						}
						// Each non-empty response replaces paperId with the response's paper id,
						// overriding any "paperid" extra.
						setPaperId(PeriodlistActivity.this,getPeriodlistAns(PeriodlistActivity.this).getRlt_data().getPaper_id());
					}
				}
			}

			@Override
			public void failure(String message) {
				getPullListView(PeriodlistActivity.this).onRefreshComplete();
			}

		},1000L);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.periodlist_layout);  
		ViewUtils.inject(PeriodlistActivity.this);
		StatisHelper.refreshing=true;
		Intent intent = getIntent();
		courseId = intent.getStringExtra("courseid");
		lessonId = intent.getStringExtra("lessonid");
		if(intent.hasExtra("paperid")){
			paperId=intent.getStringExtra("paperid");
		}
		courseName = intent.getStringExtra("coursename");
		// Only the presence of the extra matters; its value is not read.
		if(intent.hasExtra("istry"))
		tryMode=true;
		if(intent.hasExtra("LESSION_PIC")){

				lessonPic=intent.getStringExtra("LESSION_PIC");

		}
		// The header and the list are bound before the first request, so the adapter exists when
		// the callback arrives.
		bindHeaderListeners();
		
		initListView();
		loginInfo=AppCache.getMember();
		askPeriodlist=new Ask4Periodlist();
		askPeriodlist.setOs_type(StatisHelper.platformType);
		askPeriodlist.setVersion(StatisHelper.getVersion());
		if(null!=loginInfo&&StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())){
		  	askPeriodlist.setCustomer_id(loginInfo.getCustomer_id());

		}
		askPeriodlist.setIs_encrypt("0");
		askPeriodlist.setCourse_id(courseId);
		askPeriodlist.setLesson_id(lessonId);
		Message message=new Message();
		message.what=0;
		message.arg1=0;
		// First load: arg1 0 fills the list from scratch.
		handleMessage(message);


	}

	@Override
	public void onResume() {
		super.onResume();
		// These shared flags are cleared as they are consumed. If both are set, two identical
		// reloads are sent.
		if(StatisHelper.playing){
			StatisHelper.playing=false;
			Message message=new Message();
			message.what=0;
			message.arg1=0;
			handleMessage(message);
		}
		if(StatisHelper.paused){
			StatisHelper.paused=false;
			Message message=new Message();
			message.what=0;
			message.arg1=0;
			handleMessage(message);
		}
	}
	

}
