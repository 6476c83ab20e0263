package com.lanmetro.pbook.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanmetro.pbook.activity.login.LoginActivity;

import app.presenter.Presenter;

/**
 * Base of the presenter-driven screens: P is the presenter that createPresenter makes when the
 * screen is created, V the view it reports to (this screen); a Presenter is attached to the screen
 * and detached when it is destroyed.
 */
public abstract class MvpBaseActivity<P, V> extends FragmentActivity {
    public P presenter;
    /** The status bar of this screen, under both names its screens use. */
    public ImmersionBar statusBar, animator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar = animator = ImmersionBar.with(this);
        presenter = createPresenter();
        if (presenter instanceof Presenter) {
            ((Presenter<V>) presenter).attachView((V) this);
        }
    }

    /** The presenter of this screen; none by default. */
    protected P createPresenter() {
        return null;
    }

    /** Lays the status bar over the screen, with the header bar of id viewId kept below it. */
    public void animateToId(int viewId) {
        statusBar.titleBar(viewId).init();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes2(int resId) {
        showToast(getString(resId));
    }

    /** A presenter's error for the user; screens take it as showError or onError. */
    public void showError(String msg) {
        onError(msg);
    }

    public void onError(String msg) {
        showToast(msg);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void fadeInView(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).start();
    }

    /** Opens the login screen. */
    public void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /** A dialog with a title, a message and two buttons; a button with no listener only closes it. */
    public void showDialog(String title, String message, String leftText, final View.OnClickListener leftListener,
                           String rightText, final View.OnClickListener rightListener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setNegativeButton(leftText, (dialog, which) -> {
                    if (leftListener != null) leftListener.onClick(null);
                })
                .setPositiveButton(rightText, (dialog, which) -> {
                    if (rightListener != null) rightListener.onClick(null);
                })
                .show();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDestroy() {
        if (presenter instanceof Presenter) {
            ((Presenter<V>) presenter).detachView((V) this);
        }
        super.onDestroy();
    }
}
