/*
 * Binds the rows of a paper detail list that is backed by CommentList items. One kind of row hosts
 * a WebView preview of the paper, and the others show either a comment with its sub-comments or an
 * empty placeholder. Comment and placeholder rows stay unbound until the preview first finishes
 * loading, which the isWebFinish and isNeedRefresh flags track across binds. Likes, unlikes and
 * requests for more sub-comments are posted to the server through HttpRequestHelper and update the
 * bound CommentList and row in place. Other actions are sent to the owning screen as Handler
 * messages, and a static timestamp map on StatisHelper throttles repeated likes.
 */
package com.lanmetro.pbook.activity.specol.specolpagedetails;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.LanneNoActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtViewer;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.newspaper.PaperdetailBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.RadioBtnV2;

import app.radio.RadioService;

import app.util.DrawableUtil;

import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.ui.holder.ViewHolder;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import app.stats.StatisHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

import app.course.ui.LoadingHelper;

public class PaperCommentAdapter extends MyBaseAdapter<CommentList> {

    /**
     * When true, comment rows hide the thumbs-up area. The flag is read on each bind, so a change
     * shows only after the rows are rebound.
     */
    public boolean mIsTry = false;
    private RadioService m_service;
    private Context m_context;
    public RadioBtnV2 curRadioBtn;
    public TextView cur_info_agree_homepage_bottom;
    private Handler mhandler;
    /**
     * Set on the first finished page load. Until then setConvert returns early for placeholder and
     * comment rows, leaving whatever those recycled views last showed.
     */
    public boolean isWebFinish = false;
    /**
     * Makes only the first page-finished callback refresh the list. Each rebind of the preview row
     * reloads the URL, and without this flag every finished reload would trigger
     * notifyDataSetChanged again.
     */
    public boolean isNeedRefresh = true;

    public LoadingHelper jjWaitingDialoger;
    private LanneNoActivity mActivity;


    /**
     * The context must be an Activity. It is cast here for the loading dialog, and again in every
     * response callback that calls HttpRequestHelper.handleResponse.
     */
    public PaperCommentAdapter(Context context, int layoutId, List<CommentList> list, RadioService m_service, Handler mh) {
        super(context, layoutId, list);
        this.m_context = context;
        this.m_service = m_service;
        this.mhandler = mh;
        jjWaitingDialoger =new LoadingHelper((Activity) context);

    }
    /**
     * Replaces the service that is passed to each sub-comment viewer, so rows bound after this
     * call receive the new one.
     */
    public void initRadioSrevice(RadioService m_service) {
        this.m_service = m_service;
    }

