/*
 * Hosts a page object that builds and drives the screen. The fragment inflates the layout, and
 * once the activity exists it creates the page with itself as host and calls initViews. The page's
 * view lookups and context requests go through the host methods, and both are answered from the
 * activity.
 */
package com.lanmetro.pbook.activity.home.found;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.util.IGxtConstants;

import app.welmelia.WelmeLiaPage;

/**
 * Thin fragment shell. WelmeLiaPage does the work and reaches views and context through this
 * host.
 */
public class FragmentWelmeLia extends Fragment implements IGxtConstants, WelmeLiaPage.HostContainer {

    //--外壳容器
    private BaseActivity ac;

    //--委托业务类
    public WelmeLiaPage presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an activity, no page is created and initViews is not called.
        if (getActivity() == null) {
            return;
        }

        ac = (BaseActivity) getActivity();

        //--绑定宿主
        presenter = new WelmeLiaPage(this);

        presenter.initViews();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //--代表该片段的视图结构，可从此视图中找到具体的组件
        View view = inflater.inflate(R.layout.fragment_welmelia_v2_layout, container, false);

        return view;
    }


    @Override
    public View onFindViewById(int id) {
        // Searches the whole activity window, which includes this fragment's view once it is
        // attached.
        return getActivity().findViewById(id);
    }

    @Override
    public Context onGetContext() {
        return getActivity();
    }
}
