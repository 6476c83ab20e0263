/*
 * Lets a teacher write a class message with a title and body, either new or editing an existing
 * one. initData reads the leader, class and message ids and the modify flag from the intent; with
 * flag "1" it requests the message detail, whose reply fills the two fields. The publish button
 * shows a confirm dialog whose confirm action runs publishMessage, which validates both fields and
 * sends the request. Network replies arrive in onAfterNet, keyed by request path, and a successful
 * publish posts a refresh event and closes the screen.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailRequestBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultInfo;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.bean.classmanage.TeacherMessagePublishRequestBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

import app.helpers.CommonUtils;

/**
 * @Description 教师端消息编辑页、发起或者修改
 */
public class MessagePublishEditActivity extends MvpBaseActivity implements INetinfo2Listener {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.tv_message_name)
    public EditText etTitle;
    @BindView(R.id.et)
    public EditText et;

    private ImmersionBar statusBar;
    private String leaderId;
    private String classId;
    private String messageId;
    // 0发起、1修改
    private String isModify = "0";
    /**
     * Shared by publishMessage and onAfterNet, so the body is written and read back in the same
     * JSON shape.
     */
    private Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_publish_edit);
        ButterKnife.bind(this);

        // Created before initData because the detail reply that initData may trigger is parsed
        // with it.
        gson = new Gson();

        initViews();
        initData();
    }

    private void initViews() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for one message by message and class id; the reply returns to onAfterNet under the
     * getmessagedetail path.
     */
    private void loadMessageDetail() {
        ClassMessageDetailRequestBean body = new ClassMessageDetailRequestBean();
        body.setMessage_id(messageId);
        body.setClass_id(classId);
        CommonUtils.modelCache.request(body, this);
    }

    private void initData() {
        // A missing isModify extra yields null, which is not "1", so the screen then opens in add
        // mode.
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            messageId = getIntent().getStringExtra("messageId");
            isModify = getIntent().getStringExtra("isModify");
        }

        if ("1".equals(isModify)) {
            tvTitle.setText(getString(R.string.modify_broadcast));
            loadMessageDetail();
        } else {
            tvTitle.setText(getString(R.string.add_broadcast));
        }
    }

    /**
     * Runs publishMessage on the given activity; the confirm listener set in onViewClicked goes
     * through here.
     */
    public static void publishFromDialog(MessagePublishEditActivity activity) {
        activity.publishMessage();
    }

    /**
     * The title is checked before the body, so with both empty only the title prompt appears.
     */
    private void publishMessage() {
        // 标题
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.title_cant_empty));
            return;
        }

        // 内容
        String messageName = et.getText().toString().trim();
        if (TextUtils.isEmpty(messageName)) {
            showToast(getString(R.string.content_cant_empty));
            return;
        }

        // The body travels as JSON in message_info: a wrapper whose data list holds a single item
        // carrying the text, e.g. text "Hi" gives a one-item list with txt "Hi".
        CreateQuestionOrReplyUploadBean createTaskRequest = new CreateQuestionOrReplyUploadBean();
        List<QuestionOrReplyUploadInfo> dataList = new ArrayList<>();
        QuestionOrReplyUploadInfo taskInfo = new QuestionOrReplyUploadInfo();
        taskInfo.setTxt(messageName);
        dataList.add(taskInfo);
        createTaskRequest.setData(dataList);

        // The modify flag goes into the request constructor; both update and publish replies are
        // handled by one case below.
        TeacherMessagePublishRequestBean body = new TeacherMessagePublishRequestBean(isModify);
        body.setClass_id(classId);
        body.setMessage_info(gson.toJson(createTaskRequest));
        body.setLeader_id(leaderId);
        body.setMessage_id(messageId);
        body.setMessage_name(title);

        CommonUtils.modelCache.request(body, this);
    }

    @Override
    public void onAfterNet(String action, Response response, NetErrorBean box, Object request) {
        // Dispatches on the request path; any path not listed is ignored.
        switch (action) {
            case "/org/user/getmessagedetail.json":
                // 获取消息详情的回调
                if (response == null || !(response instanceof ClassMessageDetailResultBean)) {
                    if (TextUtils.isEmpty(box.msg)) {
                        showToast(getString(R.string.net_error));
                    } else {
                        showToast(box.msg);
                    }
                    return;
                }

                ClassMessageDetailResultBean messageDetailResult = (ClassMessageDetailResultBean) response;
                ClassMessageDetailResultInfo info = messageDetailResult.getRlt_data();
                if (info != null) {
                    etTitle.setText(info.getMessage_name());
                    try {
                        // Parses message_info in the shape publishMessage writes; any exception
                        // here, such as bad JSON or a null data list, clears the body field
                        // instead of crashing.
                        CreateQuestionOrReplyUploadBean messageDetailInfo = gson.fromJson(info.getMessage_info(), CreateQuestionOrReplyUploadBean.class);
                        if (messageDetailInfo != null) {
                            List<QuestionOrReplyUploadInfo> list = messageDetailInfo.getData();

                            String content = "";
                            // Keeps the first item with non-empty text, because once content is
                            // set later items are skipped; items "", "A", "B" yield "A".
                            for (int i = 0; i < list.size(); i++) {
                                QuestionOrReplyUploadInfo item = list.get(i);
                                if (TextUtils.isEmpty(content)) {
                                    content = item.getTxt();
                                }
                            }

                            if (!TextUtils.isEmpty(content)) {
                                et.setText(content);
                            } else {
                                et.setText("");
                            }
                        }
                    } catch (Exception e) {
                        et.setText("");
                    }
                } else {
                    // A reply without rlt_data shows its rlt_msg, or the network error if that is
                    // empty.
                    if (TextUtils.isEmpty(messageDetailResult.getRlt_msg())) {
                        showToast(getString(R.string.net_error));
                    } else {
                        showToast(messageDetailResult.getRlt_msg());
                    }
                }
                break;
            case "/org/leader/updatemessage.json":
            case "/org/leader/publishmessage.json":
                if (response == null || !(response instanceof CommonResultBean)) {
                    if (TextUtils.isEmpty(box.msg)) {
                        showToast(getString(R.string.net_error));
                    } else {
                        showToast(box.msg);
                    }
                    return;
                }

                CommonResultBean result = (CommonResultBean) response;
                // "00" is the only code treated as success; anything else shows rlt_msg or the
                // network error and leaves the screen open.
                if ("00".equals(result.getRlt_code())) {
                    // Posted as a plain, non-sticky event, so only subscribers registered at this
                    // moment receive it.
                    EventBus.getDefault().post("TeacherTaskOrMessageListRefresh");

                    showToast(getString(R.string.p_success));
                    finish();
                } else {
                    if (TextUtils.isEmpty(result.getRlt_msg())) {
                        showToast(getString(R.string.net_error));
                    } else {
                        showToast(result.getRlt_msg());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // Publishing waits for confirmation; the listener passed last runs the publish.
                showDialog("", getString(R.string.confirm_to_publish), getString(R.string.cancel),
                        null, getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishFromDialog(MessagePublishEditActivity.this);
                            }
                        });
                break;
        }
    }
}
