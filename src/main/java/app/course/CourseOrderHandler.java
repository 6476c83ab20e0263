/*
 * Decides which screen a course tap opens from the user's order state for that course.
 * queryCourseOrder opens course details at once when no member is cached. Otherwise it shows the
 * loading dialog and starts an order query. The server reply comes back through onSuccessAfterNet
 * or onFailuerAfterNet, which branch on the API path and dismiss the dialog for either path.
 * dispatchOrder picks the target from course_order_status, and a timed-out pending order triggers
 * a cancel request whose success reply opens course details.
 */
package app.course;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.course.ui.LoadingHelper;
import app.widget.ToastUtil;
import app.util.AppCache;

/**
 * 处理课程订单 统一入口
 */
public class CourseOrderHandler implements INetinfoListener, IGxtConstants {
	
	/**
	 * Created with this handler as its listener, so replies to both requests come back to the two
	 * callbacks of this class.
	 */
	public CourseNetInfoDoer netInfoDoer = new CourseNetInfoDoer(this);
	
	public Context context;
	
	public LoadingHelper loadingDialog;
	
	public CourseOrderHandler(Context context){
		this.context = context;
		loadingDialog = new LoadingHelper(context);
	}

	/**
	 * 查询课程订单；未登录时直接进入课程详情
	 * @param courseid 课程id
	 */
	public void queryCourseOrder(String courseid) {
		if (AppCache.getMember() == null) {
			Intent intent = new Intent(context, CoursedetaisActivity.class);
			intent.putExtra("courseid",courseid);
			context.startActivity(intent);
			return ;
		}
		// The dialog stays up until a reply for the order query arrives; each handled callback
		// path dismisses it.
		loadingDialog.show();
		netInfoDoer.handleQrycourseorder(courseid);
	}

	@Override
	public void onSuccessAfterNet(String api, Object outputParam, Object otherParams) {
		switch(api){
			// Only reached after dispatchOrder sent a cancel request for a timed-out order; the
			// cancelled course's id and name are forwarded to the details screen.
			case "/course/cancleorder.json":{
				loadingDialog.dismiss();
				Query4CourseCancleBean bean =(Query4CourseCancleBean)outputParam;

				Intent intent = new Intent(context, CoursedetaisActivity.class);
				intent.putExtra("courseid", bean.m_courseid);
				intent.putExtra("coursename", bean.m_coursename);		
				intent.putExtra("courserage", bean.m_courseage);	
				context.startActivity(intent);
			}break;
			case "/course/qrycourseorder.json":{				
				// The cast assumes the net layer delivers a Query4orderBean for this path.
				Query4orderBean bean = (Query4orderBean)outputParam;
				dispatchOrder(bean);
			}break;
		}
	}

	private void dispatchOrder(Query4orderBean bean) {
		String course_order_status = bean.course_order_status;
		String courseid = bean.courseid;
		String coursename = bean.coursename;
		String order_id = bean.order_id;
		String left_second = bean.left_second;
		loadingDialog.dismiss();     
		// Status "-1" opens details, "2" shows a toast, "0" is a pending order, and every other
		// value opens the course list.
		switch(course_order_status){
			case "-1":{//进入课程详情
				Intent intent = new Intent(context,CoursedetaisActivity.class);
				intent.putExtra("courseid", courseid);
				intent.putExtra("coursename", coursename);
				context.startActivity(intent);
			};break;
			case "2":{//课程已过期
				ToastUtil.show(context, "课程已过期");
			};break;
			case "0":{
				// left_second must be a decimal integer string for Integer.valueOf; zero still
				// counts as waiting, so "0" opens the wait screen while "-3" sends a cancel
				// request.
				if (Integer.valueOf(left_second) >= 0) {//等待确认
					Intent intent = new Intent(context,CourseorderwaitActivity.class);
					intent.putExtra("courseid", courseid);
					intent.putExtra("coursename", coursename);
					context.startActivity(intent);
				}else{//已超时，取消订单
					// The reply to this request arrives in onSuccessAfterNet under the cancel
					// path, which then opens course details.
					netInfoDoer.handleCanclecourseorder(courseid, coursename, "",order_id);
				}
			};break;
			default:{//跳转到课程列表
				CourseDetaiListActivity.launch(context, courseid, coursename, null, bean.show_lesson);
			};break;
		}
	}

	@Override
	public void onFailuerAfterNet(String api,String status, String msg, Object otherParams) {		
		loadingDialog.dismiss();
		switch (api) {			
			case "/course/qrycourseorder.json": {
				// Only status "01" (whitespace trimmed) opens details, and otherParams is used as
				// the course id string; any other failure just closes the dialog.
				if(status.trim().equals("01")){
					Intent intent = new Intent(context, CoursedetaisActivity.class);
					intent.putExtra("courseid",(String) otherParams);
					context.startActivity(intent);
				}
			};break;
		}
	}
	
}
