/*
 * Binds a multi-type paper detail list to views. The constructor maps each numeric item type to a
 * layout, and convert picks a bind method by view type to fill the header, text, image, link,
 * video, web preview, audio and comment rows. The bind methods and click handlers read the public
 * fields directly, so the owner must set paperId, eventHandler, audioPlayer and, through
 * attachActivity, activity and linkOpener before rows are bound or tapped. Comment actions either
 * post Messages to eventHandler or send JSON POSTs whose callbacks change the captured CommentList
 * and redraw the same ViewHolder. Audio rows share playingRadioBtn so that starting one track can
 * reset the controls of the row that played before.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtViewer;
import com.lanmetro.pbook.bean.activity.lanneno.MultiplePaperDetailItemBean;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.RadioBtnV2;

import app.radio.RadioService;
import app.radio.RadioBroadcaster;

import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.lanneno.LinkRouter;
import app.lanneno.PaperVideoManager;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

import app.net.callback.FileUploadCallback;

import login.LoginLauncher;

import app.logging.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanneNoAdapter extends BaseMultiItemQuickAdapter<MultiplePaperDetailItemBean, BaseViewHolder> {

    /**
     * Set by attachActivity; passed to video setup and to HttpRequestHelper.handleResponse in
     * every request callback.
     */
    public Activity activity;
    /**
     * Holds the WebView of the web row bound most recently; each bind of type 41 replaces it.
     */
    public WebView webView;

    /**
     * Appended as the paper_id query value of the preview URL in bindWebItem, so it must be set
     * before a web row binds.
     */
    public String paperId;
    /**
     * Receives every Message this adapter posts. It is used without null checks in click handlers,
     * request callbacks and bindAudioItem, so it must be set before those run.
     */
    public Handler eventHandler;
    /**
     * Playback service; while it is null, the play button treats a tap as starting this row's
     * track from scratch.
     */
    public RadioService audioPlayer;
    /**
     * Play button of the audio row whose track was last started or found playing. It is shared
     * across rows so a new selection can reset the old row's button, timeline and start time.
     */
    public RadioBtnV2 playingRadioBtn;
    /**
     * Created in attachActivity; every navigation inside the web preview is routed through it
     * instead of loading in the WebView.
     */
    public LinkRouter linkOpener;
    /**
     * Every bound video layout registers here and takes it as its playback controller; pauseAll
     * runs before each video bind.
     */
    public PaperVideoManager videoHelper = new PaperVideoManager();

    /**
     * Registers each item type code with its layout; the base adapter inflates rows by the item's
     * type, so a type missing here has no layout. Types 4, 40 and 51 have layouts but no case in
     * convert, so those rows show their layout as inflated. Type 4 reuses the text layout, and 5
     * and 8 share the video layout.
     */
    public LanneNoAdapter(List<MultiplePaperDetailItemBean> data) {
        super(data);
        addItemType(9, R.layout.lanneno_v2_info_head_item);
        addItemType(41, R.layout.lanneno_v2_info_web2);
        addItemType(40, R.layout.lanneno_v2_info_end_item);
        addItemType(1, R.layout.lanneno_v2_info_audio);
        addItemType(2, R.layout.lanneno_v2_info_txt);
        addItemType(3, R.layout.lanneno_v2_info_img);
        addItemType(4, R.layout.lanneno_v2_info_txt);
        addItemType(5, R.layout.lanneno_v2_info_video);
        addItemType(6, R.layout.lanneno_v2_info_imglink);
        addItemType(7, R.layout.lanneno_v2_info_txtlink);
        addItemType(8, R.layout.lanneno_v2_info_video);
        addItemType(51, R.layout.lanneno_v2_commment_empty);
        addItemType(52, R.layout.lanneno_v2_commment);
    }

    /**
     * Chooses a binder by the holder's view type. Any exception a binder throws, including the
     * header's ParseException, is caught and logged here, so one bad item leaves only its own row
     * partly filled and the rest of the list still binds.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiplePaperDetailItemBean item) {
        try {
            switch (helper.getItemViewType()) {
                case 1://音频
                    bindAudioItem(helper, item);
                    break;
                case 2://文本
                    // Text rows show paper_model_text as it is, with no formatting.
                    helper.setText(R.id.txt, item.jjModelBean.getPaper_model_text());
                    break;
                case 3://图片
                    // Image rows load paper_model_resources into R.id.img through the circle-image
                    // helper.
                    CommonUtils.loadCircleImage(mContext,
                            (ImageView) helper.getView(R.id.img), item.jjModelBean.getPaper_model_resources());
                    break;
                case 9:
                    bindPaperHeaderItem(helper, item);
                    break;
                case 5:
                    bindVideoItem(helper, item);
                    break;
                case 8:
                    bindVideoItem(helper, item);
                    break;
                case 41:
                    bindWebItem(helper, item);
                    break;
                case 52: //评论
                    bindCommentItem(helper, item);
                    break;
                //图片链接
                case 6:
                    ((PDImageLinkLayout) helper.getView(R.id.lay)).bind(item.jjModelBean);
                    break;
                // Text-link rows hand the whole model to PDTXTLinkLayout, which fills itself.
                case 7:
                    ((PDTXTLinkLayout) helper.getView(R.id.lay)).bindModel(item.jjModelBean);
                    break;
            }
        } catch (Exception e) {
            // Reached on a null bean or view, a cast failure or a date parse error; the row keeps
            // whatever was set before the failure.
            CommonUtils.logException(e);
        }
    }

    /**
     * Fills the header row from jjPaperInfoHeadItemBean and does nothing if the item or its header
     * bean is null. Fields are set in order, so a date that fails to parse throws after the
     * images, title, counts and author are already shown.
     */
    private void bindPaperHeaderItem(BaseViewHolder helper,
                                     MultiplePaperDetailItemBean mult)
            throws ParseException {
        if (null != mult && null != mult.jjPaperInfoHeadItemBean) {
            // Author avatar and detail picture go through the same loader with different final
            // arguments.
            CommonUtils.loadImageWithDefaults(mContext,
                    (ImageView) helper.getView(R.id.img_transfer_photo),
                    mult.jjPaperInfoHeadItemBean.paper_author_photo, -1);// 头像
            CommonUtils.loadImageWithDefaults(mContext,
                    (ImageView) helper.getView(R.id.img_activity_item_photo),
                    mult.jjPaperInfoHeadItemBean.paper_detail_pic, 1);// 内容图片


            // The title and counts are passed as the bean holds them, with no number formatting.
            helper.setText(R.id.header_text, mult.jjPaperInfoHeadItemBean.paper_title);// 文本1
            helper.setText(R.id.info_talk_homepage_bottom, mult.jjPaperInfoHeadItemBean.paper_review_times);
            helper.setText(R.id.info_collect_homepage_bottom, mult.jjPaperInfoHeadItemBean.paper_comment_count);
            helper.setText(R.id.info_agree_homepage_bottom, mult.jjPaperInfoHeadItemBean.paper_admiration_count);
            helper.setText(R.id.info_author, mult.jjPaperInfoHeadItemBean.paper_author);
            // The date is converted only when present. The stored text must match "yyyy-MM-dd
            // HH:mm:ss.S" and is shown as year, month and day with Chinese unit characters; when
            // it is empty, info_date is not touched.
            if (StringUtil.isStringNotEmpty(mult.jjPaperInfoHeadItemBean.paper_publish_date)) {
                Date paper_date = StringUtil.parseDateWithPattern(mult.jjPaperInfoHeadItemBean.paper_publish_date, "yyyy-MM-dd HH:mm:ss.S");
                String paper_string_date = StringUtil.formatDate(paper_date, "yyyy年MM月dd日");
                helper.setText(R.id.info_date, paper_string_date);
            }
        }
    }

    /**
     * Pauses every registered video first, so binding a video row stops any other video that is
     * playing.
     */
    private void bindVideoItem(BaseViewHolder helper,
                               MultiplePaperDetailItemBean mult) {
        // Runs before setupVideo so no earlier video keeps playing while this layout is prepared.
        videoHelper.pauseAll();
        PDVideoLayout lay = helper.getView(R.id.lay);
        // Logs the position this recycled layout held before, which is still in videoId because
        // the new position is stored only after setupVideo.
        CommonUtils.logInfo("原来的位置 " + lay.videoId + "当前的位置 " + helper.getAdapterPosition());
        lay.setupVideo(mult.jjModelBean, activity);
        lay.videoId = helper.getAdapterPosition();

        // Registering after setup lets a later pauseAll reach this layout, and the controller link
        // lets the layout call back into the same manager.
        videoHelper.register(lay);
        lay.playbackController = videoHelper;
    }

    /**
     * Loads the server preview page for paperId into the row's WebView, with a progress bar and
     * link routing hooked in before loadUrl runs.
     */
    private void bindWebItem(BaseViewHolder helper,
                             MultiplePaperDetailItemBean mult) {
        final ProgressBar progressBar = helper.getView(R.id.pb);
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets the value be set
        // directly.
        progressBar.setMax(100);


        // Built from the site host plus a fixed preview path; if paperId is null the string "null"
        // is sent as the id.
        String url = StatisHelper.getSiteHost() + "/huisharingadmin/paper/preview.do?paper_id=" + paperId;
        webView = helper.getView(R.id.web_view);
        CommonUtils.storageHelper.initWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);// 设置进度值
                // The bar is hidden once loading reaches 100, and this method never makes it
                // visible again.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels loading on any SSL error, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urllink) {
                // Returning true stops the WebView from navigating itself; each link the page
                // tries to open goes to linkOpener instead.
                linkOpener.route(urllink);
                return true;
            }
        });

        // 加载需要显示的网页
        webView.loadUrl(url);
    }

    private boolean isDuplicateClick(CommentList commentList) {
        if (StatisHelper.requestTimestamps == null) {
            StatisHelper.requestTimestamps = new HashMap<String, Long>(20);
            return false;
        }
        if (StatisHelper.requestTimestamps.size() == 0
                || StatisHelper.requestTimestamps.get(commentList
                .getComment_id()) == null) {
            StatisHelper.requestTimestamps.put(
                    commentList.getComment_id(),
                    System.currentTimeMillis());
            return false;
        } else {
            Long timestamp = StatisHelper.requestTimestamps.get(commentList
                    .getComment_id());
            long current = System.currentTimeMillis();
            if (current - timestamp < 10000) {
                // 阻止重复发送请求
                return true;
            } else {
                StatisHelper.requestTimestamps.put(
                        commentList.getComment_id(), current);
                return false;
            }
        }
    }

    /**
     * Fills a comment row from jjCommentList and wires its reply-paging, reply, like and delete
     * controls. The listeners capture this commentList and holder, so later taps and request
     * callbacks write into that model and redraw that holder.
     */
    private void bindCommentItem(BaseViewHolder helper, MultiplePaperDetailItemBean mult) {
        final CommentList commentList = mult.jjCommentList;// 订阅评论
        // Shows the floor number followed by the floor character, for example floor 3 shows as
        // "3楼".
        helper.setText(R.id.info_floor, String.valueOf(commentList
                .getFloor() + "楼"));// 楼层数
        helper.setText(R.id.info_author_cmt, commentList.getCustomer_name());// 用户名字
        helper.setText(R.id.info_thumbs,
                commentList.getComment_admiration_count());// 点赞数
        helper.setText(R.id.info_date_cmt, commentList.getComment_date());// 评论时间
        helper.setText(R.id.info_cmt, commentList.getComment());// 评论文本
        ImageView avatarView = helper.getView(R.id.img_head);

        // Avatar loading, including what to show when there is no photo, is left to DrawableUtil.
        DrawableUtil.displayAvatarFallback(avatarView, commentList.getCustomer_photo());

        // Only the exact string "1" shows the liked icon; any other value, including "0", shows
        // the plain one. A null status throws and is caught in convert.
        if (commentList.getComment_admiration_status().equals("1")) {
            helper.setImageResource(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
        } else {
            helper.setImageResource(R.id.img_thumbs, R.drawable.pdis_thumbs);
        }

        // The photo view is hidden when the comment has no photo. Otherwise Glide loads it with a
        // placeholder, a cross-fade and rounded corners of radius 5 and margin 0.
        if (StringUtil
                .isStringEmpty(commentList.getComment_photo())) {
            helper.getView(R.id.img_photo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_photo).setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(mContext)
                    .load(commentList.getComment_photo())
                    .placeholder(R.drawable.empaybanner_bg)
                    .crossFade()
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into((ImageView) helper.getView(R.id.img_photo));

        }

        // diss_list is hidden in both branches; the reply viewer lay_diss_list is shown only when
        // the comment carries embedded replies.
        if (commentList.getCommentBean() == null || commentList.getCommentBean().size() == 0) {
            helper.getView(R.id.diss_list).setVisibility(View.GONE);
            helper.getView(R.id.lay_diss_list).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diss_list).setVisibility(View.GONE);
            TwolevercmtViewer replyViewer = helper.getView(R.id.lay_diss_list);
            replyViewer.setVisibility(View.VISIBLE);
            replyViewer.showComments(commentList.getCommentBean(), commentList.getComment_id(),
                    eventHandler, audioPlayer);
        }

        // The more link shows only when there are over three replies, so 4 shows it and 3 hides
        // it; three is also the page size loadSubComments asks for.
        if (commentList.getSub_comment_count() > 3) {
            helper.getView(R.id.diss_list_more).setVisibility(
                    View.VISIBLE);
        } else {
            helper.getView(R.id.diss_list_more).setVisibility(
                    View.GONE);
        }



        TextView moreView = helper
                .getView(R.id.diss_list_more);
        moreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap asks for the next page of replies and appends it to the same
                // CommentList.
                loadSubComments(commentList, helper, moreView);

            }

        });

        // 点击评论
        LinearLayout talkLayout = helper.getView(R.id.lay_talk);
        talkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Message 22 carries the comment id and the commenter's name joined by the literal
                // separator "_>GXT<_" in one string.
                Message msg = new Message();
                msg.what = 22;
                msg.obj = commentList.getComment_id() + "_>GXT<_"
                        + commentList.getCustomer_name();
                eventHandler.sendMessage(msg);
            }
        });
        LinearLayout thumbsLayout = helper
                .getView(R.id.lay_thumbs);
        thumbsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login. Otherwise status "0" sends a like request and any
                // other status sends an unlike request.
                if (AppCache.getMember() == null) {
                    LoginLauncher.startLoginActivity(mContext);
                } else if (commentList.getComment_admiration_status()
                        .equals("0")) {
                    admireComment(commentList, helper);
                } else {
                    cancelAdmireRequest(commentList, helper);
                }
            }
        });
        TextView btn_delete = helper
                .getView(R.id.btn_delete);
        LoginBackVo memberinfo = AppCache.getMember();
        // The delete button shows only when the comment has a customer id, a member is logged in,
        // and the two ids match; every other row hides it.
        if (StringUtil.isStringNotEmpty(commentList.getCustomer_id())
                && null != memberinfo
                && commentList.getCustomer_id().equals(
                memberinfo.getCustomer_id())) {
            btn_delete.setVisibility(View.VISIBLE);
            btn_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Delete is not done here; a Papercmt with cmtType "1" and the comment id is
                    // posted as message 41 for the handler to act on.
                    Papercmt cmt = new Papercmt();
                    cmt.setCmtType("1");
                    cmt.setComment_id(commentList.getComment_id());

                    Message msg = new Message();
                    msg.what = 41;
                    msg.obj = cmt;
                    eventHandler.sendMessage(msg);
                }
            });
        } else {
            btn_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a RadioBtnV2 from the audio model, wires seeking and the play button, then matches the
     * button to the service's current track.
     */
    private void bindAudioItem(BaseViewHolder helper, MultiplePaperDetailItemBean mult) {

        final Modelbean model = mult.jjModelBean;

        final RadioBtnV2 rb = helper.getView(R.id.radio);


        rb.setInfo(model.getPaper_model_time(), model.getPaper_model_name(), model.getPaper_model_subname());


        // The timeline starts disabled and is enabled only on the paths that start or resume this
        // row's track.
        rb.getTimeline().setEnabled(false);
        rb.getTimeline().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                int lpadding = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
                int mleft = seekBar.getPaddingLeft();
                int currwide = lpadding * seekBar.getProgress() / seekBar.getMax();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, seeks the service to the bar's progress with playIndex; without a
                // service the drag has no effect.
                if (audioPlayer != null) {
                    try {
                        audioPlayer
                                .playIndex(seekBar.getProgress());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Handles three cases in order: no service yet, the service holds another track, or the
        // service holds this track or has no title.
        rb.getPlayBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Program ply;

                    // With no service, this row becomes the playing row, shows the stop icon, and
                    // a Program for its resource, with a type 2 intent holding the paper id, is
                    // selected and played by broadcast before message 32 is posted.
                    if (null == audioPlayer) {

                        playingRadioBtn = rb;
                        rb.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                        ply = new Program();
                        Programintent linkintent = new Programintent();
                        ply.setIntent(linkintent);
                        linkintent.intentype = 2;
                        linkintent.paperid = model.paperInfoHeadItemBean.paper_id;
                        ply.setSource(model.getPaper_model_resources());
                        ply.description = model.getPaper_model_subname();
                        ply.title = model.getPaper_model_name();
                        ply.preview = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
                        RadioBroadcaster.selectProgram(mContext,
                                ply, 1);
                        // 广播播放
                        RadioBroadcaster.sendPlay(mContext);

                        eventHandler.sendEmptyMessage(32);
                        rb.getTimeline().setEnabled(true);
                        return;
                    }

                    // The service's program title is compared with this row's resource string. If
                    // they differ, playback is paused and the previous playing row is reset to
                    // play icon, zero progress, "00:00" and a disabled timeline before this row's
                    // track is selected and played.
                    if (null != audioPlayer
                            && StringUtil.isStringNotEmpty(audioPlayer
                            .getProgramTitle())
                            && !audioPlayer.getProgramTitle()
                            .equals(model
                                    .getPaper_model_resources())) {

                        RadioBroadcaster.sendPause(mContext);

                        if (playingRadioBtn != null) {
                            playingRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                            playingRadioBtn.getTimeline().reset();
                            playingRadioBtn.getTimeline().setProgress(0);
                            playingRadioBtn.getStartime().setText("00:00");
                            playingRadioBtn.getTimeline().setEnabled(false);
                        }

                        rb.getTimeline().setEnabled(true);

                        ply = new Program();
                        Programintent linkintent = new Programintent();
                        ply.setIntent(linkintent);
                        linkintent.intentype = 2;
                        linkintent.paperid = model.paperInfoHeadItemBean.paper_id;
                        ply.setSource(model.getPaper_model_resources());
                        ply.description = model.getPaper_model_subname();
                        ply.title = model.getPaper_model_name();
                        ply.preview = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
                        RadioBroadcaster.selectProgram(
                                mContext, ply, 1);
                        RadioBroadcaster.sendPlay(
                                mContext); // 广播播放

                        // Set after the old row is reset, so the reset above acts on the previous
                        // button and not on this one.
                        playingRadioBtn = rb;

                        eventHandler.sendEmptyMessage(32);
                        return;
                    }

                    // Same track, or no title: a tap while playing pauses and resets the timeline.
                    // While paused it resumes only when the service reports a duration above zero;
                    // otherwise the tap does nothing.
                    if (audioPlayer.isPlaying()) {
                        RadioBroadcaster.sendPause(mContext);
                        rb.getPlayBtn().setImageResource(R.drawable.rbt_play);
                        rb.getTimeline().reset();
                        return;

                    } else {
                        if (null != audioPlayer
                                && audioPlayer.getDuration() > 0) {
                            RadioBroadcaster
                                    .sendPlay(mContext);
                            rb.getPlayBtn().setImageResource(
                                    R.drawable.rbt_stop);
                            rb.getTimeline().setEnabled(true);
                        } else {
                            return;
                        }
                    }

                } catch (Exception e) {
                    // RemoteException from service calls and any other failure are logged, leaving
                    // the button as it was when the failure happened.
                    Logger.e(e);
                }
            }
        });



        // After binding, if the service's title equals this row's resource, the row becomes
        // playingRadioBtn so a recycled view gets the live controls back. When playback is active
        // it also shows stop, enables the timeline and posts message 51.
        try {
            if(audioPlayer != null && audioPlayer.getProgramTitle().equals(model.getPaper_model_resources())) {
                playingRadioBtn = rb;
                if(audioPlayer.isPlaying()) {
                    playingRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                    eventHandler.sendEmptyMessage(51);
                    rb.getTimeline().setEnabled(true);
                }

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before a web row's link is tapped and before any request callback runs, since both
     * use the values set here.
     */
    public void attachActivity(LanneNoActivity activity) {
        this.activity = activity;
        linkOpener = new LinkRouter(activity);
    }

    /**
     * Sends a like request for the comment. Message 57 is posted before sending, and message 58 is
     * posted when either callback runs, so the two always come as a pair once a reply or failure
     * arrives.
     */
    public void admireComment(CommentList commentList, BaseViewHolder helper) {
        try {
            eventHandler.sendEmptyMessage(57);
            JSONObject json = new JSONObject();
            final LoginBackVo user = AppCache.getMember();
            // Phone and id are added only for a logged-in member; a guest request still carries
            // version, platform, comment id and is_encrypt "0".
            if (null != user) {
                json.put("customer_phone", user.getCustomer_phone());
                json.put("customer_id", user.getCustomer_id());
            }
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("product_detail_id", commentList.getComment_id());
            json.put("is_encrypt", "0");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentadmire.json",
                    json.toString().replace("\"{", "{")
                            .replace("}\"", "}").replace("\\", "")
                            .replace("}\"", "}"),

                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String url,
                                                   String key) {
                            try {
                                eventHandler.sendEmptyMessage(58);
                                // A response that handleResponse rejects leaves the model and row
                                // unchanged.
                                if (!HttpRequestHelper.handleResponse(activity,
                                        result)) {
                                    return;
                                }
                                // The count string is parsed and raised by one, for example "12"
                                // becomes "13". A non-numeric count throws before the status
                                // changes, and the exception is printed with the row unchanged.
                                Integer count = Integer.valueOf(commentList.getComment_admiration_count()) + 1;
                                commentList.setComment_admiration_count(String.valueOf(count));
                                commentList.setComment_admiration_status("1");
                                // Redraws the captured holder directly, with no adapter notify, so
                                // the row shows the new count and icon at once.
                                helper.setText(
                                        R.id.info_thumbs,
                                        commentList.getComment_admiration_count());
                                helper.setImageResource(R.id.img_thumbs,
                                        R.drawable.pdtl_cmt_thumbs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            eventHandler.sendEmptyMessage(58);
                        }

                    }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Asks the server for the next page of three replies to this comment and appends them. The
     * page counter is advanced before sending and rolled back only in onFailure.
     */
    private void loadSubComments(final CommentList commentList,
                                 final BaseViewHolder helper, final TextView moreView) {
        try {
            JSONObject json = new JSONObject();
            final LoginBackVo user = AppCache.getMember();
            if (null != user) {
                json.put("customer_phone", user.getCustomer_phone());
                json.put("customer_id", user.getCustomer_id());
            }
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("count", "3");
            json.put("is_encrypt", "0");
            json.put("parent_comment_id", commentList.getComment_id());
            // Kept so a failed request restores the counter and the next tap asks for the same
            // page again.
            final int prevPage = commentList.getCommentpage();
            // A counter of zero or below asks for page 2, then 3, 4 and so on: from 0 the first
            // tap sends 2 and stores 2, and the next tap sends 3.
            if (commentList.getCommentpage() <= 0) {
                json.put("page_id", 2);
                commentList.setCommentpage(2);
            } else {
                int nextPage = commentList.getCommentpage() + 1;
                json.put("page_id", nextPage);
                commentList.setCommentpage(nextPage);
            }
            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentlist.json",
                    json.toString()
                            .replace("\"{", "{")
                            .replace("}\"", "}")
                            .replace("\\", "")
                            .replace("}\"", "}"),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            // Only a transport failure restores the page; a response rejected by
                            // handleResponse keeps the advanced number.
                            commentList.setCommentpage(prevPage);
                        }

                        @Override
                        public void postFileResult(Object result, String url,
                                                   String key) {
                            try {
                                if (!HttpRequestHelper.handleResponse(activity,
                                        result)) {
                                    return;
                                }
                                // From rlt_data, total updates sub_comment_count and each
                                // commentList entry becomes a CommentBean holding text, ids, name
                                // and voice. These are appended to the list the row already shows,
                                // which must not be null.
                                JSONObject obj = ((JSONObject) result).getJSONObject("rlt_data");
                                if (null != obj) {
                                    commentList.setSub_comment_count(Integer.valueOf(obj.getString("total")));
                                    JSONArray ary = obj.getJSONArray("commentList");

                                    List<CommentBean> sublst = commentList.getCommentBean();
                                    if (ary.length() > 0) {
                                        for (int i = 0; i < ary.length(); i++) {
                                            JSONObject jsonObj = (JSONObject) ary.get(i);
                                            CommentBean c = new CommentBean();
                                            c.setComment(jsonObj.getString("comment"));
                                            c.setComment_id(jsonObj.getString("comment_id"));
                                            c.setCustomer_name(jsonObj.getString("customer_name"));
                                            c.setCustomer_id(jsonObj.getString("customer_id"));
                                            c.setComment_voice(jsonObj.getString("comment_voice"));

                                            sublst.add(c);
                                        }
                                        // The viewer is redrawn with the whole list, the earlier
                                        // replies plus the new page.
                                        TwolevercmtViewer replyViewer = helper.getView(R.id.lay_diss_list);
                                        replyViewer.setVisibility(View.VISIBLE);
                                        replyViewer.showComments(commentList.getCommentBean(), commentList.getComment_id(),
                                                eventHandler, audioPlayer);

                                    } else {
                                        // An empty page means no more replies: a short toast is
                                        // shown and the more link is hidden.
                                        Toast.makeText(mContext, "没有更多评论了,亲~",
                                                Toast.LENGTH_SHORT).show();
                                        moreView.setVisibility(View.GONE);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Sends an unlike request, mirroring admireComment: message 57 before sending, 58 in either
     * callback, then the stored count and icon are updated on success.
     */
    private void cancelAdmireRequest(final CommentList commentList,
                                     final BaseViewHolder helper) {
        try {
            eventHandler.sendEmptyMessage(57);
            JSONObject json = new JSONObject();
            final LoginBackVo user = AppCache.getMember();
            if (null != user) {
                json.put("customer_phone", user.getCustomer_phone());
                json.put("customer_id", user.getCustomer_id());
            }
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("product_detail_id", commentList.getComment_id());
            json.put("is_encrypt", "0");

            HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentadmiredel.json",
                    json.toString().replace("\"{", "{")
                            .replace("}\"", "}").replace("\\", "")
                            .replace("}\"", "}"),

                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            eventHandler.sendEmptyMessage(58);
                        }

                        @Override
                        public void postFileResult(Object result, String url,
                                                   String key) {
                            try {
                                eventHandler.sendEmptyMessage(58);
                                if (!HttpRequestHelper.handleResponse(activity,
                                        result)) {
                                    return;
                                }
                                // The count string is parsed and lowered by one, for example "13"
                                // becomes "12", and the status is set to "0" so the next tap sends
                                // a like again.
                                Integer count = Integer.valueOf(commentList.getComment_admiration_count()) - 1;
                                commentList.setComment_admiration_count(String.valueOf(count));
                                commentList.setComment_admiration_status("0");
                                helper.setText(
                                        R.id.info_thumbs,
                                        commentList.getComment_admiration_count());
                                helper.setImageResource(R.id.img_thumbs,
                                        R.drawable.pdis_thumbs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
