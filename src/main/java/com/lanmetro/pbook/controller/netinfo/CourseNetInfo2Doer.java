/*
 * Sends course requests to the server and hands every outcome to a single listener. The requests
 * cover course details, music lists, orders, period lists, scan orders, scanned-book lookups,
 * service payment, and study-time and study-info uploads. Each method builds a request from
 * Ask4TrueInfo, platform type and version, and sometimes the cached member's customer id. It posts
 * the request, then calls onSuccessAfterNet or onFailuerAfterNet, keyed by the endpoint path. Most
 * methods map the response into a Gson bean through HttpHelper.postJson. net4courseorder and
 * net4servicepay instead build org.json objects, send them via HttpRequestHelper.sendPostJson and
 * check rlt_code themselves. Every failure report carries the code "-10".
 */
package com.lanmetro.pbook.controller.netinfo;

import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.lanmetro.pbook.bean.activity.scancoursebook.Ask4scancoursebookBean;
import com.lanmetro.pbook.bean.course.Ans4BriviVelList;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.bean.course.Ask4BriviVelList;
import com.lanmetro.pbook.bean.course.Ask4Coursedetails;
import com.lanmetro.pbook.bean.course.Ask4Periodlist;
import com.lanmetro.pbook.bean.course.coursescan.Ans4ScanOrderBean;
import com.lanmetro.pbook.bean.course.coursescan.Ask4ScanOrderBean;
import com.lanmetro.pbook.bean.course.statis.Ans4UploadStudyInfoBean;
import com.lanmetro.pbook.bean.course.statis.Ask4UploadStudyInfoBean;
import com.lanmetro.pbook.bean.request.Ask4StudytimeBean;
import com.lanmetro.pbook.bean.response.Ans4StudytimeBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import org.json.JSONObject;

/**
 * Holds no request state of its own, so one instance can issue any number of these calls; results
 * are told apart only by the endpoint path passed as the listener's first argument.
 */
public class CourseNetInfo2Doer implements IGxtConstants{
	/**
	 * Receives every result and every failure from all methods here, including from asynchronous
	 * callbacks, so it must be set to a non-null listener before any net4 method is called.
	 */
	public INetinfoListener jjRLTListener;
	
	public CourseNetInfo2Doer(INetinfoListener listener){
		this.jjRLTListener = listener;
	}

	/**
	 * Requests details for jjInfo4Ask.courseid and delivers an Ans4Coursedetails bean on success.
	 */
	public void net4coursedetails(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4Coursedetails jjAsk = new Ask4Coursedetails();
			jjAsk.setCourse_id(jjInfo4Ask.courseid);
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			LoginBackVo member = AppCache.getMember();
			// The customer id is sent only when a member is cached and both its phone and id are
			// non-empty; a member with an id but no phone is sent as anonymous, with customer_id
			// left unset.
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}

			// Every request in this class sends is_encrypt as "0".
			jjAsk.setIs_encrypt("0");
			final String ask = JsonManage.getRequestJson(jjAsk);
			
