/*
 * Shows one class message: the sender's name and photo, the send time and the first non-empty text
 * item of the message body. onCreate binds the views and sets the title and status bar. It then
 * reads classId and messageId from the intent and asks the presenter for the detail, which comes
 * back through onDetailLoaded.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageDetailResultInfo;
import com.lanmetro.pbook.bean.classmanage.CreateQuestionOrReplyUploadBean;
import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

import java.util.List;

import presenter.ClassMessageDetailPresenter;
import view.ClassMessageDetailView;

public class ClassMessageDetailActivity extends MvpBaseActivity<ClassMessageDetailPresenter, ClassMessageDetailView> implements ClassMessageDetailView {

    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private String classId;
    private String messageId;

    private ImmersionBar immersionBar;

    /**
     * Created in onCreate before the detail request, so it exists when onDetailLoaded parses the
     * body.
     */
    private Gson gson;

    @Override
    public ClassMessageDetailPresenter createPresenter() {
        return new ClassMessageDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message_detail);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.message_detail);

        gson = new Gson();

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
        // Runs after binding and gson creation, because the request it sends is answered in
        // onDetailLoaded, which uses both.
        initIntentData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            messageId = getIntent().getStringExtra("messageId");
        }

        requestDetail();
    }

    private void requestDetail() {
        presenter.loadMessageDetail(messageId, classId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDetailLoaded(ClassMessageDetailResultBean dataBean) {
        // When the response carries no data, the screen is left unchanged.
        ClassMessageDetailResultInfo info = dataBean.getRlt_data();
        if (info != null) {
            tvName.setText(info.getLeader_name());
            tvTime.setText(info.getSend_date());

            // The message body is JSON; on a parse failure the raw text is shown instead.
            try {
                CreateQuestionOrReplyUploadBean createTaskBean = gson.fromJson(info.getMessage_info(), CreateQuestionOrReplyUploadBean.class);
                if (createTaskBean != null) {
                    List<QuestionOrReplyUploadInfo> uploadItems = createTaskBean.getData();

                    // Keeps the first item whose text is non-empty; for example, texts "",
                    // "Hello", "World" give "Hello".
                    String contentText = "";
                    for (int i = 0; i < uploadItems.size(); i++) {
                        QuestionOrReplyUploadInfo item = uploadItems.get(i);

                        if (TextUtils.isEmpty(contentText)) {
                            contentText = item.getTxt();
                        }
                    }

                    if (!TextUtils.isEmpty(contentText)) {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText(contentText);
                    } else {
                        // INVISIBLE keeps the content view's space in the layout while hiding it.
                        tvContent.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception ex) {
                // Any exception in the try block lands here and shows the raw text, not only a
                // JSON syntax error. A parse that yields null instead leaves the content view
                // untouched.
                tvContent.setText(info.getMessage_info());
            }

            // A null or empty photo URL shows the bundled default header image.
            if (!TextUtils.isEmpty(info.getLeader_photo())) {
                CommonUtils.loadHeaderImage(this, iv, info.getLeader_photo());
            } else {
                iv.setImageResource(R.drawable.icon_default_header);
            }
        }
    }

    @Override
    public void onMessage(String message) {

    }
}
