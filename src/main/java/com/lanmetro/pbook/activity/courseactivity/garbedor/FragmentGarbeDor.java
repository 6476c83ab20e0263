/*
 * A pager page that takes its role from the page bean's type (start, page or end), inflates the
 * matching layout and binds one of three helper objects to itself. The hosting activity passes
 * audio progress and completion events in through onProgramUpdate and onProgramStop, and the
 * fragment routes them to the start helper or the page helper. End pages receive none of these
 * events. The bean travels in the arguments under "GEC_INTENT_KEY" and is only read in
 * onCreateView. Until then pageBean is null, so isPage and isStartPage return false and forwarded
 * events and visibility changes do nothing.
 */
package com.lanmetro.pbook.activity.courseactivity.garbedor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import app.garbedor.GarbeDorPageController;
import app.garbedor.GarbeDorPageController2;
import app.garbedor.GarbeDorFinishView;

public class FragmentGarbeDor extends Fragment implements IGxtConstants {
    public GarbeDorActivity activity;
    public View rootView;
    public GarbeDorPageController startController;
    public GarbeDorFinishView endController;
    public GarbeDorPageController2 pageController;
    public GarbeDorPageBean pageBean;
    public boolean visible;

    /**
     * Puts the bean in the fragment arguments, which the framework keeps when it recreates the
     * fragment. The bean is read back in onCreateView.
     */
    public static Fragment newInstance(int index, GarbeDorPageBean pageBean) {
        Fragment fragment = new FragmentGarbeDor();
        Bundle arg = new Bundle();
        arg.putSerializable("GEC_INTENT_KEY", pageBean);
        fragment.setArguments(arg);
        return fragment;
    }


    /**
     * Progress reaches the page helper as a scheduled update and the start helper as player
     * progress. The two checks exclude each other, so at most one helper is called.
     */
    public void onProgramUpdate(Program program) {
        if (isPage()) {
            pageController.scheduleProgramUpdate(program);
        }
        if (isStartPage()) {
            startController.dispatchPlayerProgress(program);
        }
    }

    public void onProgramStop(Program program) {
        if (isPage()) {
            pageController.onProgramFinished(program);
        }
        if (isStartPage()) {
            startController.onProgramStopped(program);
        }
    }


    /**
     * Only normal pages react here, by refreshing their helper. Start and end pages ignore the
     * call.
     */
    public void stopPlayback() {
        if (isPage()) {
            pageController.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        try {
            activity = (GarbeDorActivity) getActivity();
            // If the arguments or the bean's type are missing, the exception is logged below and
            // the method returns a null view.
            pageBean = (GarbeDorPageBean) bundle.getSerializable("GEC_INTENT_KEY");
            // All three helpers are created whatever the type, but only the one matching the type
            // is bound to this fragment.
            endController = new GarbeDorFinishView();
            pageController = new GarbeDorPageController2();
            startController = new GarbeDorPageController();

            switch (pageBean.type) {
                case start:
                    rootView = inflater.inflate(R.layout.fragment_garbedor, container, false);
                    startController.bindFragment(this);
                    break;
                case page:
                    rootView = inflater.inflate(R.layout.fragment_garbedor, container, false);
                    pageController.bindFragment(this);
                    break;
                case end:
                    // End pages use a different layout from start and normal pages.
                    rootView = inflater.inflate(R.layout.activity_fliprecordrlt, container, false);
                    endController.bindViews(this);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }


        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (pageBean != null) {
            switch (pageBean.type) {
                case start:
                    startController.restartAudio();
                    break;
                case page:
                    pageController.refreshRecordState();
                    break;
                case end:
                    endController.refreshView();
                    break;
            }
        }
    }

    public boolean isStartPage() {
        return pageBean != null && pageBean.type == GarbeDorFragmentPageType.start;
    }

    public boolean isPage() {
        return pageBean != null && pageBean.type == GarbeDorFragmentPageType.page;
    }

}
