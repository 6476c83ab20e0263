/*
 * Shows a two-tab message screen, one tab for system messages and one for user messages, with an
 * edit button that toggles the visible fragment's edit mode. Tab taps recolour the buttons, record
 * currentTab and call showFragment. showFragment builds a new fragment, keeps its edit handler in
 * fragmentHandler and swaps it into login_content. The edit button sends edit-mode messages to
 * that handler. messageHandler shows or hides the button, and MSG_REFRESH or refresh() reloads the
 * tab badges through MessageBadgeHelper.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tab.MessageBadgeHelper;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.fragment.FragmentMySysMsg;
import com.lanmetro.pbook.fragment.FragmentMyUserMsg;

public class MyMsgActivity extends BaseActivity {
    public static final int TAB_SYS_MSG = 0;
    public static final int TAB_USER_MSG = 1;
    /**
     * Text colours for the selected and unselected tab buttons, parsed once when the class loads.
     */
    public static final int TAB_COLOR_SELECTED = Color.parseColor("#ec6941");
    public static final int TAB_COLOR_NORMAL = Color.parseColor("#585858");
    private MessageBadgeHelper switcher;

    public static final int MSG_REFRESH = 2;

    private Button sysMsgButton;
    private Button userMsgButton;
    private TextView titleView;
    private TextView editButton;
    /**
     * Edit handler of the fragment shown last. It is replaced on each switch to a known tab, so
     * edit messages go to the visible fragment.
     */
    private Handler fragmentHandler;

    private int currentTab = TAB_SYS_MSG;
    private int pendingTab = TAB_SYS_MSG;

    /**
     * A fresh fragment is built on each call, so a tab's earlier state is not kept. An unknown tab
     * leaves the current fragment and fragmentHandler in place and commits nothing.
     */
    private void showFragment(int tab) {
        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (tab) {
            case TAB_SYS_MSG:
                FragmentMySysMsg sysMsgFragment = new FragmentMySysMsg();
                fragment = sysMsgFragment;
                fragmentHandler = sysMsgFragment.getEditHandler();
                break;
            case TAB_USER_MSG:
                FragmentMyUserMsg userMsgFragment = new FragmentMyUserMsg();
                fragment = userMsgFragment;
                fragmentHandler = userMsgFragment.getEditHandler();
                break;
            default:
                break;
        }
        // The label is reset on each switch so that the next edit tap sends 3 to the new fragment
        // rather than 4.
        editButton.setText(getString(R.string.edit));
        if (fragment != null) {
            transaction.replace(R.id.login_content, fragment);
            transaction.commit();
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.header_text);
        titleView.setText(getString(R.string.msgtitle));
        editButton = findViewById(R.id.btn_editdel);
        editButton.setText(getString(R.string.edit));
        editButton.setOnClickListener(this);
        sysMsgButton = findViewById(R.id.btn_sysmsg);
        sysMsgButton.setOnClickListener(this);
        userMsgButton = findViewById(R.id.btn_usermsg);
        userMsgButton.setOnClickListener(this);
        pendingTab = TAB_SYS_MSG;
        // currentTab already equals TAB_SYS_MSG here, so this click only reaches super.onClickId.
        // The lines below style the tabs and show the first fragment themselves.
        sysMsgButton.performClick();
        sysMsgButton.setBackgroundResource(R.drawable.tab_show);
        sysMsgButton.setTextColor(TAB_COLOR_SELECTED);
        userMsgButton.setBackgroundResource(R.drawable.tab_hide);
        userMsgButton.setTextColor(TAB_COLOR_NORMAL);
        currentTab = TAB_SYS_MSG;
        showFragment(currentTab);
        // The badge helper is created only after both tab buttons exist; until then switcher is
        // null, which refresh() guards against.
        switcher = new MessageBadgeHelper(this, sysMsgButton, userMsgButton);
        switcher.refreshBadges();
    }

    @Override
    public void onClickId(int viewId) {
        switch (viewId) {
            case R.id.btn_sysmsg:
                // Tapping the tab that is already shown does nothing, so its fragment is not
                // rebuilt.
                if (currentTab != TAB_SYS_MSG) {
                    sysMsgButton.setBackgroundResource(R.drawable.tab_show);
                    sysMsgButton.setTextColor(TAB_COLOR_SELECTED);
                    userMsgButton.setBackgroundResource(R.drawable.tab_hide);
                    userMsgButton.setTextColor(TAB_COLOR_NORMAL);
                    currentTab = TAB_SYS_MSG;
                    showFragment(currentTab);
                }
                break;
            case R.id.btn_usermsg:
                if (currentTab != TAB_USER_MSG) {
                    sysMsgButton.setBackgroundResource(R.drawable.tab_hide);
                    sysMsgButton.setTextColor(TAB_COLOR_NORMAL);
                    userMsgButton.setBackgroundResource(R.drawable.tab_show);
                    userMsgButton.setTextColor(TAB_COLOR_SELECTED);
                    currentTab = TAB_USER_MSG;
                    showFragment(currentTab);
                }
                break;
            case R.id.btn_editdel:
                // 3 switches the fragment into edit mode, 4 leaves it
                if (editButton.getText().toString().equals(getString(R.string.edit))) {
                    editButton.setText(getString(R.string.cancel));
                    fragmentHandler.sendEmptyMessage(3);
                } else {
                    editButton.setText(getString(R.string.edit));
                    fragmentHandler.sendEmptyMessage(4);
                }
                break;
        }
        // The base click handling runs last, after the tab or edit state has changed, for every
        // id.
        super.onClickId(viewId);
    }

    @Override
    public void onMessage(Message message) {
        if (message.what == MSG_REFRESH) {
            switcher.refreshBadges();
        }
    }

    /**
     * Message 1 shows the edit button and message 2 hides it; each does nothing when the button is
     * already in that state. These codes are separate from MSG_REFRESH, which arrives through
     * onMessage instead.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (editButton.getVisibility() != View.VISIBLE) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (editButton.getVisibility() == View.VISIBLE) {
                        editButton.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.mymsg_layout);
        initHeaderBar();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the badges from outside the activity, and does nothing before initViews has created
     * the helper.
     */
    public void refresh() {
        if (switcher != null)
            switcher.refreshBadges();

    }
}
