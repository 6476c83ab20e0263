package com.lanmetro.pbook.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.LoadingDialog2;

/**
 * A pager tab that builds its view from getLayoutId/initView and loads its data through lazyLoad
 * only while it is shown to the user.
 */
public abstract class LazyFragment extends Fragment {
    public Dialog loadingDialog;
    private boolean prepared;

    public abstract int getLayoutId();

    public abstract void initView(View parentView);

    /** Loads the tab's data; called each time the prepared tab becomes visible. */
    public abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        loadingDialog = new LoadingDialog2(getActivity()).dialog;
        initView(view);
        prepared = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    private void loadIfShown() {
        if (prepared && getUserVisibleHint() && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        prepared = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
