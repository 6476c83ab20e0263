/*
 * A variant of the field-edit screen for signup details that stores edits locally instead of
 * calling the server. initContent shows either the address-and-zip layout or the single-value
 * layout, based on the intent's "type" extra. On confirm, handleMessage writes the value into the
 * static updatedFields map under a fixed key for that type, closes the screen and reports success.
 * Other code can read the map after the screen closes.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.util.AppCache;

import java.util.HashMap;
import java.util.Map;

public class ChangeSignupActivity extends BaseActivity {
    @ViewInject(value = R.id.address_lin)
    private LinearLayout addressLayout;
    @ViewInject(value = R.id.name_lin)
    private LinearLayout nameLayout;
    private static final int MSG_SUBMIT = 1;
    /*地址修改用的*/
    private WithClearEditText editChange;
    private WithClearEditText editZip;
    private TextView headerText;
    private String originalText = "";
    /*名字修改用的*/
    @ViewInject(value = R.id.edit_changes)
    private WithClearEditText editChanges;
    private Button changeButton;
    private TextView descriptionText;
    private TextView confirmText;
    private LoginBackVo user;
    private String zipcode = "";
    private String type;
    /**
     * Static map shared by every instance; it keeps its entries between screens, and a new edit of
     * the same kind overwrites the earlier value.
     */
    public static Map<String, String> updatedFields = new HashMap<>();

    @Override
    public void onViewClick(int clickViewId) {
        super.onViewClick(clickViewId);
        switch (clickViewId) {
            case R.id.shuoming:
                finish();
                break;
            //确认修改
            case R.id.txt_confirm:
                // Submission goes ahead when either box has text.
                if ((editChange.editText.getText().toString() == null || "".equals(editChange.editText.getText().toString()))
                        && (editChanges.editText.getText().toString() == null || "".equals(editChanges
                        .editText.getText().toString())))
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                else
                    sendEmptyMessage(MSG_SUBMIT);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SUBMIT) {
            // "child_name" is stored under "babyname". Types with no branch here, such as
            // "customer_name", store nothing but still close and report success.
            if (type.equals("child_name")) {
                updatedFields.put("babyname", editChanges.editText.getText().toString());
            }
            if (type.equals("babyphone")) {
                updatedFields.put("babyphone", editChanges.editText.getText().toString());
            }
            // An address edit writes two entries, the text and the zip code.
            if (type.equals("customer_address")) {
                updatedFields.put("customer_address", editChange.editText.getText().toString());
                updatedFields.put("customer_zipcode", editZip.editText.getText().toString());
            }
            finish();
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initContent() {
        setContentView(R.layout.change_layout);
        type = getIntent().getStringExtra("type");
        originalText = getIntent().getStringExtra("txt");
        injectViews();
        editChange = findViewById(R.id.edit_change);
        editChange.editText.setSingleLine(false);
        editChanges.editText.setSingleLine(true);
        if (type.equals("customer_address")) {
            zipcode = getIntent().getStringExtra("zipcode");
            editZip = findViewById(R.id.edit_zip);
            editZip.editText.setText(zipcode);
            editZip.setNumberInput();
            editChange.editText.setText(originalText);
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            editChanges.editText.setText(originalText);
            // Only "babyphone" switches the single box to phone input.
            if (type.equals("babyphone")) {
                editChanges.setPhoneInput();
            }
            nameLayout.setVisibility(View.VISIBLE);
        }
        headerText = findViewById(R.id.header_text);
        descriptionText = findViewById(R.id.shuoming);
        confirmText = findViewById(R.id.txt_confirm);
        // The header and confirm label are fixed text, whatever the type.
        confirmText.setText("确定");
        headerText.setText("报名信息修改");
        user = AppCache.getMember();
        changeButton = findViewById(R.id.btn_change);
        changeButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }
}
