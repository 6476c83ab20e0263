/*
 * Requests book data with hand-built org.json bodies sent through HttpRequestHelper.sendPostJson,
 * and reports each outcome to the INetinfoListener passed to the constructor. Both requests carry
 * version, os_type and is_encrypt "0". The lend-details request also needs a logged-in member
 * cached in AppCache and the lend id from the Ask4TrueInfo argument. Replies arrive in a
 * FileUploadCallback whose result is treated as a JSONObject holding rlt_data. The listener
 * receives a TypeBean list for the type list and a LibraryInformation for lend details, each keyed
 * by its endpoint path.
 */
package com.lanmetro.pbook.controller.netinfo;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.LibraryInformation;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.TypeBean;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookNetInfoDoer {
    /***********************************************************
     * 接口回调相关
     ************************************************************/
    public INetinfoListener jjRLTListener;

    /***********************************************************
     * 1。初始化
     ************************************************************/
    public BookNetInfoDoer(INetinfoListener jjRLTListener) {
        this.jjRLTListener = jjRLTListener;
    }

    /***********************************************************
     * 2.图书类别列表
     ************************************************************/
    public void net4getbooktypelist(Ask4TrueInfo aatTrueInfo){
       // Any exception thrown while building or sending the request drops to the outer catch,
       // which reports "-10" with the exception text.
       try{
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("version", StatisHelper.getVersion());
           jsonObject.put("os_type", StatisHelper.platformType);
           jsonObject.put("is_encrypt", "0");
           final String url_getbooktypelist= "/booktype/typelist.json";
           // Before sending, the serialised body is rewritten: a quote before "{" or after "}" is
           // dropped and every backslash is removed.
           HttpRequestHelper.sendPostJson(url_getbooktypelist, jsonObject.toString().replace("\"{", "{")
                           .replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                   new FileUploadCallback<Object>() {
                       @Override
                       public void onFailure(String message) {
                           jjRLTListener.onFailuerAfterNet("/booktype/typelist.json", "-10", message, null);

                       }
                       @Override
                       public void postFileResult(Object result, String backMessage,
                                                  String backBackMessage) {
                           try {
                               List<TypeBean> typeBeanList=new ArrayList<>();
                               TypeBean typebean=null;
                              // The result is cast to JSONObject, and rlt_data must be a nested
                              // object; otherwise getJSONObject throws and the failure path runs.
                              JSONObject  rlt_data=((JSONObject) result).getJSONObject("rlt_data");
                              // When rlt_data has no "types" key, the failure callback fires with "-10".
                              if(rlt_data.has("types")){
                                  JSONArray typearray=rlt_data.getJSONArray("types");
                                  // Each element must have all four string keys; one missing key
                                  // throws, and no partial list is delivered.
                                  for(int i=0;i<typearray.length();i++){
                                      typebean=new TypeBean();
                                      typebean.setType_desc(typearray.getJSONObject(i).getString("type_desc"));
                                      typebean.setType_pic(typearray.getJSONObject(i).getString("type_pic"));
                                      typebean.setType_name(typearray.getJSONObject(i).getString("type_name"));
                                      typebean.setBook_type(typearray.getJSONObject(i).getString("book_type"));
                                      typeBeanList.add(typebean);
                                  }
                                  // An empty types array still counts as success and delivers an
                                  // empty list.
                                  jjRLTListener.onSuccessAfterNet(url_getbooktypelist, typeBeanList, null);
                              }else{
                                  jjRLTListener.onFailuerAfterNet(url_getbooktypelist, "-10", "rlt_data has no types", null);
                              }
                           } catch (JSONException e) {
                               // JSON errors during parsing are reported as "-10" with the
                               // exception text.
                               jjRLTListener.onFailuerAfterNet(url_getbooktypelist, "-10", e.toString(), null);
                           }
                       }
                   },
                   null, 10000);
       }catch (Exception e){
           jjRLTListener.onFailuerAfterNet("/booktype/typelist.json", "-10", e.toString(), null);
       }
    }
    /***********************************************************
     * 3.绘本借阅详情
     ************************************************************/

    public void net4lenddetails(Ask4TrueInfo aatTrueInfo) {
        // In this method, server or parse failures inside the callback use "-11" with a fixed
        // message, while exceptions during setup fall to the outer catch as "-10".
        try {
            JSONObject jsonObject = new JSONObject();
            LoginBackVo member = AppCache.getMember();
            if(null==member){
                // With no cached member the method returns at once, and the listener gets neither
                // a success nor a failure.
                return;
            }
            jsonObject.put("customer_phone", member != null ? member.getCustomer_phone() : "15300000000");
            jsonObject.put("customer_id", member != null ? member.getCustomer_id() : "2");
            // lendid comes straight from the caller's Ask4TrueInfo; if it is null, org.json's put
            // removes the key instead of storing null.
            jsonObject.put("lend_id", aatTrueInfo.lendid);
            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);
            jsonObject.put("is_encrypt", "0");
            final String url_bookbenlenddetails = "bag/lenddetails.json";
            HttpRequestHelper.sendPostJson(url_bookbenlenddetails, jsonObject.toString(),
                    new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String message) {
                            // Transport failures are not told apart from bad replies: both give
                            // "-11" with the same fixed message.
                            jjRLTListener.onFailuerAfterNet(url_bookbenlenddetails, "-11", "无法获取到详情信息", null);
                        }

                        @Override
                        public void postFileResult(Object result, String backMessage,
                                                   String backBackMessage) {
                            try {
                                // A reply counts as valid only if rlt_code exists and equals "00"
                                // after trimming; for example, " 00 " passes, but "01" or a
                                // missing code fails.
                                if (!((JSONObject)result).has("rlt_code") || !((JSONObject)result).getString("rlt_code").trim().equals("00")) {
                                    jjRLTListener.onFailuerAfterNet(url_bookbenlenddetails, "-11", "无法获取到详情信息", null);
                                } else {

                                    // rlt_data is read as text so that JsonUtil can parse it
                                    // below.
                                    String json= ((JSONObject) result).getString("rlt_data");
                                    // An rlt_data that is absent as data, or the literal text
                                    // "null", is treated as no details.
                                    if(null != json && !json.equals("null")){
                                        //实体类绘本
                                        LibraryInformation libraryInformation = JsonUtil.fromJsonType(json, new TypeToken<LibraryInformation>(){}.getType());
                                        // The numbered title and photo pairs 1 to 3 are split into
                                        // three separate entries, in that order.
                                        List<LibraryInformation> bookDetailList=new ArrayList<>();
                                        LibraryInformation book=new LibraryInformation();
                                        book.setBook_photo(libraryInformation.getBook_photo1());
                                        book.setBook_title(libraryInformation.getBook_title1());
                                        LibraryInformation book1=new LibraryInformation();
                                        book1.setBook_title(libraryInformation.getBook_title2());
                                        book1.setBook_photo(libraryInformation.getBook_photo2());
                                        LibraryInformation book2=new LibraryInformation();
                                        book2.setBook_title(libraryInformation.getBook_title3());
                                        book2.setBook_photo(libraryInformation.getBook_photo3());
                                        bookDetailList.add(book);
                                        bookDetailList.add(book1);
                                        bookDetailList.add(book2);
                                        // The listener receives the parsed object itself, with its
                                        // numbered fields unchanged.
                                        jjRLTListener.onSuccessAfterNet(url_bookbenlenddetails, libraryInformation, null);
                                    }else {
                                        jjRLTListener.onFailuerAfterNet(url_bookbenlenddetails, "-11", "无法获取到详情信息", null);
                                    }

                                }
                            }catch(JSONException  e){
                                // A JSONException here, such as rlt_data missing after a "00"
                                // code, ends in the same "-11" failure.
                                jjRLTListener.onFailuerAfterNet(url_bookbenlenddetails, "-11", "无法获取到详情信息", null);
                            }
                        }

                    }, null, 10000);
        }catch(Exception exception){
			// Setup errors, such as a failed put, are reported as "-10" with the exception text.
			jjRLTListener.onFailuerAfterNet("bag/lenddetails.json", "-10", exception.toString(), null);
		}
    }
}
