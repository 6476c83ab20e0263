/*
 * Binds each feedback entry of a task to a list row and handles the row's like toggle. convert
 * fills the author, time, counts and like state from the bean, then parses the feedback JSON into
 * content items and shows at most one text, one image, one video and one audio clip, wiring clicks
 * that open a viewer or the completion detail screen. A like click goes through handleLikeClick,
 * which allows one request per three seconds across all rows; toggleLike then sends the request
 * and, on a success code, updates both the row views and the bean. Static methods expose the
 * adapter's context, listener and live backing list mData.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.ImageViewActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.activity.home.classmanage.ui.GifDialog;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskCompleteDetailActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskDetailActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.LikeRequestBean;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.bean.classmanage.TaskListResultInfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.customer.ExpandableTextView;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.widget.ToastUtil;
import app.helpers.CommonUtils;
import app.imageloader.ImageLoader2;
import app.util2.ThrottledClickListener;

import java.util.List;

/**
 * Rows are inflated from R.layout.item_task, and the base adapter is constructed with a null list,
 * so the data has to be supplied later through the base adapter's data methods.
 */
public class TaskDetailListAdapter extends BaseQuickAdapter<TaskListResultInfo.ListBean, BaseViewHolder> {

    /**
     * Used for image loading, starting activities and toasts; the image click and the like success
     * path cast it to TaskDetailActivity, so the adapter must be created with that activity.
     */
    private Context context;
    /**
     * Assigned from outside this class and handed to each audio button when it is bound, so it
     * should be set before rows that contain audio are shown.
     */
    public Handler handler;


    private TaskActionListener taskActionListener;

    /**
     * 点赞事件频繁的处理
     */
    private long lastClickTime = 0;

    /**
     * The Gson parser and the image loader are created once here and reused for every row bind;
     * the audio manager is shared by all audio buttons in the list.
     */
    public TaskDetailListAdapter( Context context, AudioManager audioManager) {
        super(R.layout.item_task, null);
        this.context = context;
        this.audioManager = audioManager;
        gson = new Gson();
        imageLoader = new ImageLoader2(context);
    }

    private AudioManager audioManager;
    private Gson gson;
    private ImageLoader2 imageLoader;

    /**
     * Used by the like callback, whose anonymous class reaches the context through this method.
     */
    public static Context getContextOf(TaskDetailListAdapter adapter) {
        return adapter.context;
    }

