package com.lanmetro.pbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AppCache;
import app.util.LoadingDialog2;
import app.util2.ImageLoaderHolder;

/**
 * Base of the app's screens. When created it builds the screen through its hooks (initView, then
 * initListeners, then initData), owns a handler whose messages reach handleMessage on the main
 * thread, shows and hides one loading dialog, runs the header bar (header, header_left back button,
 * header_text title), fills the @ViewInject fields when the content view is set and turns view
 * clicks into onViewClick(id).
 * Screens name some hooks differently; each such name hands on to the next in its chain, so the
 * one a screen overrides is reached once:
 * initView -> initLayout -> initContent -> initPage -> initActivity -> setupViews -> setupPage ->
 * initContentView;
 * handleMessage -> onMessage -> onHandleMessage -> handleUiMessage -> submitSignup -> handleMessage2
 * -> handleMessage3 -> handleMessage4 -> notifyUIChange;
 * onViewClick -> onClickId -> onClick(int) -> onEditDeleteClick -> onPayChannelChecked ->
 * onOptionsMenuSelected; header_left goes to onHeaderAction (goBack) first.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /** Delivers the messages sent through sendHandlerMessage/sendMessage/... to handleMessage. */
    private final Handler baseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                BaseActivity.this.handleMessage(msg);
            }
        }
    };

    public LoadingDialog2 loadingDialog;
    /** The image loader of the app's screens. */
    public ImageLoader imageLoader = ImageLoaderHolder.imageLoader;
    /** Header bar views of the current content view, when it has them. */
    public View titleView;
    public View titleBar;
    public View backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findHeaderViews();
        initView();
        initListeners();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewUtils.inject(this);
        findHeaderViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewUtils.inject(this);
        findHeaderViews();
    }

    /** The header bar is the included header, or the desktop_taskbar bar in the list screens. */
    private void findHeaderViews() {
        titleView = findViewById(R.id.header);
        if (titleView == null) {
            titleView = findViewById(R.id.desktop_taskbar);
        }
        titleBar = titleView;
        backView = findViewById(R.id.header_left);
    }

    // ---- creation hooks

    /** Sets the content view and looks up the views. */
    public void initView() {
        initLayout();
    }

    public void initLayout() {
        initContent();
    }

    public void initContent() {
        initPage();
    }

    public void initPage() {
        initActivity();
    }

    public void initActivity() {
        setupViews();
    }

    public void setupViews() {
        setupPage();
    }

    public void setupPage() {
        initContentView();
    }

    public void initContentView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void injectViews() {
        ViewUtils.inject(this);
    }

    // ---- handler

    /** Receives the messages of this screen's handler. */
    public void handleMessage(Message msg) {
        onMessage(msg);
    }

    public void onMessage(Message msg) {
        onHandleMessage(msg);
    }

    public void onHandleMessage(Message msg) {
        handleUiMessage(msg);
    }

    public void handleUiMessage(Message msg) {
        submitSignup(msg);
    }

    public void submitSignup(Message msg) {
        handleMessage2(msg);
    }

    public void handleMessage2(Message msg) {
        handleMessage3(msg);
    }

    public void handleMessage3(Message msg) {
        handleMessage4(msg);
    }

    public void handleMessage4(Message msg) {
        notifyUIChange(msg);
    }

    public void notifyUIChange(Message msg) {
    }

    /** Loads a page of data; msg.arg1 tells a refresh from a load-more where the screen uses it. */
    public void loadData(Message msg) {
    }

    public void loadHomework(Message msg) {
        loadData(msg);
    }

    public Handler getHandler() {
        return baseHandler;
    }

    public void sendHandlerMessage(int what) {
        baseHandler.sendEmptyMessage(what);
    }

    public void sendHandlerMessage(Message msg) {
        baseHandler.sendMessage(msg);
    }

    public void sendMessage(int what) {
        baseHandler.sendEmptyMessage(what);
    }

    public void sendEmptyMessage(int what) {
        baseHandler.sendEmptyMessage(what);
    }

    public void sendStep(int step) {
        baseHandler.sendEmptyMessage(step);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        baseHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    // ---- the screen

    public Activity getThis() {
        return this;
    }

    public Context onGetContext() {
        return this;
    }

    public void goBack() {
        finish();
    }

    public void closePage() {
        finish();
    }

    public void exitPage() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    public LoginBackVo getLoginInfo(Activity activity) {
        return AppCache.getMember();
    }

    /** A view of this screen by id, under the names its helpers use. */
    public View findView(int id) {
        return findViewById(id);
    }

    public View onFindViewById(int id) {
        return findView(id);
    }

    public View findViewById3(int id) {
        return findView(id);
    }

    public View findViewById4(int id) {
        return findView(id);
    }

    /** Opens the screen cls from activity, with extras as its intent's extras. */
    public void gotoActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean checkNetwork() {
        return isNetworkAvailable();
    }

    // ---- header bar

    public void initTitleBar() {
        findHeaderViews();
        showHeaderLeft();
    }

    public void initHeaderBar() {
        initTitleBar();
    }

    public void initHeaderBack() {
        initTitleBar();
    }

    public void initBackButton() {
        initTitleBar();
    }

    public void setupTitleBar() {
        initTitleBar();
    }

    public void initTopBar() {
        initTitleBar();
    }

    public void initBaseView() {
        initTitleBar();
    }

    public void initBaseViews() {
        initTitleBar();
    }

    /** Shows the back button of the header bar; a tap on it is onHeaderAction. */
    public void showHeaderLeft() {
        View left = findViewById(R.id.header_left);
        if (left != null) {
            left.setVisibility(View.VISIBLE);
            left.setOnClickListener(this);
        }
    }

    public void setHeaderTitle(String title) {
        TextView text = findViewById(R.id.header_text);
        if (text != null) {
            text.setText(title);
        }
    }

    public void setTitleText(String title) {
        setHeaderTitle(title);
    }

    public void onHeaderAction() {
        goBack();
    }

    // ---- clicks

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left) {
            onHeaderAction();
            return;
        }
        onViewClick(v.getId());
    }

    public void onViewClick(int id) {
        onClickId(id);
    }

    public void onClickId(int id) {
        onClick(id);
    }

    public void onClick(int id) {
        onEditDeleteClick(id);
    }

    public void onEditDeleteClick(int id) {
        onPayChannelChecked(id);
    }

    public void onPayChannelChecked(int id) {
        onOptionsMenuSelected(id);
    }

    public void onOptionsMenuSelected(int id) {
    }

    // ---- toasts and the loading dialog

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String text) {
        showToast(text);
    }

    public void showShortToast(String text) {
        showToast(text);
    }

    public void showMessageText(String text) {
        showToast(text);
    }

    /** Tells the user that a request could not reach the server. */
    public void showNetError() {
        showToast(getString(R.string.net_error));
    }

    /** A screen's request failed: the loading dialog closes and the network error shows. */
    public void onRequestFailed() {
        dismissLoading();
        showNetError();
    }

    public void onLoadFailed() {
        onRequestFailed();
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.showDialog();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    // ---- time stamps for signed requests

    /** Epoch seconds of a "yyyy-MM-dd HH:mm" time (seconds in the text are ignored); 0 if unreadable. */
    public long parseTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time);
            return date.getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The local time now, as "yyyy-MM-dd HH:mm:ss", the form the time stamps are parsed from. */
    public static String getBaseTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public long buildTimestamp(String time) {
        return parseTime(time);
    }

    public long toTimestamp(String time) {
        return parseTime(time);
    }

    public long dateToSeconds(String time) {
        return parseTime(time);
    }

    public long parseTimeToSeconds(String time) {
        return parseTime(time);
    }

    /** Difference in ms between the server's clock and this one; none is known here. */
    public long getTimeOffset() {
        return 0;
    }

    public long computeTimestamp(long offsetMillis) {
        return (System.currentTimeMillis() + offsetMillis) / 1000;
    }

    @Override
    protected void onDestroy() {
        baseHandler.removeCallbacksAndMessages(null);
        dismissLoading();
        super.onDestroy();
    }
}
