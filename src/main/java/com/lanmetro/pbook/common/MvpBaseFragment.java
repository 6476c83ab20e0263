package com.lanmetro.pbook.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.activity.login.LoginActivity;

import app.presenter.Presenter;

/**
 * Base of the presenter-driven tabs: createPresenter makes P when the fragment is created, and a
 * Presenter is attached to the fragment (its view V) until the fragment is destroyed.
 */
public abstract class MvpBaseFragment<P, V> extends Fragment {
    public P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter instanceof Presenter) {
            ((Presenter<V>) presenter).attachView((V) this);
        }
    }

    protected P createPresenter() {
        return null;
    }

    /** Opens the login screen. */
    public void gotoLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroy() {
        if (presenter instanceof Presenter) {
            ((Presenter<V>) presenter).detachView((V) this);
        }
        super.onDestroy();
    }
}