    /**
     * This and the other getTaskListFor methods all return the same mData field directly, not a
     * copy, so any change made through one of them alters what the adapter displays.
     */
    public static List<TaskListResultInfo.ListBean> getTaskListForTaskId(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForUnlike(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForUnlikeCount(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForFeedbackId(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForSize(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForRemove(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForClear(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static TaskActionListener getTaskActionListener(TaskDetailListAdapter adapter) {
        return adapter.taskActionListener;
    }

    /**
     * Goes through the same three-second throttle as a tap on the like area.
     */
    public static void performLikeClick(TaskDetailListAdapter adapter, BaseViewHolder holder) {
        adapter.handleLikeClick(holder);
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForLike(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    public static List<TaskListResultInfo.ListBean> getTaskListForLikeCount(TaskDetailListAdapter adapter) {
        return adapter.mData;
    }

    @Override
    public void convert(BaseViewHolder helper, final TaskListResultInfo.ListBean item) {
        LinearLayout mLlBase = helper.getView(R.id.ll_base);
        RoundImageView mIvHead = helper.getView(R.id.iv);
        TextView mTvUserName = helper.getView(R.id.tv_user_name);
        TextView mTvTaskTime = helper.getView(R.id.tv_time);
        ExpandableTextView mTvText = helper.getView(R.id.expand_text_view);
        RelativeLayout mRlVideo = helper.getView(R.id.rl_video);
        RoundImageView mIvVideo = helper.getView(R.id.iv_video);
        RoundImageView mIvImage = helper.getView(R.id.iv_image);
        WikiRadioBtn mWikiRadioBtnAudio = helper.getView(R.id.radio_btn);
        TextView mTvDelete = helper.getView(R.id.tv_delete);
        LinearLayout mLlComment = helper.getView(R.id.ll_comment);
        LinearLayout mLlLike = helper.getView(R.id.ll_like);
        ImageView mIvLike = helper.getView(R.id.iv_like);
        TextView mTvLike = helper.getView(R.id.tv_like);
        TextView mTvComment = helper.getView(R.id.tv_comment);
        if (item != null) {

            // The delete button is shown only when the entry's customer id equals the logged-in
            // customer's id; a null id hides it.
            if (item.getCustomer_id() != null && item.getCustomer_id().equals(CommonUtils.appHelper.getCustomerId())) {
                mTvDelete.setVisibility(View.VISIBLE);
            } else {
                mTvDelete.setVisibility(View.GONE);
            }

            //头像
            if (!TextUtils.isEmpty(item.getCustomer_photo())) {

                CommonUtils.loadImageWithDefaults(this.context, mIvHead, item.getCustomer_photo(), -1);
            } else {
                mIvHead.setImageResource(R.drawable.default_glide_circle);
            }

            //评论数
            if (!TextUtils.isEmpty(item.getComment_count())) {
                mTvComment.setText("x" + item.getComment_count());
            } else {
                mTvComment.setText("x" + "0");
            }

            //点赞数
            if (!TextUtils.isEmpty(item.getAdmiration_count())) {
                mTvLike.setText("x" + item.getAdmiration_count());
            } else {
                mTvLike.setText("x" + "0");
            }

            //点赞状态 "admiration_status": "string",//点赞状态1：已点赞，0：未点赞
            if ("1".equals(item.getAdmiration_status())) {

                mIvLike.setImageResource(R.drawable.icon_liked);
                mTvLike.setTextColor(Color.parseColor("#ffe400"));
            } else {
                mIvLike.setImageResource(R.drawable.icon_like);
                mTvLike.setTextColor(Color.parseColor("#9f9f9f"));
            }

            //姓名
            mTvUserName.setText(item.getCustomer_name());
            mTvTaskTime.setText(item.getFeedback_date());

            // Content views are cleared before parsing so that a recycled row does not keep the
            // previous entry's text or media when this entry has none.
            mTvText.setText("");
            mIvImage.setVisibility(View.GONE);
            mRlVideo.setVisibility(View.GONE);
            mWikiRadioBtnAudio.setVisibility(View.GONE);
            try {
                // Gson returns null for null or empty input. In that case the content views stay
                // cleared.
                CreateQuestionOrReplyUploadBean createQuestionOrReplyUploadBean = gson.fromJson(item.getFeedback_info(), CreateQuestionOrReplyUploadBean.class);
                List<QuestionOrReplyUploadInfo> data = null;

                if (createQuestionOrReplyUploadBean != null) {
                    data = createQuestionOrReplyUploadBean.getData();
                    // 初始化字段
                    String text = "";
                    String image = "";
                    String audio = "";
                    String video = "";

                    // For each kind of content, the first non-empty value found across the items
                    // is kept and later items cannot replace it. For example, if item 0 has txt
                    // "a" and item 1 has txt "b" and image "p", the row shows text "a" and image
                    // "p".
                    for (int i = 0; i < data.size(); i++) {
                        QuestionOrReplyUploadInfo bean = data.get(i);
                        if (bean != null) {
                            if (TextUtils.isEmpty(text)) {
                                text = bean.getTxt();
                            }
                            if (TextUtils.isEmpty(image)) {
                                image = bean.getImage();
                            }
                            if (TextUtils.isEmpty(audio)) {
                                audio = bean.getAudio();
                            }
                            if (TextUtils.isEmpty(video)) {
                                video = bean.getVideo();
                            }
                        }
                    }


                    if (!TextUtils.isEmpty(text)) {
                        mTvText.setText(text);
                    } else {
                        mTvText.setText("");
                    }


                    if (!TextUtils.isEmpty(image)) {
                        mIvImage.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(image)) {

                            CommonUtils.loadImageWithDefaults(this.context, mIvImage, image, -1);
                        } else {
                            mIvImage.setImageResource(R.drawable.default_glide_circle);
                        }


                        // The image path is copied into a final local so the anonymous click
                        // listener can capture it.
                        final String finalImage = image;
                        mIvImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageViewActivity.start((TaskDetailActivity) context, finalImage);
                            }
                        });
                    } else {
                        mIvImage.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(video)) {
                        mRlVideo.setVisibility(View.VISIBLE);
                        mIvVideo.setTag(video);
                        imageLoader.display(video, mIvVideo);
                        final String finalVideo = video;
                        mRlVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The player gets the video path and the "onlyPlay" flag set to
                                // true.
                                Intent intent = new Intent(context, VideoPlayActivity.class);
                                intent.putExtra("videoPath", finalVideo);
                                intent.putExtra("onlyPlay", true);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        mRlVideo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(audio)) {
                        mWikiRadioBtnAudio.setVisibility(View.VISIBLE);
                        // The audio button receives the adapter's shared handler and audio manager
                        // along with the clip path.
                        mWikiRadioBtnAudio.bind(audio, handler, audioManager);
                    } else {
                        mWikiRadioBtnAudio.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                // If parsing or binding throws, for example when the feedback is not valid JSON,
                // the raw feedback string is shown as plain text instead.
                mTvText.setText(item.getFeedback_info());
            }


            //删除
            mTvDelete.setOnClickListener(new TaskDetailDeleteClickListener(this,helper));
            //点赞
            mLlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleLikeClick(helper);
                }
            });

            // item is the final parameter of this bind, so the detail screen opens with the entry
            // the row showed when it was bound, passing its feedback JSON, id, like status, name,
            // photo and date.
            mLlBase.setOnClickListener(new ThrottledClickListener(){
                @Override
                public void onThrottledClick() {
                    Intent intent = new Intent(context, TaskCompleteDetailActivity.class);
                    intent.putExtra("headerInfo", item.getFeedback_info());
                    intent.putExtra("id", item.getFeedback_id());
                    intent.putExtra("likeStatus",item.getAdmiration_status());
                    intent.putExtra("userName",item.getCustomer_name());
                    intent.putExtra("userPhoto",item.getCustomer_photo());
                    intent.putExtra("time",item.getFeedback_date());
                    context.startActivity(intent);
                }
            });

        }
    }

    public void setTaskActionListener(TaskActionListener taskActionListener) {
        this.taskActionListener = taskActionListener;
    }

    // 点赞，3秒内重复点击则提示操作频繁
    private void handleLikeClick(final BaseViewHolder helper) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 3000L) {
            ToastUtil.show(this.context, this.context.getString(R.string.frequent_operation));
            return;
        }

        lastClickTime = currentTime;
        toggleLike(helper);
    }

    private void toggleLike(final BaseViewHolder helper) {
        final ImageView mIvLike = helper.getView(R.id.iv_like);
        final TextView mTvLike = helper.getView(R.id.tv_like);
        // 列表带头部，数据下标为位置减1
        final TaskListResultInfo.ListBean dataInfo = this.mData.get(helper.getAdapterPosition() - 1);

        // A count that cannot be parsed, including null or empty, is treated as 0; for example
        // "12" gives 12 and "" gives 0.
        int countLike = 0;
        try {
            countLike = Integer.parseInt(dataInfo.getAdmiration_count());
        } catch (Exception e) {
            countLike = 0;
        }

        // The request is built from the entry's current like status, and the callback tells the
        // outcome apart by the API path that answered: admire adds a like, admiredel removes one.
        LikeRequestBean likeRequestBean = new LikeRequestBean(dataInfo.getAdmiration_status()); //0:未点赞，1：点赞
        likeRequestBean.setProduct_detail_id(dataInfo.getFeedback_id());
        likeRequestBean.setProduct_type("31");


        // The new count is derived from the count read at click time: 12 becomes 13 after a like
        // and 11 after an unlike.
        final int finalCountLike = countLike;
        CommonUtils.modelCache.request(likeRequestBean, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String apiName, Response response, NetErrorBean error, Object extind) {
                switch (apiName) {
                    case "/systemutil/common/admire.json":
                        // Only the result code "00" counts as success. On any other response, the
                        // server's error message is shown if there is one, otherwise a generic
                        // network error, and the row views and the bean stay unchanged.
                        if (response != null && "00".equals(response.getRlt_code())) {

                            mIvLike.setImageResource(R.drawable.icon_liked);
                            mTvLike.setTextColor(Color.parseColor("#ffe400"));
                            mTvLike.setText("x" + (finalCountLike + 1));
                            // The bean captured at click time is updated, because rows may have
                            // shifted while the request was in flight.
                            dataInfo.setAdmiration_status("1");
                            dataInfo.setAdmiration_count(String.valueOf(finalCountLike + 1));
                            //展示点赞gif
                            final GifDialog gifDialog = new GifDialog();
                            if (!gifDialog.isAdded()) {
                                // The like animation dialog is shown through the hosting
                                // activity's fragment manager, which again requires the context to
                                // be a TaskDetailActivity.
                                gifDialog.show(((TaskDetailActivity) TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this)).getSupportFragmentManager(), gifDialog.getDialogTag());
                            }

                        } else {
                            if (error != null && !TextUtils.isEmpty(error.msg)) {
                                ToastUtil.show(TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this), error.msg);
                            } else {
                                ToastUtil.show(TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this), TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this).getString(R.string.net_error));
                            }

                        }
                        break;
                    case "/systemutil/common/admiredel.json":
                        // This mirrors the admire branch: it sets the icon and colour back to the
                        // unliked state and stores status "0" with the count reduced by one.
                        if (response != null && "00".equals(response.getRlt_code())) {
                            mIvLike.setImageResource(R.drawable.icon_like);
                            mTvLike.setTextColor(Color.parseColor("#9f9f9f"));
                            mTvLike.setText("x" + (finalCountLike - 1));
                            dataInfo.setAdmiration_status("0");
                            dataInfo.setAdmiration_count(String.valueOf(finalCountLike - 1));


                        } else {
                            if (error != null && !TextUtils.isEmpty(error.msg)) {
                                ToastUtil.show(TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this), error.msg);
                            } else {
                                ToastUtil.show(TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this), TaskDetailListAdapter.getContextOf(TaskDetailListAdapter.this).getString(R.string.net_error));
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Callback type stored by setTaskActionListener and returned by getTaskActionListener; its
     * single method takes no arguments.
     */
    public interface TaskActionListener {
        void onTaskAction();

    }
}
