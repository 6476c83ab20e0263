/*
 * Builds requests for column ("specol") and reading-paper endpoints, posts them, and reports each
 * outcome to an INetinfoListener keyed by endpoint path. The net4 methods read an Ask4TrueInfo
 * filled from NetAskAnsDoer's table. They fill a request bean with platform, version, is_encrypt
 * "0" and the caller's fields, serialize it with JsonManage, and parse a reply into a response
 * bean with Gson. The handle methods build a JSONObject by hand and judge the reply by its
 * rlt_code. Transport failures and exceptions raised while building a net4 request reach the
 * listener with code "-10".
 */
package com.lanmetro.pbook.controller.netinfo;

import app.logging.Logger;
import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpetypelistBean;
import com.lanmetro.pbook.bean.activity.specol.Ask4GetspetypelistBean;
import com.lanmetro.pbook.bean.activity.specol.Ask4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.Ask4SpecollistBean;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.bean.request.NewspaperListRequest;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import org.json.JSONObject;

public class SpecolNetInfoDoer implements IGxtConstants{
    // 与界面交互监听对象
    public INetinfoListener jjRLTListener;
    /**
     * A public constructor taking one INetinfoListener is the signature NetAskAnsDoer looks up
     * reflectively. The listener receives every result, with the endpoint path as first argument
     * to tell requests apart.
     */
    public SpecolNetInfoDoer(INetinfoListener niListener){
        this.jjRLTListener = niListener;
    }

    /*
     * 专栏列表
     */
    public void net4specollist(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4SpecollistBean bean = new Ask4SpecollistBean();
            bean.setOs_type(StatisHelper.platformType);
            bean.setVersion(StatisHelper.getVersion());
            LoginBackVo loginBack = AppCache.getMember();
            // customer_id is sent only when a member is cached with both phone and id non-empty;
            // otherwise the request goes out without it.
            if(loginBack!=null&&StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())&&StringUtil.isStringNotEmpty(loginBack.getCustomer_id()))
            {
            	bean.setCustomer_id(loginBack.getCustomer_id());
            }
            // count and page come from the "page.count" table entry, i.e. argument positions 0 and
            // 1. A null ask4TrueInfo throws here and is reported through the catch below.
            bean.setCount(ask4TrueInfo.count);
            bean.setPage_id(ask4TrueInfo.page);
            bean.setIs_encrypt("0");
            
            String bodyJson = JsonManage.getRequestJson(bean);

            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/specol/specollist.json"), bodyJson, new AbstractResultCallback() {

                @Override
                public void failure(String s) {
                    // Transport-level failure: message s is forwarded unchanged with code "-10"
                    // and no extra data.
                    jjRLTListener.onFailuerAfterNet("/specol/specollist.json", "-10", s,null);
                }

                @Override
                public void success(JsonObject jsonObject) {
                	Ans4SpecollistBean ans4Spec; // bean类
                	// Gson maps the whole reply object onto the response bean; fields the reply
                	// lacks stay at their defaults.
                	ans4Spec = JsonManage.getGson().fromJson(jsonObject, Ans4SpecollistBean.class);
                    jjRLTListener.onSuccessAfterNet("/specol/specollist.json", ans4Spec,null);
                }
            }, 1000L);

        } catch (Exception e) {
        	// Any exception while building or sending, including a null ask4TrueInfo, becomes a
        	// "-10" failure with a fixed message.
        	jjRLTListener.onFailuerAfterNet("/specol/specollist.json", "-10","网络异常", null);
        }
    }
    /**
     * 专栏详情
     * @param ask4TrueInfo
     */
    public void net4specoldetails(final Ask4TrueInfo ask4TrueInfo) {
        try {
        	Ask4SpecoldetailsBean bean = new Ask4SpecoldetailsBean();
            // specolid is the only argument the "specoldetails.specolid" entry carries.
            bean.setSpecol_id(ask4TrueInfo.specolid);
            bean.setOs_type(StatisHelper.platformType);
            bean.setIs_encrypt("0");
            bean.setVersion(StatisHelper.getVersion());
            LoginBackVo loginBack = AppCache.getMember();
            if(loginBack!=null&&StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())&&StringUtil.isStringNotEmpty(loginBack.getCustomer_id()))
            {
            	bean.setCustomer_id(loginBack.getCustomer_id());
            }
            
            String bodyJson = JsonManage.getRequestJson(bean);

            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/specol/specoldetail.json"), bodyJson, new AbstractResultCallback() {

                @Override
                public void failure(String s) {
                    jjRLTListener.onFailuerAfterNet("/specol/specoldetail.json", "-10", s,null);
                }

                @Override
                public void success(JsonObject jsonObject) {
                	Ans4SpecoldetailsBean ans4Spec; // bean类
                	ans4Spec = JsonManage.getGson().fromJson(jsonObject, Ans4SpecoldetailsBean.class);
                    jjRLTListener.onSuccessAfterNet("/specol/specoldetail.json", ans4Spec,null);
                }
            }, 1000L);

        } catch (Exception e) {

            jjRLTListener.onFailuerAfterNet("/specol/specoldetail.json", "-10","网络异常", null);
        }
    }
