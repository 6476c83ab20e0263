/*
 * Shows one word-memory page inside the activity's pager. newInstance packs the page bean into the
 * arguments, and onCreateView reads it back and starts at most one presenter: Group1Presenter when
 * group1Bean is set, otherwise Group2Presenter when group2Bean is set. The fragment is also the
 * presenters' host and gives them the background layout, the page bean, its visibility flag and
 * the owning SimpleWordMemActivity. The activity pauses and resumes the page through pausePage and
 * resumePage, and visibility changes are passed on as onVisible.
 */
package com.lanmetro.pbook.activity.courseactivity.simplewordmem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import wordmem.Group1Presenter;
import wordmem.Group2Presenter;

public class FragmentWordMemory extends Fragment implements IGxtConstants, Group1Presenter.PagerHost, Group2Presenter.PlayTypeHost {
    public static Fragment newInstance(int position,WordMemPageBean bean){
        Fragment f = new FragmentWordMemory();

        Bundle b = new Bundle();
        // The key must match the one onCreateView reads back.
        b.putSerializable("GEC_INTENT_KEY",bean);
        f.setArguments(b);
        return f;
    }

    private View rootView;
    private RelativeLayout bgLayout;

    public Group1Presenter group1Presenter;
    public Group2Presenter group2Presenter;

    private WordMemPageBean pageBean;


    public void pausePage(){
        if (group1Presenter != null) group1Presenter.pause();
        if (group2Presenter != null) group2Presenter.pause();
    }

    public void resumePage(){
        if (group1Presenter != null) group1Presenter.resume();
        if (group2Presenter != null) group2Presenter.resume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle b = getArguments();

        try{
            // Missing arguments throw before inflation, so null is logged and returned. A missing
            // bean only throws at the group check after inflation, so the page shows with no
            // presenter.
            pageBean = (WordMemPageBean) b.getSerializable("GEC_INTENT_KEY");
            rootView = inflater.inflate(R.layout.fragment_wordmem_layout, container, false);
            bgLayout = rootView.findViewById(R.id.bglay);

            // The groups are checked in this order. A bean with both groups gets only
            // Group1Presenter, and one with neither gets none, which turns pausePage, resumePage
            // and the visibility forwarding into no-ops.
            if (pageBean.group1Bean != null) {
                group1Presenter = new Group1Presenter(this);
                group1Presenter.init();
            } else if (pageBean.group2Bean != null) {
                group2Presenter = new Group2Presenter(this);
                group2Presenter.init();
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }

        return rootView;
    }

    @Override
    public RelativeLayout getBgLayout() {
        return bgLayout;
    }

    @Override
    public WordMemPageBean getPageBean() {
        return pageBean;
    }

    private boolean visibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before onCreateView, while both presenters are still null; that
        // first notice is stored in the flag but reaches no presenter.
        super.setUserVisibleHint(isVisibleToUser);
        //getUserVisibleHint()  可判断Fragment 是否可见
        this.visibleToUser = isVisibleToUser;

        if (visibleToUser) {
            if (group2Presenter != null) group2Presenter.onVisible();
        }

        if (visibleToUser) {
            if (group1Presenter != null)  {
                group1Presenter.onVisible();
            }

        }
    }

    @Override
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public SimpleWordMemActivity getWordMemActivity() {
        // Assumes the fragment is hosted by SimpleWordMemActivity; any other host makes this cast
        // throw ClassCastException.
        return (SimpleWordMemActivity) getActivity();
    }
}
