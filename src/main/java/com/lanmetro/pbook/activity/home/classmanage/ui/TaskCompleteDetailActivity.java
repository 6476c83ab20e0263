/*
 * Shows one submitted task answer, whose text, image, video and audio come as JSON in the launch
 * intent, above a paged comment list with pull-to-refresh, load-more, text and voice comments and
 * a like toggle. CommentPresenter does the network work and calls back through the CommentView
 * methods here. page and total decide whether a result replaces or extends the list and when
 * load-more ends. One AudioManager plays audio for both the header and the comment rows.
 * AudioButtonHandler records which WikiRadioBtn is current, so the playback callbacks update that
 * button. onCreate must create the player and handler before the header and adapter are built,
 * because both receive them.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.ImageViewActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.lanmetro.pbook.activity.home.classmanage.adapter.CommentAdapter;
import com.lanmetro.pbook.activity.home.classmanage.customer.CommentInputView;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.bean.classmanage.TrainingCommentListItemBean;
import com.lanmetro.pbook.bean.classmanage.TrainingCommentListRltDataBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.customer.ExpandableTextView;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.util.StoragePaths;

import app.util2.EncodeUtils;

import app.helpers.CommonUtils;

import app.widget.ToastUtil;

import app.imageloader.ImageLoader2;

import java.io.File;
import java.util.List;

import presenters.CommentPresenter;

import views.CommentView;

public class TaskCompleteDetailActivity extends MvpBaseActivity<CommentPresenter, CommentView>
        implements CommentView, AudioManager.RadioListener, BaseQuickAdapter.RequestLoadMoreListener, CommentInputView.CommentActionListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.input_view)
    public CommentInputView inputView;
    /**
     * headerInfo holds the answer as JSON; targetId is the id sent with every comment, like and
     * list request.
     */
    private String headerInfo, targetId;
    private AudioManager radioPlayer;
    private TextView emptyView;
    /**
     * One-based page of the last comment request; 1 means replace the list, higher values append.
     */
    private int page = 1;
    /**
     * Total comment count reported by the server; load-more stops once the adapter holds this
     * many.
     */
    private int total;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    private CommentAdapter commentAdapter;
    private RoundImageView headerView;
    private TextView userName, time;
    private ExpandableTextView contentText;
    private RoundImageView videoCover;
    private RelativeLayout videoLayout;
    private RoundImageView mImage;
    private WikiRadioBtn audioBtn;
    private AudioButtonHandler handler;
    /**
     * Button that playback callbacks update; set only by AudioButtonHandler.
     */
    private WikiRadioBtn currentButton;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.view)
    public View view;
    /**
     * "1" means liked; it is sent with each like toggle and updated on success or cancel.
     */
    private String likeState;
    private String userPhotoStr;
    private String userNameStr;
    private String timeStr;

    /**
     * Reads the launch extras and requests the first page; initRv runs after this because it shows
     * userNameStr, timeStr and likeState.
     */
    private void initView() {
        if (getIntent() != null) {
            headerInfo = getIntent().getStringExtra("headerInfo");
            targetId = getIntent().getStringExtra("id");
            likeState = getIntent().getStringExtra("likeStatus");
            userPhotoStr = getIntent().getStringExtra("userPhoto");
            userNameStr = getIntent().getStringExtra("userName");
            timeStr = getIntent().getStringExtra("time");
        }
        loadComments();
    }
    private void setInputView(){
        inputView.setListener(this);
    }
    private void initRv() {
        tvTitle.setText(getString(R.string.comment_detail));
        //rv
        final View headerView = View.inflate(this, R.layout.layout_task_complete_detail, null);
        // The header view replaces nothing in the layout; it becomes the adapter's header row, so
        // it scrolls with the comments.
        this.headerView = headerView.findViewById(R.id.iv);
        userName = headerView.findViewById(R.id.tv_user_name);
        time = headerView.findViewById(R.id.tv_time);
        contentText = headerView.findViewById(R.id.expand_text_view);
        videoLayout = headerView.findViewById(R.id.rl_video);
        videoCover = headerView.findViewById(R.id.iv_video);
        mImage = headerView.findViewById(R.id.iv_image);
        audioBtn = headerView.findViewById(R.id.radio_btn);
        emptyView = headerView.findViewById(R.id.tv_empty);
        //设置userName  userPhotoStr  time
        userName.setText(userNameStr);
        time.setText(timeStr);

        if (!TextUtils.isEmpty(userPhotoStr)) {
            CommonUtils.loadImageWithDefaults(TaskCompleteDetailActivity.this, this.headerView, userPhotoStr, -1);
        } else {
            this.headerView.setImageResource(R.drawable.default_glide_circle);
        }
        //bottom like
        inputView.setActivity(this);
        // Any like state other than "1", including null, shows the input bar as not liked.
        if ("1".equals(likeState)) {
            inputView.setLike(true);
        } else {
            inputView.setLike(false);
        }
        //加载图文
        String text;
        String images;
        String audio;
        String video;
        //解析
        try {
            String headerStr = headerInfo;
            // Any exception in this block, such as malformed JSON or a null data list, falls back
            // to showing the raw headerInfo string as text.
            final CreateQuestionOrReplyUploadBean esponse = new Gson().fromJson(headerStr, CreateQuestionOrReplyUploadBean.class);
            if (null != esponse) {
                List<QuestionOrReplyUploadInfo> data = esponse.getData();
                text = "";
                images = "";
                audio = "";
                video = "";
                // Keeps the first non-empty value of each kind across the entries; for entries
                // {txt "a"} and {txt "b", image "x"} the header shows text "a" and image "x".
                for (int i = 0; i < data.size(); i++) {
                    final QuestionOrReplyUploadInfo info = data.get(i);
                    if (null != info) {
                        if (TextUtils.isEmpty(text)) {
                            text = info.getTxt();
                        }
                        if (TextUtils.isEmpty(images)) {
                            images = info.getImage();
                        }
                        if (TextUtils.isEmpty(audio)) {
                            audio = info.getAudio();
                        }
                        if (TextUtils.isEmpty(video)) {
                            video = info.getVideo();
                        }
                    }
                }
                //判断类型，用户展示
                if (!TextUtils.isEmpty(text)) {
                    contentText.setText(text);
                } else {
                    contentText.setText("");
                }
                // A tap on the image opens it in ImageViewActivity; with no image URL the image
                // view is hidden.
                if (!TextUtils.isEmpty(images)) {
                    mImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(images)) {
                        CommonUtils.loadImageWithDefaults(TaskCompleteDetailActivity.this, mImage, images, -1);
                    } else {
                        mImage.setImageResource(R.drawable.default_glide_circle);
                    }
                    final String imageUrl = images;
                    mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageViewActivity.start(TaskCompleteDetailActivity.this, imageUrl);
                        }
                    });
                } else {
                    mImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(video)) {
                    videoLayout.setVisibility(View.VISIBLE);
                    // The URL is set as the cover's tag before ImageLoader2 loads the cover image
                    // from it.
                    videoCover.setTag(video);
                    ImageLoader2 imageLoader = new ImageLoader2(this);
                    imageLoader.display(video, videoCover);
                    final String videoStr = video;
                    videoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TaskCompleteDetailActivity.this, VideoPlayActivity.class);
                            intent.putExtra("videoPath", videoStr);
                            intent.putExtra("onlyPlay", true);
                            startActivity(intent);
                        }
                    });
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(audio)) {
                    audioBtn.setVisibility(View.VISIBLE);
                    // Shares the activity's player and handler, so playback of this clip reaches
                    // the same callbacks as the comment rows.
                    audioBtn.bind(audio, handler, radioPlayer);
                } else {
                    audioBtn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            contentText.setText(headerInfo);
        }

        // Pull-to-refresh calls onRefresh, which reloads from page 1.
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        //rv
        rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter gets the same player and handler as the header audio button, so one clip
        // plays at a time across the screen.
        commentAdapter = new CommentAdapter(this, radioPlayer);
        commentAdapter.handler = handler;
        commentAdapter.isFirstOnly(false);
        commentAdapter.openLoadAnimation(1);
        // Load-more starts when the user is within 10 rows of the end of the list.
        commentAdapter.setPreLoadNumber(10);
        commentAdapter.addHeaderView(headerView);
        rv.setAdapter(commentAdapter);
        // Binding load-more to rv makes the adapter call onLoadMoreRequested as the list nears its
        // end.
        commentAdapter.setOnLoadMoreListener(this, rv);
    }
    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * bounds in window coordinates; an EditText at left 0, top 1500, 1080 x 120 px, treats a touch
     * at y 1400 as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * Requests the current page; the answer arrives in onCommentListLoaded or showError.
     */
    private void loadComments() {
        presenter.getCommentList(page, targetId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_complete_detail);
        ButterKnife.bind(this);
        // The player and handler are created before initView and initRv, which pass them to the
        // header button and the adapter.
        radioPlayer = new AudioManager(this, this);
        handler = new AudioButtonHandler();
        initView();
        initRv();
        setInputView();
    }

    /**
     * A message whose what is 60 carries, in arg1, the view id of the button that should follow
     * playback; the button is found with findViewById, so it must be in this activity's view tree.
     */
    public class AudioButtonHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 60) {
                currentButton = findViewById(msg.arg1);
            }
        }
    }

    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onPlaying(Program program) {
        // Playback events that arrive before any button has been registered are ignored.
        if (currentButton == null) {
            return;
        }
        currentButton.showDuration(radioPlayer.getDuration());
        currentButton.showPlaying();
    }

    @Override
    public void onPaused(Program program) {

    }

    @Override
    public void onCompleted(Program program) {
        if (currentButton == null) {
            return;
        }
        currentButton.setIdleState();
    }

    /**
     * Stops playback and drops pending handler messages, so no callback touches a button after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        radioPlayer.stopProgramIfPlaying(4);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The player's service is unbound in onPause and bound again in onResume, so it is bound only
     * while the screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        radioPlayer.unbindRadioService();
    }

    @Override
    public void onResume() {
        super.onResume();
        radioPlayer.bindRadioService();
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    /**
     * A null result acts like a null list: page 1 is cleared and shows the empty view, and a later
     * page only ends the pending load-more.
     */
    @Override
    public void onCommentListLoaded(TrainingCommentListRltDataBean dataBean) {
        setRefreshing(false);
        if (dataBean != null) {
            // Converted with EncodeUtils.toInt; onLoadMoreRequested compares it with the number of
            // loaded rows.
            total = EncodeUtils.toInt(dataBean.getTotal());
            //update data
            List<TrainingCommentListItemBean> list = dataBean.getCommentList();
            if (list != null) {
                // The empty view shows only for an empty first page; an empty later page hides it
                // and appends nothing.
                emptyView.setVisibility(page <= 1 && list.isEmpty() ? View.VISIBLE : View.GONE);
                // Page 1 replaces the list and later pages append. A null list clears and shows
                // the empty view only on page 1. On later pages it only ends the load-more.
                if (page <= 1) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                    commentAdapter.loadMoreComplete();
                }
            } else {
                if (page <= 1) {
                    commentAdapter.setNewData(null);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    commentAdapter.loadMoreComplete();
                }
            }

        } else {
            if (page <= 1) {
                commentAdapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                commentAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Turns off the refresh spinner and shows the error, or a generic network message when the
     * error is empty.
     */
    @Override
    public void showError(String error) {
        setRefreshing(false);
        if (commentAdapter != null && commentAdapter.isLoading()) {
            // Takes back the increment made in onLoadMoreRequested, so the retry asks for the same
            // page: a failed page 3 sets page to 2, and the next load-more asks for 3 again.
            page--;
            commentAdapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);

        }
    }
    /**
     * Shows an animation dialog, then marks the bar and likeState as liked so that the next toggle
     * sends "1".
     */
    @Override
    public void onLikeSuccess() {
        final GifDialog gifDialog = new GifDialog();
        if(!gifDialog.isAdded()){
            gifDialog.show(getSupportFragmentManager(),gifDialog.getTagName());
        }
        inputView.setLike(true);
        likeState = "1";
    }


    /**
     * Clears the like in the bar and in likeState.
     */
    @Override
    public void onLikeCancelled() {
        inputView.setLike(false);
        likeState = "0";
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Runs the check after a 5 ms post on rv instead of inside the adapter's callback.
     */
    @Override
    public void onLoadMoreRequested() {
        if (rv == null) {
            return;
        }
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With total 25 and 25 rows loaded, load-more ends and no request is sent.
                if (commentAdapter.getData().size() >= total && total >= 0) {
                    commentAdapter.loadMoreEnd(true);
                    return;
                }
                // page is raised before the request; showError lowers it again if the request
                // fails.
                page++;
                loadComments();
            }
        }, 5);
    }
    /**
     * A touch-down outside the focused EditText hides the keyboard; every event is still passed on
     * to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //action down
            if (isTouchOutsideEditText(getCurrentFocus(), ev)) {
                //hide keyboard
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Text comments are sent with a null file.
     */
    @Override
    public void onTextSubmitted(String text) {
        presenter.postComment(text, targetId, null);
    }

    /**
     * A voice comment is sent only when the name is non-empty and the file exists under
     * StoragePaths.recordTempDir; otherwise a recording-failed toast appears.
     */
    @Override
    public void onAudioRecorded(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            showToast(getString(R.string.recording_failed));
            return;
        }
        File file = new File(StoragePaths.recordTempDir, fileName);
        if (!file.exists()) {
            showToast(getString(R.string.recording_failed));
            return;
        }
        presenter.postComment("", targetId, file);
    }
    // Define a variable to track the last click time
    private long lastClickTime = 0;

    /**
     * Drops clicks that come less than 3 seconds after the last accepted click; only accepted
     * clicks reset the timer. Clicks at 0 and 2000 ms: the second is dropped; a third at 3500 ms
     * is accepted.
     */
    @Override
    public void onLikeClicked() {
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastClickTime;
        if (timeDifference < 3 * 1000) {
            ToastUtil.showShort(this, getString(R.string.frequent_operation));
            return;
        } else {
            lastClickTime = currentTime;
        }
        presenter.changeLikeStatus(targetId, likeState);
    }

    /**
     * After a post, the input is cleared and the list reloads from page 1 so that the new comment
     * appears.
     */
    @Override
    public void onCommentPosted() {
        inputView.clearInput();
        page = 1;
        loadComments();
    }

    /**
     * Resets to page 1 so that onCommentListLoaded replaces the list instead of appending.
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        page = 1;
        loadComments();
    }

    /**
     * Posts the change to the layout's queue and checks the layout again when the runnable runs.
     */
    public void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) return;

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(refreshing);
                }
            }
        });
    }
}