/**
 * 可以下载的文章类别列表
 * @param ask4TrueInfo
 */
    public void net4getspetypelist(final Ask4TrueInfo ask4TrueInfo) {
        try {
        	Ask4GetspetypelistBean bean = new Ask4GetspetypelistBean();
            bean.setOs_type(StatisHelper.platformType);
            bean.setVersion(StatisHelper.getVersion());
            LoginBackVo loginBack = AppCache.getMember();
            if(loginBack!=null&&StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())&&StringUtil.isStringNotEmpty(loginBack.getCustomer_id()))
            {
            	bean.setCustomer_id(loginBack.getCustomer_id());
            }
            bean.setIs_encrypt("0");
            bean.setSpecol_id(ask4TrueInfo.specolid);
            // is_trial is set only for the exact value "1"; "0", empty or null leave the bean's
            // trial field unset.
            if(StringUtil.isStringNotEmpty(ask4TrueInfo.istrial)&&ask4TrueInfo.istrial.equals("1")){
            	bean.setIs_trial(ask4TrueInfo.istrial);
            }
            String bodyJson = JsonManage.getRequestJson(bean);

            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/specol/getspetypelist.json"), bodyJson, new AbstractResultCallback() {

                @Override
                public void failure(String s) {
                    jjRLTListener.onFailuerAfterNet("/specol/getspetypelist.json", "-10", s,null);
                }

                @Override
                public void success(JsonObject jsonObject) {
                	Ans4SpetypelistBean ans4Spec; // bean类
                	ans4Spec = JsonManage.getGson().fromJson(jsonObject, Ans4SpetypelistBean.class);
                    jjRLTListener.onSuccessAfterNet("/specol/getspetypelist.json", ans4Spec,null);
                }
            }, 1000L);

        } catch (Exception e) {

            jjRLTListener.onFailuerAfterNet("/specol/getspetypelist.json", "-10","网络异常", null);
        }
    }
    
    /**
     * Queries the order state of one column for the cached member. The parameter is sent as
     * specol_id and is echoed as the extra argument of each failure callback.
     */
    public void handleQrycourseorder(final String m_courseid) {
		try {
			JSONObject reqJsonObj = new JSONObject();
			// With no cached member, getCustomer_phone on the next line throws. The empty outer
			// catch absorbs it and the listener gets no callback.
			LoginBackVo loginBack = AppCache.getMember();

			reqJsonObj.put("customer_phone", loginBack.getCustomer_phone());


			reqJsonObj.put("customer_id", loginBack.getCustomer_id());
			reqJsonObj.put("version", StatisHelper.getVersion());


			reqJsonObj.put("os_type", StatisHelper.platformType);
			reqJsonObj.put("specol_id", m_courseid);

			reqJsonObj.put("is_encrypt", "0");
			// The replace chain removes every backslash and the quotes around any string value
			// that starts with { or ends with }. A value holding JSON text therefore goes out as a
			// nested object: "k":"{\"a\":1}" becomes "k":{"a":1}.
			String reqJson = reqJsonObj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			// A transport failure is reported to the listener with the "-10" code.
			HttpRequestHelper.sendPostJson("/specol/qryspecolorder.json", reqJson, new FileUploadCallback<Object>(){
				@Override
				public void onFailure(String msg) {
					if(jjRLTListener!=null){
						jjRLTListener.onFailuerAfterNet("/specol/qryspecolorder.json", "-10", msg, m_courseid);
					}
				}
				@Override
				public void postFileResult(Object result, String type, String netType) {
					try {
						String rlt_code = ((JSONObject) result).getString("rlt_code");
						// "00" after trimming marks success; any other code is a business failure.
						if (!rlt_code.trim().equals("00")) {
							// A failure code without rlt_msg produces no callback at all before
							// the return.
							if (!((JSONObject) result).isNull("rlt_msg")) {
								String rlt_msg = ((JSONObject) result).getString("rlt_msg");
								if(jjRLTListener!=null){
									jjRLTListener.onFailuerAfterNet("/specol/qryspecolorder.json", rlt_code, rlt_msg, m_courseid);
								}
							}
							return;
						}
						

						// 专栏ID、订单状态、订单ID
						JSONObject jsonObj = (JSONObject) ((JSONObject) result).getJSONObject("rlt_data");
				
						// order_status, specol_id and specol_name are required: if one is missing,
						// getString throws, the catch only logs and the listener hears nothing.
						// order_id and left_second are optional and keep the bean's defaults when
						// absent or null.
						String order_status = jsonObj.getString("order_status");// 订单状态
						String specol_id = jsonObj.getString("specol_id");
						String specol_name = jsonObj.getString("specol_name");
						// The column's data is stored in Query4orderBean's course-named fields:
						// courseid, coursename and course_order_status.
						Query4orderBean bean = new Query4orderBean() ;
						bean.course_order_status=order_status;
						bean.courseid= specol_id;
						bean.coursename = specol_name;
						// 知道 了专栏ID、订单状态、订单ID
						if(!jsonObj.isNull("order_id"))
						bean.order_id = jsonObj.getString("order_id");
						if(!jsonObj.isNull("left_second"))
						bean.left_second = jsonObj.getString("left_second");
						// Success passes the bean with null extra data, whereas failures pass
						// m_courseid.
						jjRLTListener.onSuccessAfterNet("/specol/qryspecolorder.json",bean, null);	
					} catch (Exception e) {
						Logger.e(e);
					}

			
				}
			}, null, 10000);
		}

			catch (Exception e) {
		}

	}
    
    /**
     * Cancels a column order: m_courseid is sent as specol_id and m_commoninfo as order_id.
     * m_coursename and m_courseage are not sent; they are only copied into the result bean on
     * success.
     */
    public void handleCanclecourseorder(final String m_courseid,String m_coursename, String m_courseage,	String m_commoninfo) {
		try {
			JSONObject reqJsonObj = new JSONObject();
			// As in handleQrycourseorder, a missing cached member throws on the next line and the
			// empty catch leaves the listener without a callback.
			LoginBackVo loginBack = AppCache.getMember();

			reqJsonObj.put("customer_phone", loginBack.getCustomer_phone());


			reqJsonObj.put("customer_id", loginBack.getCustomer_id());

			reqJsonObj.put("version", StatisHelper.getVersion());


			reqJsonObj.put("os_type", StatisHelper.platformType);
			reqJsonObj.put("specol_id", m_courseid);

			reqJsonObj.put("order_id", m_commoninfo);
			reqJsonObj.put("is_encrypt", "0");
			String reqJson = reqJsonObj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequestHelper.sendPostJson("/specol/cancleorder.json", reqJson, new FileUploadCallback<Object>(){
				@Override
				public void onFailure(String msg) {
					if(jjRLTListener!=null){
						jjRLTListener.onFailuerAfterNet("/specol/cancleorder.json", "-10", msg, m_courseid);
					}
				}
				@Override
				public void postFileResult(Object result, String type, String netType) {
					try {

				
						String rlt_code = ((JSONObject) result).getString("rlt_code");


						// Same rule as the order query: "00" is success, and other codes are
						// forwarded only when rlt_msg is present.
						if (!rlt_code.trim().equals("00")) {
							if (!((JSONObject) result).isNull("rlt_msg")) {
								String rlt_msg = ((JSONObject) result).getString("rlt_msg");
								if(jjRLTListener!=null){
									jjRLTListener.onFailuerAfterNet("/specol/cancleorder.json", rlt_code, rlt_msg, m_courseid);
								}
							}
							return;
						}
				
			
				
					
						// Success carries no server data; the bean holds just the three values the
						// caller passed in.
						Query4CourseCancleBean bean = new Query4CourseCancleBean();
						bean.m_courseage = m_courseage;
						bean.m_courseid = m_courseid;
						bean.m_coursename = m_coursename;
						jjRLTListener.onSuccessAfterNet("/specol/cancleorder.json",bean, null);
				
			
					} catch (Exception e) {
						// A reply that is not a JSONObject or lacks rlt_code lands here and is
						// only printed; no callback follows.
						e.printStackTrace();

					}


			
				}
			}, null, 10000);

		}

			catch (Exception e) {
		}

	}
    /**
	 * s申请可以下载的试读文章列表
	 * @param ask4TrueInfo
	 */
	public void net4getpaperlist(final Ask4TrueInfo ask4TrueInfo) {
		try {
	
			// Requests one column's reading papers from /readingpaper/paperlist.json rather than a
			// specol path; the reply and any failure are keyed by that path.
			NewspaperListRequest bean = new NewspaperListRequest();
			bean.setOs_type(StatisHelper.platformType);
			bean.setVersion(StatisHelper.getVersion());
			// Same trial rule as net4getspetypelist: only the exact value "1" is sent.
			if(StringUtil.isStringNotEmpty(ask4TrueInfo.istrial)&&ask4TrueInfo.istrial.equals("1"))
			{
				bean.setIs_trial(ask4TrueInfo.istrial);
			}
			// pos is added only when paperpos has text; otherwise the field stays unset.
			if(app.helpers.CommonUtils.hasText(ask4TrueInfo.paperpos))
			{
				bean.setPos(ask4TrueInfo.paperpos);
			}
			bean.setIs_encrypt("0");

			LoginBackVo loginBack = AppCache.getMember();
			// Unlike the other requests here, this one sends the customer phone as well as the id
			// when a member is cached.
			if(loginBack!=null&&StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())&&StringUtil.isStringNotEmpty(loginBack.getCustomer_id()))
			{
				bean.setCustomer_phone(loginBack.getCustomer_phone());
				bean.setCustomer_id(loginBack.getCustomer_id());
			}
			// specolid, count, papertype and page are copied straight from the dispatch fields.
			bean.setSpecol_id(ask4TrueInfo.specolid);
			bean.setCount(ask4TrueInfo.count);
			bean.setPaper_type(ask4TrueInfo.papertype);
			bean.setPage_id(ask4TrueInfo.page);
			
			String bodyJson = JsonManage.getRequestJson(bean);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/readingpaper/paperlist.json"), bodyJson, new AbstractResultCallback() {

				@Override
				public void failure(String s) {
					jjRLTListener.onFailuerAfterNet("/readingpaper/paperlist.json", "-10", s,null);
				}

				@Override
				public void success(JsonObject jsonObject) {
					NewspaperListResponse ans4Spec; // bean类
					ans4Spec = JsonManage.getGson().fromJson(jsonObject, NewspaperListResponse.class);
					jjRLTListener.onSuccessAfterNet("/readingpaper/paperlist.json", ans4Spec,null);
				}
			}, 1000L);

		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/readingpaper/paperlist.json", "-10","网络异常", null);
		}
	}
	/**
	 * 我的专栏列表
	 * @param ask4TrueInfo
	 */
	public void net4getmypaperlist(final Ask4TrueInfo ask4TrueInfo) {
		try {

			// Reuses the column-list request and response beans but posts to
			// /specol/myspecollist.json. It reports under that path, so the listener can tell it
			// from net4specollist.
			Ask4SpecollistBean bean = new Ask4SpecollistBean();
			bean.setOs_type(StatisHelper.platformType);
			bean.setVersion(StatisHelper.getVersion());
			LoginBackVo loginBack = AppCache.getMember();
			if(loginBack!=null&&StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())&&StringUtil.isStringNotEmpty(loginBack.getCustomer_id()))
			{
				bean.setCustomer_id(loginBack.getCustomer_id());
			}
			bean.setIs_encrypt("0");
			bean.setCount(ask4TrueInfo.count);
			bean.setPage_id(ask4TrueInfo.page);
			String bodyJson = JsonManage.getRequestJson(bean);

			HttpHelper.postJson(ApiPaths.prefixBaseUrl("/specol/myspecollist.json"), bodyJson, new AbstractResultCallback() {

				@Override
				public void failure(String s) {
					jjRLTListener.onFailuerAfterNet("/specol/myspecollist.json", "-10", s,null);
				}

				@Override
				public void success(JsonObject jsonObject) {
					Ans4SpecollistBean ans4Spec; // bean类
					ans4Spec = JsonManage.getGson().fromJson(jsonObject, Ans4SpecollistBean.class);
					jjRLTListener.onSuccessAfterNet("/specol/myspecollist.json", ans4Spec,null);
				}
			}, 1000L);

		} catch (Exception e) {
			// Build or send errors, including a null ask4TrueInfo, are reported as "-10" with a
			// fixed message.
			jjRLTListener.onFailuerAfterNet("/specol/myspecollist.json", "-10","网络异常", null);
		}
	}

}