    /**
     * Chooses one of three layouts per row. A row with paper details and empty comment text
     * becomes the preview; otherwise isEmpty selects the placeholder, and anything else is a
     * comment. Any exception is printed and swallowed, which can leave the row partly bound.
     */
    @Override
    public void setConvert(final ViewHolder holder, final CommentList comment) {
       //对 holder 的处理
        try
        {
            if(comment.getPaperdetailBean()!=null&& StringUtil.isStringEmpty(comment.getComment()))
            {   //获取数据成功后赋值 给控件赋值
                holder.findView(R.id.lay_homepage).setVisibility(View.VISIBLE);
                holder.findView(R.id.lay_comment).setVisibility(View.GONE);
                holder.findView(R.id.lay_empty_comment).setVisibility(View.GONE);

                handleHomepage(holder,comment);         //读取 h5网页数据  赋值给 webview
            }else if(comment.isEmpty()){
                if(!isWebFinish){
                    return;//网页未加载完则不显示
                }
                holder.findView(R.id.lay_homepage).setVisibility(View.GONE);
                holder.findView(R.id.lay_comment).setVisibility(View.GONE);
                holder.findView(R.id.lay_empty_comment).setVisibility(View.VISIBLE);
            }else
            {
                if(!isWebFinish){
                    return;//网页未加载完则不显示
                }
                holder.findView(R.id.lay_homepage).setVisibility(View.GONE);
                holder.findView(R.id.lay_comment).setVisibility(View.VISIBLE);
                holder.findView(R.id.lay_empty_comment).setVisibility(View.GONE);

                handleCommentInfo(holder,comment);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理 网页页面  H5页面
     */
    private void handleHomepage(ViewHolder holder,CommentList comment) throws ParseException {
        // The preview address is the shared web base URL plus the paper id. It is reloaded into
        // the row's WebView on every bind of this row, while the loading dialog appears only
        // before the first load finishes.
        PaperdetailBean paperdetailBean = comment.getPaperdetailBean();
        String url=  StatisHelper.webBaseUrl +"/huisharingadmin/paper/preview.do?paper_id="+paperdetailBean.getPaper_id();

        WebView webview = holder.findView(R.id.web_view);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
        if(!isWebFinish){
            jjWaitingDialoger.show();
        }

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

                // Once a page finishes, comment and placeholder rows may render. The one-time
                // refresh rebinds the rows that returned early while the page was loading.
                jjWaitingDialoger.dismiss();
                isWebFinish = true;
                if(isNeedRefresh){
                    isNeedRefresh = false;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                handler.cancel();

            }
        });

    }



    /**
     * 处理 评论列表
     */
    private void handleCommentInfo(final ViewHolder holder, final CommentList comment) {
        // Text fields are copied as received. The floor shows as the number followed by " Floor",
        // e.g. 3 gives "3 Floor".
        holder.setCharSequence(R.id.info_floor, (comment.getFloor() + " Floor"));
        holder.setCharSequence(R.id.info_author_cmt, comment.getCustomer_name());
        holder.setCharSequence(R.id.info_thumbs, comment.getComment_admiration_count());
        holder.setCharSequence(R.id.info_date_cmt, (comment.getComment_date()));
        holder.setCharSequence(R.id.info_cmt, comment.getComment());
        DrawableUtil.displayAvatarFallback((ImageView) holder.findView(R.id.img_head), comment.getCustomer_photo());

        if (mIsTry) {//如果是试听状态则隐藏点赞
            holder.findView(R.id.lay_thumbsup).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.lay_thumbsup).setVisibility(View.VISIBLE);
        }

        // Only the exact value "1" shows the liked icon; any other status shows the unliked one. A
        // null status throws here, and setConvert catches it.
        if (comment.getComment_admiration_status().equals("1")) {
            holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
        } else {
            holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdis_thumbs);
        }
        if(StringUtil.isStringEmpty(comment.getComment_photo())){
            holder.findView(R.id.img_photo).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.img_photo).setVisibility(View.VISIBLE);
            // The attached photo fills the screen width minus 24dp on each side. For example, 1080
            // px at density 3.0 gives a 72 px margin and a width of 936 px.
            int screenWidth = ((WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int margin = calculateDpToPx(24);
            int mmWidth = screenWidth - margin*2;
            DrawableUtil.displayAvatarRounded((ImageView) holder.findView(R.id.img_photo), comment.getComment_photo(), 20, mmWidth);
            holder.setImageUrlWithSize(R.id.img_photo, comment.getComment_photo(), 10);
        }


        // Sub-comments are drawn by the TwolevercmtViewer. The diss_list view is hidden in both
        // branches.
        if (comment.getCommentBean() == null || comment.getCommentBean().size() == 0) {
            holder.findView(R.id.diss_list).setVisibility(View.GONE);
            holder.findView(R.id.lay_diss_list).setVisibility(View.GONE);
        } else {

            holder.findView(R.id.diss_list).setVisibility(View.GONE);

            TwolevercmtViewer lay_diss_list = holder.findView(R.id.lay_diss_list);
            lay_diss_list.setVisibility(View.VISIBLE);
            lay_diss_list.setComments(comment.getCommentBean(), comment.getComment_id(), mhandler, m_service);
        }

        // A count of 3 hides the button and 4 shows it. postSubmitPage overwrites this count with
        // the server total, and that total decides visibility on the next bind.
        if(comment.getSub_comment_count()>3){//评论数大于3出现更多评论的提示
            holder.findView(R.id.diss_list_more).setVisibility(View.VISIBLE);
        }else{
            holder.findView(R.id.diss_list_more).setVisibility(View.GONE);
        }
        final TextView moreButton = holder.findView(R.id.diss_list_more);
        // The tag records which comment the button belongs to right now. Async responses compare
        // it before touching views, because by then a recycled row may be showing another comment.
        moreButton.setTag(R.id.diss_list_more, comment);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取更多评论
                postSubmitPage(comment, holder, moreButton);

            }
        });
        LinearLayout lay_talk = holder.findView(R.id.lay_talk);
        lay_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload joins the comment id and the author's name with "_>GXT<_". For
                // example, id 15 gives "15_>GXT<_" followed by the name.
                Message msg = new Message();
                msg.what = 22;
                msg.obj = comment.getComment_id() + "_>GXT<_" + comment.getCustomer_name();
                mhandler.sendMessage(msg);
            }
        });

        LinearLayout lay_thumbs = holder.findView(R.id.lay_thumbs);
        lay_thumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: no logged-in member sends 25, a throttled click sends
                // 56 and posts nothing, then status "0" likes and any other status unlikes.
                // freqcon records the click time before the request, so a failed request still
                // blocks the next click on that comment for 10 seconds.
                if (AppCache.getMember() == null) {
                    mhandler.sendEmptyMessage(25);
                } else {
                    if (freqcon(comment)) {
                        mhandler.sendEmptyMessage(56);
                        return;
                    }
                    if (comment.getComment_admiration_status().equals("0")) {
                        postcmtadire(comment, holder);
                    } else {
                        postcmtadiredel(comment, holder);
                    }

                }

            }
        });

        final TextView btn_delete = holder.findView(R.id.btn_delete);

        // Delete appears only when the comment has a non-empty customer id equal to the logged-in
        // member's id. The click does not contact the server; it hands message 41 to the handler
        // with a Papercmt of type "1" and the comment id.
        LoginBackVo loginBackVo = AppCache.getMember();
        //判断是否为自己的评论
        if(StringUtil.isStringNotEmpty(comment.getCustomer_id())&&loginBackVo!=null&&comment.getCustomer_id().equals(loginBackVo.getCustomer_id())){
            btn_delete.setVisibility(View.VISIBLE);
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Papercmt pcm = new Papercmt();
                    pcm.setCmtType("1");
                    pcm.setComment_id(comment.getComment_id());
                    Message msg = new Message();
                    msg.what = 41;
                    msg.obj = pcm;
                    mhandler.sendMessage(msg);
                }
            });
        }else{
            btn_delete.setVisibility(View.GONE);
        }

    }

    /**
     * 获取 某个评论下的更多评论
     */
    private void postSubmitPage(final CommentList comment, final ViewHolder holder, final TextView moreButton) {

        try {
            // The request fields are member phone and id when logged in, app version, platform, a
            // page size of 3 and the parent comment id.
            JSONObject obj = new JSONObject();
            LoginBackVo loginBack = AppCache.getMember();
            // With no logged-in member the request goes without the member's fields.
            if (loginBack != null) {
                obj.put("customer_phone", loginBack.getCustomer_phone());
                obj.put("customer_id", loginBack.getCustomer_id());
            }

            obj.put("version", StatisHelper.getVersion());
            obj.put("os_type", StatisHelper.platformType);

            obj.put("count", "3");
            obj.put("parent_comment_id",comment.getComment_id());

            // The first "more" click asks for page 2 and each later click asks for the next one,
            // with 3 items per page. The page is stored on the list item once the server returns
            // it, so it survives rebinding.
            final int page;
            if(comment.getCommentpage()<=0){
                page = 2;
            }else{
                // For example, a stored page of 2 requests page 3. The stored page changes only
                // when a response arrives, so two quick clicks request the same page twice.
                page = comment.getCommentpage()+1;
            }
            obj.put("page_id",page);


            obj.put("is_encrypt", "0");

            // Removes a quote before "{" and after "}", and deletes every backslash, so objects
            // stored as strings are sent as real JSON objects. For example, {"a":"{\"b\":1}"}
            // becomes {"a":{"b":1}}. The other three requests use the same rewrite.
            String json = obj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentlist.json", json, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object o, String result, String filePath) {
                    try {
                        // If handleResponse rejects the reply, nothing changes, including the
                        // stored page.
                        if (!HttpRequestHelper.handleResponse((Activity)m_context,o)) {
                            return;
                        }
                        JSONObject object = ((JSONObject) o).getJSONObject("rlt_data");
                        if(object!=null){
                            // The server total replaces the local count. The page is stored before
                            // the array is checked, so an empty page still advances it.
                            comment.setSub_comment_count(Integer.valueOf(object.getString("total")));
                           JSONArray array = object.getJSONArray("commentList");
                           comment.setCommentpage(page);
                           List<CommentBean> commentBeanList = comment.getCommentBean();
                            if(array.length() > 0){
                                for(int i = 0; i < array.length(); i++){
                                    JSONObject object_sub = (JSONObject)array.get(i);
                                    CommentBean commentBean = new CommentBean();
                                    commentBean.setComment(object_sub.getString("comment"));
                                    commentBean.setComment_id(object_sub.getString("comment_id"));
                                    commentBean.setCustomer_name(object_sub.getString("customer_name"));
                                    commentBean.setCustomer_id(object_sub.getString("customer_id"));
                                    commentBean.setComment_voice(object_sub.getString("comment_voice"));
                                    // New items are appended to the comment's existing list, so
                                    // the viewer gets every sub-comment loaded so far. Only these
                                    // five fields are copied.
                                    commentBeanList.add(commentBean);
                                }
                                if (moreButton.getTag(R.id.diss_list_more) == comment) {
                                    TwolevercmtViewer lay_diss_list = holder.findView(R.id.lay_diss_list);
                                    lay_diss_list.setVisibility(View.VISIBLE);
                                    lay_diss_list.setComments(comment.getCommentBean(), comment.getComment_id(), mhandler, m_service);
                                }
                            }else {
                                // On an empty page a toast appears, and the button is hidden only
                                // if it still belongs to this comment. The next bind shows the
                                // button again whenever the total is above 3.
                                Toast.makeText(m_context,m_context.getString(R.string.nomoredata),Toast.LENGTH_SHORT).show();
                                if (moreButton.getTag(R.id.diss_list_more) == comment) {
                                    moreButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String s) {
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }
    private int calculateDpToPx(int padding_in_dp) {
        // Rounds to the nearest pixel. For example, 24dp at density 2.0 gives 48.5, stored as 48,
        // and at 2.625 gives 63.5, stored as 63.
        final float scale = m_context.getResources().getDisplayMetrics().density;
        int padding_in_px = (int) (padding_in_dp*scale+0.5f);
        return padding_in_px;
    }

    //限制同一评论10秒内重复点赞
    private boolean freqcon(CommentList comment) {
        // Returns true when the same comment id was recorded within the last 10,000 ms. The map is
        // static on StatisHelper, so it outlives this adapter. The call that creates the map
        // records nothing and returns false, as does the next call, which records the time. For
        // example, with a time of 1000 recorded, a click at 5000 is blocked and the time stays the
        // same, while a click at 12000 passes and stores 12000.
        boolean flag = false;
        if (StatisHelper.requestTimestamps == null) {
            StatisHelper.requestTimestamps = new HashMap<String, Long>(20);
        } else {
            if (StatisHelper.requestTimestamps.size() == 0 ||
                    StatisHelper.requestTimestamps.get(comment.getComment_id()) == null) {
                //添加
                StatisHelper.requestTimestamps.put(comment.getComment_id(), System.currentTimeMillis());
            } else {
                //计算时间间隔
                Long ts = StatisHelper.requestTimestamps.get(comment.getComment_id());
                long cur = System.currentTimeMillis();
                if ((cur - ts.longValue()) < 10 * 1000) {
                    flag = true;//小于10s的时间间隔
                } else {
                    StatisHelper.requestTimestamps.put(comment.getComment_id(), cur);
                }
            }
        }
        return flag;
    }

    /**
     * Builds an HTML fragment with the name in bold blue and the comment in bold grey. With end
     * set it adds one line break; otherwise it adds two, leaving a blank line before the next
     * entry.
     */
    private String getDissText(CommentBean commentBean,boolean end){
        StringBuffer buffer = new StringBuffer(128);
        buffer.append("<font color='#20427F'><b>");
        buffer.append(commentBean.getCustomer_name());
        buffer.append(":  ");
        buffer.append("</b></font>");
        if(end){
            buffer.append("<font color='#8d8d8d'><b>");
            buffer.append(commentBean.getComment());
            buffer.append("</b></font>");
            buffer.append("<br>");
        }else {
            buffer.append("<font color='#8d8d8d'><b>");
            buffer.append(commentBean.getComment());
            buffer.append("</b></font>");
            buffer.append("<br>");
            buffer.append("<br>");
        }
        return buffer.toString();
    }

    /**
     * Builds the same name-and-comment fragment as getDissText but with no trailing line breaks.
     */
    private String getSingleDissText(CommentBean commentBean){
        StringBuffer buffer = new StringBuffer(128);
        buffer.append("<font color='#20427F'><b>");
        buffer.append(commentBean.getCustomer_name());
        buffer.append(":  ");
        buffer.append("</b></font>");
        buffer.append("<font color='#8d8d8d'><b>");
        buffer.append(commentBean.getComment());
        buffer.append("</b></font>");
        return buffer.toString();
    }
    /**
     * 评论点赞
     */
    public void postcmtadire(final CommentList comment, final ViewHolder holder) {


        try {
            // Message 57 goes out before the request, and 58 follows on either a response or a
            // failure, so the handler sees them as a pair around the call.
            mhandler.sendEmptyMessage(57);
            JSONObject obj = new JSONObject();
            LoginBackVo loginBack = AppCache.getMember();
            if(loginBack!=null){
                obj.put("customer_phone",loginBack.getCustomer_phone());
                obj.put("customer_id",loginBack.getCustomer_id());
            }
            obj.put("is_encrypt", "0");
            obj.put("version", StatisHelper.getVersion());
            obj.put("os_type", StatisHelper.platformType);
            // The comment's id is sent under the key "product_detail_id".
            obj.put("product_detail_id", comment.getComment_id());
            String json = obj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentadmire.json", json, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object o, String result, String filePath) {
                    try {
                        mhandler.sendEmptyMessage(58);
                        if (!HttpRequestHelper.handleResponse((Activity)m_context,o)) {
                            return;
                        }

                        // The count is updated locally from its string form, e.g. "7" becomes "8".
                        // The status is set to "1", and the row is updated directly without
                        // rebinding. A non-numeric count throws and is printed, leaving the row as
                        // it was.
                        Integer dat = Integer.valueOf(comment.getComment_admiration_count()) + 1;
                        comment.setComment_admiration_count(String.valueOf(dat));
                        comment.setComment_admiration_status("1");
                        holder.setCharSequence(R.id.info_thumbs, comment.getComment_admiration_count());
                        holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String s) {
                    Log.e("GXT", s);
                    mhandler.sendEmptyMessage(58);
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }
    /**
     * 评论点赞删除
     */
    private void postcmtadiredel(final CommentList comment, final ViewHolder holder) {


        try {
            mhandler.sendEmptyMessage(57);
            JSONObject obj = new JSONObject();
            LoginBackVo loginBack = AppCache.getMember();
            if(loginBack!=null){
                obj.put("customer_phone",loginBack.getCustomer_phone());
                obj.put("customer_id",loginBack.getCustomer_id());
            }
            obj.put("version", StatisHelper.getVersion());
            obj.put("os_type", StatisHelper.platformType);
            obj.put("product_detail_id",comment.getComment_id());
            obj.put("is_encrypt", "0");
            String json = obj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentadmiredel.json", json, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object o, String result, String filePath) {
                    try {
                        mhandler.sendEmptyMessage(58);
                        if (!HttpRequestHelper.handleResponse((Activity)m_context,o)) {
                            return;
                        }

                        // This mirrors the like path: "8" becomes "7", the status becomes "0", and
                        // the unliked icon is shown.
                        Integer dat = Integer.valueOf(comment.getComment_admiration_count()) - 1;
                        comment.setComment_admiration_count(String.valueOf(dat));
                        comment.setComment_admiration_status("0");
                        holder.setCharSequence(R.id.info_thumbs, comment.getComment_admiration_count());
                        holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdis_thumbs);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String s) {
                    Log.e("GXT", s);
                    mhandler.sendEmptyMessage(58);
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }
    /**
     * 删除评论
     */
    private void postcmtdel(final CommentList comment, final ViewHolder holder) {


        try {
            // On success this sends message 41 with only the comment id string as its object,
            // whereas the delete button sends a Papercmt under the same message code.
            JSONObject obj = new JSONObject();
            LoginBackVo loginBack = AppCache.getMember();
            if(loginBack!=null){
                obj.put("customer_phone",loginBack.getCustomer_phone());
                obj.put("customer_id",loginBack.getCustomer_id());
            }
            obj.put("version", StatisHelper.getVersion());
            obj.put("os_type", StatisHelper.platformType);
            obj.put("comment_id",comment.getComment_id());
            obj.put("is_encrypt", "0");
            String json = obj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentdel.json", json, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object o, String result, String filePath) {
                    try {
                        if (!HttpRequestHelper.handleResponse((Activity)m_context,o)) {
                            return;
                        }

                        Message msg = new Message();
                        msg.what = 41;
                        msg.obj = comment.getComment_id();
                        mhandler.sendMessage(msg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String s) {
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }
    private Modelbean initModel(String type, String content){
        // Every type stores the content as its text, and types "3" and "4" also store it as the
        // resource.
        Modelbean modelbean = new Modelbean();
        modelbean.setPaper_model_type(type);
        if(type.equals("3")){
                modelbean.setPaper_model_resources(content);
        }
        if(type.equals("4")){
            modelbean.setPaper_model_resources(content);
        }
        modelbean.setPaper_model_text(content);
        return modelbean;
    }


}