			// The path is expanded by ApiPaths.prefixBaseUrl, while the listener gets the bare
			// path, so the listener must match on the short form such as
			// "/course/coursedetail.json".
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/coursedetail.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					// The shared Gson from JsonManage maps the whole response object into the
					// bean, so a field missing from the response simply stays at its default
					// value.
					Ans4Coursedetails jjAns = JsonManage.getGson().fromJson(asb, Ans4Coursedetails.class);
					// The third listener argument is null in every call in this class.
					jjRLTListener.onSuccessAfterNet("/course/coursedetail.json", jjAns,null); 
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/coursedetail.json", "-10", errInfo,null);
				}

			}, 1000L);
	 	 } catch (Exception e) {
	 		jjRLTListener.onFailuerAfterNet("/course/coursedetail.json", "-10", "网络异常",null);
	 	}
	
	}

	/**
	 * Fetches one page of the course music list; jjInfo4Ask.count is the page size and
	 * jjInfo4Ask.page the page id, both passed through unchecked.
	 */
	public void net4coursemusiclist(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4BriviVelList jjAsk = new Ask4BriviVelList();
			jjAsk.setCount(jjInfo4Ask.count);
			jjAsk.setPage_id(jjInfo4Ask.page);
			jjAsk.setIs_encrypt("0");
			
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			
			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}

			final String ask = JsonManage.getRequestJson(jjAsk);
			
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/coursemusiclist.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4BriviVelList jjAns = JsonManage.getGson().fromJson(asb, Ans4BriviVelList.class);
					jjRLTListener.onSuccessAfterNet("/course/coursemusiclist.json", jjAns,null); 
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/coursemusiclist.json", "-10", errInfo,null);
				}

			}, 1000L);
	 	 } catch (Exception e) {
	 		jjRLTListener.onFailuerAfterNet("/course/coursemusiclist.json", "-10", "网络异常",null);
	 	}
	
	}	
	
	/**
	 * Places a course order for courseid plus packageid. Unlike the bean-based methods, it also
	 * sends customer_phone, and it hands the listener the raw rlt_data string instead of a bean.
	 */
	public void net4courseorder(Ask4TrueInfo jjInfo4Ask){
		try {
			final JSONObject jjAsk = new JSONObject();
			LoginBackVo member = AppCache.getMember();
			// If the member check fails, neither customer key is put, so the server receives an
			// order with no customer fields at all.
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.put("customer_phone", member.getCustomer_phone());
					jjAsk.put("customer_id", member.getCustomer_id());
				}
			}
			jjAsk.put("version", StatisHelper.getVersion());
			jjAsk.put("os_type", StatisHelper.platformType);
			
			jjAsk.put("course_id", jjInfo4Ask.courseid);
			jjAsk.put("package_id", jjInfo4Ask.packageid);
			jjAsk.put("is_encrypt", "0");
			
			// Passed as the last argument to sendPostJson; the bean-based methods pass 1000L to
			// HttpHelper.postJson instead.
			int maxWaitTime = 10000;
			
			// 去掉嵌套JSON外层的引号和转义符
			final String ask = jjAsk.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			
			HttpRequestHelper.sendPostJson("/course/courseorder.json",ask, new FileUploadCallback<Object>() {

				@Override
				public void postFileResult(Object result, String method,
						String typeStr) {
						try{
						// Only an rlt_code of "00" after trimming counts as success. A missing
						// rlt_code, or a result that is not a JSONObject, throws and is caught
						// below as a network error.
						if(!((JSONObject)result).getString("rlt_code").trim().equals("00")){
							// Prefers the server's rlt_msg text; without it, a fixed retry-later
							// message is used.
							if(((JSONObject)result).has("rlt_msg")){
								String msg= ((JSONObject)result).getString("rlt_msg");
								jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10",msg,null); 
							}else{
								jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10","服务器响应失败，请稍后再试~",null); 
							}
						}else{
							// The listener receives rlt_data as a String and must parse it itself.
							String body = ((JSONObject)result).getString("rlt_data");
							jjRLTListener.onSuccessAfterNet("/course/courseorder.json", body,null); 
						}
						}catch(Exception e){
							jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10","网络异常",null); 
						}
					}

				@Override
				public void onFailure(String error) {
					// The transport's error text is discarded here and replaced with the fixed
					// message, unlike net4servicepay, which forwards it.
					jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10","网络异常",null); 
				}
					
				
			}, null,maxWaitTime);
	 	 } catch (Exception e) {
	 		jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10","网络异常",null); 
	 	}
	}
	
	/**
	 * Lists the periods of courseid and delivers an Ans4Periodlist bean.
	 */
	public void net4periodlist(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4Periodlist jjAsk = new Ask4Periodlist();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			jjAsk.setIs_encrypt("0");
			
			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			
			jjAsk.setCourse_id(jjInfo4Ask.courseid);
			// lesson_id is sent only for a non-empty extradotype; otherwise the field stays unset
			// and the request covers the whole course.
			if(StringUtil.isStringNotEmpty(jjInfo4Ask.extradotype)){
				jjAsk.setLesson_id(jjInfo4Ask.extradotype);
			}
			
			final String ask = JsonManage.getRequestJson(jjAsk);
			
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/periodlist.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4Periodlist jjAns = JsonManage.getGson().fromJson(asb, Ans4Periodlist.class);
					jjRLTListener.onSuccessAfterNet("/course/periodlist.json", jjAns,null); 
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/periodlist.json", "-10", errInfo,null);
				}

			}, 1000L);
	 	 } catch (Exception e) {
	 		jjRLTListener.onFailuerAfterNet("/course/periodlist.json", "-10", "网络异常",null);
	 	}
	
	
	}	

	/**
	 * Creates a scan order for courseid with the coupon code string as given and delivers an
	 * Ans4ScanOrderBean.
	 */
	public void net4scanorder(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4ScanOrderBean jjAsk = new Ask4ScanOrderBean();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());

			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			jjAsk.setIs_encrypt("0");

			jjAsk.setCourse_id(jjInfo4Ask.courseid);
			jjAsk.setCoupon_code_str(jjInfo4Ask.couponcodestr);
			final String ask = JsonManage.getRequestJson(jjAsk);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/courseorderforscan.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4ScanOrderBean jjAns = JsonManage.getGson().fromJson(asb, Ans4ScanOrderBean.class);
					jjRLTListener.onSuccessAfterNet("/course/courseorderforscan.json", jjAns,null);
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/courseorderforscan.json", "-10", errInfo,null);
				}

			}, 1000L);
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/course/courseorderforscan.json", "-10", "网络异常",null);
		}
	}

	/**
	 * Looks up a course book from a scanned code, delivering an Ans4scancoursebookBean.
	 */
	public void net4scancoursebook(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4scancoursebookBean jjAsk = new Ask4scancoursebookBean();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			jjAsk.setIs_encrypt("0");

			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			// extradotype is reused as the book code and set even when empty or null, unlike
			// net4periodlist, which checks it first.
			jjAsk.setBook_code(jjInfo4Ask.extradotype);
			final String ask = JsonManage.getRequestJson(jjAsk);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/getcoursebookforscan.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4scancoursebookBean jjAns = JsonManage.getGson().fromJson(asb, Ans4scancoursebookBean.class);
					jjRLTListener.onSuccessAfterNet("/course/getcoursebookforscan.json", jjAns,null);
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/getcoursebookforscan.json", "-10", errInfo,null);
				}

			}, 1000L);
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/course/getcoursebookforscan.json", "-10", "网络异常",null);
		}
	}

	// 获取支付ID
	public void net4servicepay(Ask4TrueInfo jjInfo4Ask){
		// The outer catch covers request building; its message comes from the neterr_toast string
		// resource, not fixed text.
		try {
			// The member is used without a null check, so with no cached member the first put
			// throws and the catch below reports neterr_toast.
			LoginBackVo member = AppCache.getMember();
			final JSONObject jjAsk = new JSONObject();
			// Both customer fields are sent as they are, even if empty, since no isStringNotEmpty
			// check is made here.
			jjAsk.put("customer_phone", member.getCustomer_phone());
			jjAsk.put("customer_id", member.getCustomer_id());
			jjAsk.put("version", StatisHelper.getVersion());
			jjAsk.put("os_type", StatisHelper.platformType);

			jjAsk.put("service_id", jjInfo4Ask.serviceid);
			// service_type is always "10"; only service_id varies per call.
			jjAsk.put("service_type", "10");
			jjAsk.put("is_encrypt", "0");

			// Applies the same quote and backslash stripping as net4courseorder; see the worked
			// example there.
			final String ask = jjAsk.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequestHelper.sendPostJson("/servicepay/servicepay.json",ask, new FileUploadCallback<Object>() {

				@Override
				public void postFileResult(Object result, String method,
										   String typeStr) {
					try{
						// Same "00" success rule as net4courseorder, but a missing rlt_msg falls
						// back to the neterr_toast resource string.
						if(!((JSONObject)result).getString("rlt_code").trim().equals("00")){
							if(((JSONObject)result).has("rlt_msg")){
								String msg= ((JSONObject)result).getString("rlt_msg");
								jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10",msg,null);
							}else{
								jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", ApplicationController.getInstance().getResources().getString(R.string.neterr_toast),null);
							}
						}else{
							// rlt_data must be a nested JSON object here, not a string. Each of
							// the four getString calls throws if its key is absent, which sends
							// the whole result to the catch below.
							JSONObject rltData = ((JSONObject)result).getJSONObject("rlt_data");

							Ans4servicepay jjAns = new Ans4servicepay();
							jjAns.setCustomer_id(rltData.getString("customer_id"));
							jjAns.setPay_id(rltData.getString("pay_id"));
							jjAns.setPay_reason(rltData.getString("pay_reason"));
							jjAns.setPay_value(rltData.getString("pay_value"));

							// Delivers an Ans4servicepay bean filled by hand rather than by Gson.
							jjRLTListener.onSuccessAfterNet("/servicepay/servicepay.json", jjAns,null);
						}
					}catch(Exception e){
						jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10",ApplicationController.getInstance().getResources().getString(R.string.neterr_toast),null);
					}
				}

				@Override
				public void onFailure(String error) {
					// Forwards the transport's own error text to the listener unchanged.
					jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10",error,null);
				}


			}, null,10000);

		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", ApplicationController.getInstance().getResources().getString(R.string.neterr_toast),null);
		}
	}

	/**
	 * Uploads jjInfo4Ask.studytimelist as given and delivers an Ans4StudytimeBean.
	 */
	public void net4studytime(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4StudytimeBean jjAsk = new Ask4StudytimeBean();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			jjAsk.setIs_encrypt("0");

			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			jjAsk.setStudytimelist(jjInfo4Ask.studytimelist);
			final String ask = JsonManage.getRequestJson(jjAsk);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/studytime.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4StudytimeBean jjAns = JsonManage.getGson().fromJson(asb, Ans4StudytimeBean.class);
					jjRLTListener.onSuccessAfterNet("/course/studytime.json", jjAns,null);
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/studytime.json", "-10", errInfo,null);
				}

			}, 1000L);
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/course/studytime.json", "-10", "网络异常",null);
		}
	}

	/**
	 * Uploads jjInfo4Ask.studyinfolist and delivers an Ans4UploadStudyInfoBean; is_encrypt is set
	 * after the member check here, which does not change the request.
	 */
	public void net4uploadstudyinfo(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4UploadStudyInfoBean jjAsk = new Ask4UploadStudyInfoBean();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());

			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			jjAsk.setIs_encrypt("0");

			jjAsk.setStudyinfolist(jjInfo4Ask.studyinfolist);
			final String ask = JsonManage.getRequestJson(jjAsk);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/uploadstudyinfo.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4UploadStudyInfoBean jjAns = JsonManage.getGson().fromJson(asb, Ans4UploadStudyInfoBean.class);
					jjRLTListener.onSuccessAfterNet("/course/uploadstudyinfo.json", jjAns,null);
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/uploadstudyinfo.json", "-10", errInfo,null);
				}

			}, 1000L);
			} catch (Exception e) {
				jjRLTListener.onFailuerAfterNet("/course/uploadstudyinfo.json", "-10", "网络异常",null);
		}		
	}

	/**
	 * Builds the same request as net4periodlist and parses the same Ans4Periodlist bean, but posts
	 * to the trial endpoint, so the listener can tell trial results apart only by the path
	 * "/course/trialperiodlist.json".
	 */
	public void net4tryperiodlist(Ask4TrueInfo jjInfo4Ask){
		try {
			final Ask4Periodlist jjAsk = new Ask4Periodlist();
			jjAsk.setOs_type(StatisHelper.platformType);
			jjAsk.setVersion(StatisHelper.getVersion());
			jjAsk.setIs_encrypt("0");
			
			LoginBackVo member = AppCache.getMember();
			if(member != null) {
				if(StringUtil.isStringNotEmpty(member.getCustomer_phone()) && StringUtil.isStringNotEmpty(member.getCustomer_id())) {
					jjAsk.setCustomer_id(member.getCustomer_id());
				}
			}
			
			jjAsk.setCourse_id(jjInfo4Ask.courseid);
			// As in net4periodlist, lesson_id is set only for a non-empty extradotype.
			if(StringUtil.isStringNotEmpty(jjInfo4Ask.extradotype)){
				jjAsk.setLesson_id(jjInfo4Ask.extradotype);
			}
			
			final String ask = JsonManage.getRequestJson(jjAsk);
			
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/trialperiodlist.json"), ask, new AbstractResultCallback(){
				@Override
				public void success(final JsonObject asb) {
					Ans4Periodlist jjAns = JsonManage.getGson().fromJson(asb, Ans4Periodlist.class);
					jjRLTListener.onSuccessAfterNet("/course/trialperiodlist.json", jjAns,null); 
				}
				@Override
				public void failure(String errInfo) {
					jjRLTListener.onFailuerAfterNet("/course/trialperiodlist.json", "-10", errInfo,null);
				}

			}, 1000L);
	 	 } catch (Exception e) {
	 		jjRLTListener.onFailuerAfterNet("/course/trialperiodlist.json", "-10", "网络异常",null);
	 	}
	
	
	}	
	
}
