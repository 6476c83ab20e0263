/*
 * Loads one paper's detail and its comments and flattens them into `items`, the list the detail
 * screen's adapter shows. initDetails reads the paper id from the launching Intent. requestDetail
 * fetches the detail, and onAfterNet routes each reply by URL alias. After handling the detail
 * reply, onDetailLoaded requests the first comment page, so comment items land after the detail
 * items in `items`. Load-more requests carry the "loadmore" flag, which sends their replies to
 * onMoreComments; that method hands new rows to the adapter instead of appending to `items`.
 * pageNo is shared by every comment request.
 */
package app.lanneno;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ans4PaperDetailBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ask4PaperDeatilBean;
import com.lanmetro.pbook.bean.activity.lanneno.MultiplePaperDetailItemBean;
import com.lanmetro.pbook.bean.activity.lanneno.LanneNoBean;
import com.lanmetro.pbook.bean.activity.lanneno.PaperInfoHeadItemBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.request.PapercommentRequest;
import com.lanmetro.pbook.bean.response.PapercommentResponse;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LanneNoDoer extends BaseDoer implements INetinfo2Listener
{
    public LanneNoView view;
    /** 详情数据 **/
    public LanneNoBean details;
    /** 模式1,模式2,模式3 **/
    public String modeFirst = "1", modeSecond = "2", modeThird = "3";
    /** 当前评论位置 **/
    public String commentPos = modeFirst;

    /** 下次评论列表开始位置 **/
    public String startFloor = "", pendingFloor = "";
    /** 评论起始位置 **/
    public String startPos = "1";
    /** 记录评论总条数 -1 代表没有获取到 **/
    public int totalComments = -1;
    /** 当前评论页数 **/
    public int pageNo = 1;
    /** 详情数据结构 **/
    public Ans4PaperDetailBean ans;
    /** 请求详情数据结构 **/
    private Ask4PaperDeatilBean askRequest;
    /** 请求评论数据结构 **/
    private PapercommentRequest commentRequest;
    /** 列表数据源集合 **/
    public List<MultiplePaperDetailItemBean> items = new ArrayList<>();
    public int unusedIndex = 0;

    /**
     * The same object is passed to BaseDoer and kept as the view, so it serves as both the context
     * and the callback target.
     */
    public LanneNoDoer(LanneNoView context)
    {
        super(context);
        this.view = context;
    }

    @Override
    public void init() {
        initDetails();
    }

    /**
     * 初始化部分数据
     */
    private void initDetails()
    {
        // 初始化期刊数据
        details = new LanneNoBean();
        // The base context is cast to Activity, so the view given to the constructor must be an
        // Activity or this throws ClassCastException.
        Intent intent = ((Activity)jjBaseContext).getIntent();
        details.paperid = intent.getStringExtra("paperid");

        // For example, paperid "123" gives the mobile base URL followed by
        // "/mobile/paper/show_123.do".
        details.share_url = StatisHelper.getMobileUrl()+"/mobile/paper/show_"
                +details.paperid+".do";
    }

    /**
     * 请求详情
     */
    public void requestDetail()
    {
        // The comment request chained from the detail reply reads pageNo, so resetting it here
        // makes a reload start again at page 1.
        pageNo = 1;
        askRequest = new Ask4PaperDeatilBean();
        askRequest.setPaper_id(details.paperid);
        askRequest.setCount("1");
        // A null flag is enough here because detail replies are matched by URL alias alone.
        CommonUtils.modelCache.requestWithAes(askRequest, this, null);
    }

    /**
     * 请求评论
     */
    private void requestComments()
    {
        // Passing a null flag at the request below makes onAfterNet send the reply to
        // onCommentsLoaded, which appends to `items`.
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(details.paperid);
        commentRequest.setPos(commentPos);
        CommonUtils.modelCache.requestWithAes(commentRequest, this, null);
    }

    /**
     * 请求评论（可从指定楼层开始）
     */
    public void requestCommentsFromStart()
    {
        // When startFloor is empty, no pos is set at all. When it is set, pos comes from startPos
        // rather than commentPos. The null flag routes the reply to onCommentsLoaded.
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(details.paperid);
        if(StringUtil.isStringNotEmpty(startFloor)){
            commentRequest.setStart_floor(startFloor);
            commentRequest.setPos(startPos);
        }
        CommonUtils.modelCache.requestWithAes(commentRequest, this, null);
    }

    /**
     * 加载更多评论
     */
    public void loadMoreComments()
    {
        // Incremented before sending. On error, onMoreComments lowers it again, so after a failed
        // page 2 the next call asks for page 2 again.
        pageNo++;
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(details.paperid);
        commentRequest.setPos(commentPos);
        // Any non-null flag marks the reply as load-more in onAfterNet; "loadmore" is what this
        // class sends.
        CommonUtils.modelCache.requestWithAes(commentRequest, this, "loadmore");
    }

    @Override
    public void onAfterNet(String urlAlis, Response res, NetErrorBean err, Object netFlag)
    {
        // Exceptions thrown by the handlers, such as a failed cast or a null field, are logged and
        // swallowed, so the screen is not updated for that reply.
        try {
            // Replies with any other alias are ignored.
            switch (urlAlis){

                case "/readingpaper/paperdetail.json":
                    onDetailLoaded(res, err, netFlag);
                    break;

                case "/systemutil/readingpaper/commentlist.json":

                    if(netFlag == null)//加载评论
                        onCommentsLoaded(res,err, netFlag);
                    else
                        onMoreComments(res,err, netFlag);
                    break;
            }
        }catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 加载更多评论处理
     */
    private void onMoreComments(Response res, NetErrorBean err, Object netFlag)
    {
        // The error is checked first. A reply with both err and res null changes nothing.
        if(err != null){
            pageNo--;
            view.getCommentAdapter().loadMoreFail();
        }else if(res != null){
            PapercommentResponse aRes = (PapercommentResponse)res;

            List<MultiplePaperDetailItemBean> comments = new ArrayList<>();

            // A missing data block or list calls neither loadMoreEnd nor loadMoreComplete.
            if(aRes!=null&&aRes.getRlt_data()!=null&&aRes.getRlt_data().getCommentList()!=null){
                // 该页无评论时结束加载
                if(aRes.getRlt_data().getCommentList().size() == 0){
                    view.getCommentAdapter().loadMoreEnd();
                }else{
                    for(CommentList c : aRes.getRlt_data().getCommentList()){
                        // Rows use the same item type 52 as the first page built in
                        // onCommentsLoaded.
                        MultiplePaperDetailItemBean item = new MultiplePaperDetailItemBean(52);
                        item.jjCommentList = c;
                        comments.add(item);
                    }
                    if(comments.size()>0)
                        view.getCommentAdapter().addData(comments);
                    // New rows are added through the adapter rather than through `items` directly.
                    view.getCommentAdapter().loadMoreComplete();
                }
            }
        }
    }

    /**
     * 加载评论处理
     */
    private void onCommentsLoaded(Response res, NetErrorBean err, Object netFlag) {
        // Only res is checked, so a null reply does nothing, and err is not used here.
        if(res != null){
            PapercommentResponse aRes = (PapercommentResponse)res;
            if(aRes==null||aRes.getRlt_data()==null||aRes.getRlt_data().getCommentList()==null
                    ||aRes.getRlt_data().getCommentList().size()==0){
                // Mode 3 keeps the previous totalComments. Modes 1 and 2 record 0 for an empty or
                // missing list.
                if(commentPos.equals(modeFirst)||commentPos.equals(modeSecond)){
                    totalComments = 0;
                }
            }else{
                if(commentPos.equals(modeFirst)||commentPos.equals(modeSecond)){
                    totalComments = aRes.getRlt_data().getTotal();
                }
            }
            // 添加评论项，无评论时添加空评论项
            if(aRes==null||aRes.getRlt_data()==null||aRes.getRlt_data().getCommentList()==null){
                // A single item of type 51 with no comment attached stands for no comments.
                // hasComments and countComments therefore do not count it.
                MultiplePaperDetailItemBean item = new MultiplePaperDetailItemBean(51);
                items.add(item);
            }else {
                if(aRes.getRlt_data().getCommentList().size()==0){
                    MultiplePaperDetailItemBean item = new MultiplePaperDetailItemBean(51);
                    items.add(item);
                }else{
                    for(CommentList c : aRes.getRlt_data().getCommentList()){
                        MultiplePaperDetailItemBean item = new MultiplePaperDetailItemBean(52);
                        item.jjCommentList = c;
                        items.add(item);
                    }
                }
            }
            // Called once after this page's rows are appended to `items`.
            view.showComments();
        }
    }

    /**
     * 基本详情数据处理
     */
    private void onDetailLoaded(Response res, NetErrorBean err, Object netFlag)
    {
        // Cleared before every detail reply, failed ones included, so a reload never stacks a
        // second copy of the detail items.
        items.clear();
        if(res != null)
        {
            Ans4PaperDetailBean aRes = (Ans4PaperDetailBean)res;
            if(aRes.getRlt_data() != null)
            {
                ans = aRes;
                bindHeader();
                // Style "1" gets the full item list. Any other style gets one item of type 41 in
                // place of the detail content.
                if(ans.getRlt_data().getPaper_style().equals("1")){
                    buildItems();
                }else{
                    MultiplePaperDetailItemBean item = new MultiplePaperDetailItemBean(41);
                    items.add(item);
                }
            }
        }
        // Comments are requested whether or not the detail data arrived.
        requestComments();
    }

    /**
     * 构建详情数据集合
     */
    private void buildItems()
    {
        // 数据类型选择，具体转换细节参考详情数据结构与显示控件中的解析逻辑
        items.add(buildHeadItem());
        // The resulting order is the head item of type 9, then one item per model bean, then a
        // closing item of type 40.
        MultiplePaperDetailItemBean item;
        for(Modelbean bean : ans.getRlt_data().getModelbean())
        {
            // The item type is parsed from paper_model_type. A non-numeric value throws
            // NumberFormatException, which onAfterNet catches and logs, leaving `items` partly
            // built.
            item = new MultiplePaperDetailItemBean(Integer.valueOf(bean.getPaper_model_type()));
            item.jjModelBean = bean;
            if(bean.getPaper_model_type().equals("1")){
                // Model type "1" shares the header bean of items.get(0). This relies on
                // buildHeadItem's item being added first, right after the clear in onDetailLoaded.
                item.jjModelBean.paperInfoHeadItemBean = items.get(0).jjPaperInfoHeadItemBean;
            }
            items.add(item);

            // share_info comes from the first model of type "2" that has non-empty text. Text of
            // 100 or more characters is cut to its first 99, so a 150-character text gives 99
            // characters.
            if(!ans.getRlt_data().getModelbean().isEmpty() ){
                for(Modelbean b : ans.getRlt_data().getModelbean() ){
                    if(b.getPaper_model_type().equals("2")){
                        if(StringUtil.isStringNotEmpty(b.getPaper_model_text())){
                            if(b.getPaper_model_text().length() >= 100){
                                details.share_info = b.getPaper_model_text().substring(0,99);
                            }else{
                                details.share_info = b.getPaper_model_text();
                            }
                        }
                        break;
                    }
                }

            }
        }
        item = new MultiplePaperDetailItemBean(40);
        items.add(item);
    }

    /**
     * Copies the header fields of the detail data into a new PaperInfoHeadItemBean, wrapped in an
     * item of type 9.
     */
    private MultiplePaperDetailItemBean buildHeadItem(){
        MultiplePaperDetailItemBean outItem = new MultiplePaperDetailItemBean(9);
        outItem.jjPaperInfoHeadItemBean = new PaperInfoHeadItemBean();
        outItem.jjPaperInfoHeadItemBean.paper_admiration_count = ans.getRlt_data().getPaper_admiration_count();
        outItem.jjPaperInfoHeadItemBean.paper_author_photo = ans.getRlt_data().getPaper_author_photo();
        outItem.jjPaperInfoHeadItemBean.paper_detail_pic = ans.getRlt_data().getPaper_detail_pic();
        outItem.jjPaperInfoHeadItemBean.paper_title = ans.getRlt_data().getPaper_title();
        outItem.jjPaperInfoHeadItemBean.paper_review_times = ans.getRlt_data().getPaper_review_times();
        outItem.jjPaperInfoHeadItemBean.paper_comment_count = ans.getRlt_data().getPaper_comment_count();
        outItem.jjPaperInfoHeadItemBean.paper_author = ans.getRlt_data().getPaper_author();
        outItem.jjPaperInfoHeadItemBean.paper_publish_date = ans.getRlt_data().getPaper_publish_date();
        outItem.jjPaperInfoHeadItemBean.paper_id = ans.getRlt_data().getPaper_id();
        return outItem;
    }

    /** 给view设置header数据 **/
    private void bindHeader(){
        // Sets the author and admiration status on the view and the share title from the same
        // detail data that buildItems uses.
        view.setAuthor(ans.getRlt_data().getPaper_author());
        view.setAdmiration(ans.getRlt_data().getPaper_admiration_status(),ans.getRlt_data().getPaper_author());
        details.share_title = ans.getRlt_data().getPaper_title();
        // Only store status "1" shows the collected icon. A null, empty or other value shows the
        // collect icon.
        if(StringUtil.isStringNotEmpty(ans.getRlt_data().getPaper_store_status())&&
                ans.getRlt_data().getPaper_store_status().equals("1")){
            ((ImageView)view.findViewById5(R.id.right_img)).setImageResource(R.drawable.pdtl_collected);
        }else{
            ((ImageView)view.findViewById5(R.id.right_img)).setImageResource(R.drawable.pdtl_collect);
        }
    }

    /** 返回数据集合中是否包括评论数据 **/
    public boolean hasComments(){
        // The type-51 placeholder carries no comment, so a list that holds only that placeholder
        // gives false.
        if(items==null){
            return false;
        }else{
            for(MultiplePaperDetailItemBean b : items){
                if(b.jjCommentList != null){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts only the items in `items` that carry a comment. The placeholder is not counted.
     */
    public int countComments(){
        int out = 0;
        for(MultiplePaperDetailItemBean b : items){
            if(b.jjCommentList != null){
                out ++;
            }
        }
        return out;
    }
    /** view提供接口 **/
    public interface LanneNoView extends IBaseListener
    {
        void setAuthor(String s);
        /**
         * Load-more results and load-more state go to this adapter in onMoreComments.
         */
        LanneNoAdapter getCommentAdapter();
        void setAdmiration(String status, String author);
        View findViewById5(int id);
        void showComments();

    }
}
