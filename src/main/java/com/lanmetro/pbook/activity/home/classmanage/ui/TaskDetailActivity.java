/*
 * Shows one class learning task: a header with its name, description, content blocks and
 * completion count, followed by a paged, pull-to-refresh list of completions. onCreate binds the
 * views, creates the audio manager and handler, and builds the header and adapter. It then reads
 * the intent extras and asks the presenter for the task detail. showTaskDetail fills the header,
 * records canReply and leaderId, then requests the first list page; showTaskList and showListError
 * update the adapter according to the shared page counter. Playback state reaches the single
 * tracked WikiRadioBtn through RadioHandler and the AudioManager callbacks, and EventBus events
 * reload the detail.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.common.ImageViewActivity;
import com.lanmetro.pbook.activity.home.classmanage.adapter.TaskDetailListAdapter;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.bean.classmanage.TaskListResultBean;
import com.lanmetro.pbook.bean.classmanage.TaskListResultInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import contract.TaskDetailView;
import app.helpers.CommonUtils;
import app.util2.EncodeUtils;

import java.util.List;

import presenter.PagerHost;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailActivity extends MvpBaseActivity<PagerHost, TaskDetailView>
    implements TaskDetailView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        AudioManager.RadioListener {
  @BindView(R.id.view)
  public View view;

  @BindView(R.id.refreshLayout)
  public SwipeRefreshLayout refreshLayout;

  @BindView(R.id.rv)
  public RecyclerView rv;

  /**
   * The radio button that the AudioManager callbacks update; only RadioHandler assigns it, so it
   * stays null until such a message arrives, and the callbacks return early while it is null.
   */
  private WikiRadioBtn radioBtn;

  private RadioHandler handler;

  private AudioManager audioManager;

  private TaskDetailListAdapter taskAdapter;

  /**
   * Page of the completion list being loaded; it starts at 1, every refresh path resets it to 1,
   * load-more raises it, and a failed load lowers it again.
   */
  private int page = 1;

  private TextView nameView;

  private TextView descView;

  private TextView completeCountView;

  private LinearLayout countLayout;

  private LinearLayout listContainer;

  /**
   * Total completions reported by the last list response; it caps paging in onLoadMoreRequested
   * and is 0 until the first list arrives.
   */
  private int totalCount;

  private String classId;

  private String taskId;

  private Gson gson;

  private String taskName;

  private String source;

  private String leaderId;

  /**
   * Copied from the task detail; the string "0" stops list loading and hides the count row, while
   * null (before the detail arrives) or any other value allows both.
   */
  private String canReply;

  private LearnTaskDetailResultInfo taskDetail;

  @BindView(R.id.iv_back)
  public ImageView ivBack;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.tv_copy)
  public TextView tvCopy;

  @BindView(R.id.tv_go_complete)
  public TextView tvGoComplete;

  /**
   * Inflates an audio row from the edit layout but hides its delete icon; the button is wired to
   * this activity's handler and to the shared AudioManager.
   */
  private View createAudioView(String audioUrl) {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_audio, null);
    WikiRadioBtn radioBtn = view.findViewById(R.id.radio_btn);
    radioBtn.bind(audioUrl, handler, audioManager);
    ImageView deleteView = view.findViewById(R.id.iv_delete);
    deleteView.setVisibility(View.GONE);
    return view;
  }

  /**
   * Rebuilds the header content from scratch. Each entry yields at most one view, chosen in the
   * order text, image, audio, so an entry with both text and an image shows only the text; null or
   * fully empty entries add nothing.
   */
  private void addTaskInfoViews(List<QuestionOrReplyUploadInfo> list) {
    listContainer.removeAllViews();
    for (int i = 0; i < list.size(); i++) {
      QuestionOrReplyUploadInfo info = list.get(i);
      if (info != null) {
        if (!TextUtils.isEmpty(info.getTxt())) {
          listContainer.addView(createTextView(info.getTxt()));
        } else if (!TextUtils.isEmpty(info.getImage())) {
          String imagePath = info.getImage();
          listContainer.addView(createImageView(imagePath));
        } else if (!TextUtils.isEmpty(info.getAudio())) {
          String audioUrl = info.getAudio();
          listContainer.addView(createAudioView(audioUrl));
        }
      }
    }
  }

  private View createImageView(final String imagePath) {
    View itemView =
        LayoutInflater.from(TaskDetailActivity.this)
            .inflate(R.layout.layout_task_image, null);
    ImageView imageView = itemView.findViewById(R.id.iv);
    // An empty path shows the placeholder drawable instead of calling the image loader.
    if (!TextUtils.isEmpty(imagePath)) {
      CommonUtils.loadImageWithDefaults(TaskDetailActivity.this, imageView, imagePath, -1);
    } else {
      imageView.setImageResource(R.drawable.default_glide_load3);
    }
    imageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ImageViewActivity.start(TaskDetailActivity.this, imagePath);
          }
        });
    return itemView;
  }

  /**
   * 根据id加载数据
   */
  private void loadTaskDetail() {
    presenter.getTaskDetail(classId, taskId);
  }

  private void initData() {
    // Missing extras leave these fields null; any source other than "1" shows the copy button,
    // while "1" can later make showTaskDetail complete the task automatically.
    if (getIntent() != null) {
      classId = getIntent().getStringExtra("classId");
      taskId = getIntent().getStringExtra("taskId");
      taskName = getIntent().getStringExtra("taskName");
      source = getIntent().getStringExtra("source");
    }
    tvTitle.setText(getString(R.string.learn_task));

    if (!"1".equals(source)) {
      tvCopy.setVisibility(View.VISIBLE);
    }
    loadTaskDetail();
  }

  private void loadTaskList() {
    // When replies are disallowed no list is requested, so the refresh spinner is turned off here
    // rather than in showTaskList.
    if (!"0".equals(canReply)) {
      presenter.getTaskList(page, taskId);
    } else {
      showLoading(false);
    }
  }

  private void initViews() {

    fadeInView(view);

    // The header holds the task fields and the content container and is added to the adapter, so
    // it scrolls together with the completion list.
    View headView = View.inflate(this, R.layout.layout_task_detail_header, null);
    nameView = headView.findViewById(R.id.tv_name);
    descView = headView.findViewById(R.id.tv_desc);
    completeCountView = headView.findViewById(R.id.tv_complete_count);
    countLayout = headView.findViewById(R.id.ll_count);
    listContainer = headView.findViewById(R.id.ll);

    refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    refreshLayout.setOnRefreshListener(this);

    rv.setLayoutManager(new LinearLayoutManager(this));
    ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    taskAdapter = new TaskDetailListAdapter(this, audioManager);
    taskAdapter.handler = handler;
    taskAdapter.isFirstOnly(false);
    taskAdapter.openLoadAnimation(2);
    taskAdapter.setPreLoadNumber(10);
    taskAdapter.setOnLoadMoreListener(this, rv);
    taskAdapter.addHeaderView(headView);
    rv.setAdapter(taskAdapter);

    taskAdapter.setTaskActionListener(
        new TaskDetailListAdapter.TaskActionListener() {
          @Override
          public void onTaskAction() {
            // 重新刷新
            completeCountView.setText(
                getString(R.string.already)
                    + (totalCount - 1)
                    + getString(R.string.people_completed));
            page = 1;
            presenter.getTaskDetail(classId, taskId);
            EventBus.getDefault().post("RefreshClassList");
          }
        });
  }

  @Override
  public void showTaskDetail(LearnTaskDetailResultBean info) {
    showLoading(false);
    taskDetail = info.getRlt_data();
    if (taskDetail != null) {
      nameView.setText(taskDetail.getTask_name());
      descView.setText(taskDetail.getTask_desc());

      leaderId = taskDetail.getLeader_id();
      canReply = taskDetail.getCan_reply();

      // The complete button shows only when the feedback id is "0" and replies are allowed; when
      // replies are disallowed and source is "1", the presenter is asked to complete the task with
      // empty content.
      if ("0".equals(taskDetail.getFeedback_id())) {
        if ("0".equals(taskDetail.getCan_reply())) {
          // 不能评论的时候隐藏马上完成
          tvGoComplete.setVisibility(View.GONE);
          countLayout.setVisibility(View.GONE);
          if ("1".equals(source)) {
            presenter.completeTask(taskId, "");
          }
        } else {
          tvGoComplete.setVisibility(View.VISIBLE);
        }
      } else {
        tvGoComplete.setVisibility(View.GONE);
      }

      try {
        // Task content is a JSON string parsed into blocks; the header is filled only while its
        // container is empty, so a later detail reload keeps the first rendering.
        CreateQuestionOrReplyUploadBean bean =
            gson.fromJson(taskDetail.getTask_info(), CreateQuestionOrReplyUploadBean.class);
        if (bean != null) {
          List<QuestionOrReplyUploadInfo> list = bean.getData();
          if (listContainer.getChildCount() == 0) {
            addTaskInfoViews(list);
          }
        }
      } catch (Exception e) {
      }
    }

    // This check sits outside the null test, so a missing detail still uses any canReply kept from
    // an earlier response.
    if ("0".equals(canReply)) {
      countLayout.setVisibility(View.GONE);
    }

    // The list is loaded only after the detail so that canReply is known when loadTaskList checks
    // it.
    loadTaskList();
  }

  @Override
  public void showTaskList(TaskListResultBean resultBean) {
    showLoading(false);
    TaskListResultInfo resultInfo = resultBean.getRlt_data();
    if (resultInfo != null) {
      // The count text is refreshed from every response, later pages included.
      totalCount = EncodeUtils.toInt(resultInfo.getTotal());
      completeCountView.setText(
          getString(R.string.already) + totalCount + getString(R.string.people_completed));
      List<TaskListResultInfo.ListBean> list = resultInfo.getList();
      if (list != null) {
        // Page 1 replaces the adapter data and later pages append and close the load-more state; a
        // null list or result on page 1 empties the adapter.
        if (page <= 1) {
          taskAdapter.setNewData(list);
        } else {
          taskAdapter.addData(list);
          taskAdapter.loadMoreComplete();
        }
      } else {
        if (page <= 1) {
          taskAdapter.setNewData(null);
        } else {
          taskAdapter.loadMoreComplete();
        }
      }
    } else {
      if (page <= 1) {
        taskAdapter.setNewData(null);
      } else {
        taskAdapter.loadMoreComplete();
      }
    }
  }

  @Override
  public PagerHost createPresenter() {
    return new PagerHost();
  }

  public void showLoading(final boolean show) {
    if (refreshLayout == null) {
      return;
    }

    // Posting defers setRefreshing to the view's message queue; the check inside covers the field
    // being null by the time the runnable runs.
    refreshLayout.post(
        new Runnable() {
          @Override
          public void run() {
            if (refreshLayout != null) {
              refreshLayout.setRefreshing(show);
            }
          }
        });
  }

  @Override
  public void showListError(String msg) {
    showLoading(false);
    if (page <= 1) {
      taskAdapter.setNewData(null);
    } else {
      // Undoing the increment from onLoadMoreRequested makes the next load-more ask for the same
      // page: a failed page 3 leaves page at 2, and the retry moves it back to 3.
      page--;
      taskAdapter.loadMoreFail();
    }
    if (TextUtils.isEmpty(msg)) {
      showToast(getString(R.string.net_error));
    } else {
      showToast(msg);
    }
  }

  @Override
  public void showMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      showToast(getString(R.string.net_error));
    } else {
      showToast(message);
    }
  }

  @Override
  public void onPlaying(Program program) {
    if (radioBtn == null) {
      return;
    }
    radioBtn.showDuration(audioManager.getDuration());
    radioBtn.showPlaying();
  }

  @Override
  public void onPaused(Program program) {}

  @Override
  public void onCompleted(Program program) {
    if (radioBtn == null) {
      return;
    }
    radioBtn.setIdleState();
  }

  @Override
  public void onProgramChanged(Program program) {}

  @Override
  public void onAudioCompleted() {}

  @Override
  public void onAudioError(String message) {}

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task_detail);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    audioManager = new AudioManager(this, this);
    handler = new RadioHandler();

    gson = new Gson();

    initViews();
    initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    audioManager.stopProgramIfPlaying(4);
    // Dropping pending RadioHandler messages means none of them reassigns radioBtn after the
    // screen is destroyed.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Audio stops whenever the screen leaves the foreground; onResume binds the radio service
    // again.
    audioManager.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    audioManager.bindRadioService();
  }

  @Override
  public void onRefresh() {
    showLoading(true);
    page = 1;
    loadTaskList();
  }

  @Override
  public void onLoadMoreRequested() {
    if (rv == null) return;

    rv.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            // Paging ends once the adapter holds at least totalCount items. With a total of 25 and
            // 20 rows loaded, page goes up and the next page is fetched; with 25 rows, loadMoreEnd
            // is shown. Because totalCount starts at 0, a request made before any list arrives
            // ends paging.
            if (taskAdapter.getData().size() >= totalCount && totalCount >= 0) {
              taskAdapter.loadMoreEnd(true);
            } else {
              page++;
              loadTaskList();
            }
          }
        },
        5);
  }

  private View createTextView(String txtBean) {
    View itemView =
        LayoutInflater.from(TaskDetailActivity.this)
            .inflate(R.layout.item_text, null);
    TextView view = itemView.findViewById(R.id.tv);
    view.setText(txtBean);
    return itemView;
  }

  @OnClick(
    {
        R.id.iv_back,
        R.id.tv_copy,
        R.id.tv_go_complete
    })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_copy:
        // The publish editor receives isModify "2" and the whole loaded detail; taskDetail is
        // still null if the detail has not arrived.
        Intent intent = new Intent(this, TaskPublishEditActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("leaderId", leaderId);
        intent.putExtra("isModify", "2");
        intent.putExtra("copyContent", taskDetail);
        startActivity(intent);
        break;
      case R.id.tv_go_complete:
        Intent task = new Intent(this, TaskCompleteEditActivity.class);
        task.putExtra("taskId", taskId);
        task.putExtra("classId", classId);
        startActivity(task);
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(String type) {
    // Only this string triggers a reload; other String events, including the RefreshClassList
    // posted here, are ignored by this method.
    if ("RefreshTaskDetailList".equals(type)) {
      page = 1;
      loadTaskDetail();
      EventBus.getDefault().post("RefreshClassList");
    }
  }

  public class RadioHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 60:
          // arg1 holds the id of the radio button to track
          int radioId = msg.arg1;
          // The id is looked up in this activity's view tree, header and list rows included;
          // radioBtn becomes null if no attached view has that id.
          radioBtn = findViewById(radioId);
          break;
        default:
          break;
      }
    }
  }
}
