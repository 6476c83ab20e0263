/*
 * Shows one word-memory page. onCreateView reads the page bean from the arguments, inflates the
 * layout and builds one of two controllers, chosen by which group bean the page carries. The
 * controllers reach back through the Callback methods for the activity, the background layout, the
 * bean and the visibility flag. The activity calls pauseAnimations and resumeAnimations while this
 * page's audio plays. A visibility-hint change is forwarded to whichever controller exists as
 * onVisible.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem;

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

import view2.Group1Controller;
import view2.Group2Controller;

public class FragmentWordMemory extends Fragment implements IGxtConstants, Group1Controller.Callback, Group2Controller.Callback {
    private RelativeLayout bgLayout;
    public Group2Controller group2Controller;
    public Group1Controller group1Controller;
    private WordMemPageBean pageBean;
    private View rootView;
    private boolean userVisible;

    /**
     * The page index is not stored; only the bean goes into the arguments, under the key that
     * onCreateView reads back.
     */
    public static Fragment newInstance(int page, WordMemPageBean pageBean) {
        FragmentWordMemory fragment = new FragmentWordMemory();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", pageBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each page creates at most one controller and the other stays null, hence a null check on
     * each.
     */
    public void pauseAnimations() {
        if (this.group1Controller != null) {
            this.group1Controller.pause();
        }
        if (this.group2Controller != null) {
            this.group2Controller.pause();
        }
    }

    public void resumeAnimations() {
        if (this.group1Controller != null) {
            this.group1Controller.resume();
        }
        if (this.group2Controller != null) {
            this.group2Controller.resume();
        }
    }

    @Override
    public WordMemoryActivity getWordMemoryActivity() {
        return (WordMemoryActivity) getActivity();
    }

    @Override
    public RelativeLayout getBgLayout() {
        return this.bgLayout;
    }

    @Override
    public WordMemPageBean getPageBean() {
        return this.pageBean;
    }

    @Override
    public boolean isUserVisible() {
        return this.userVisible;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // Any failure here, such as missing arguments or a null bean, is logged and not thrown.
        // rootView is returned as far as it got, and may be null if inflation never happened.
        try {
            this.pageBean = (WordMemPageBean) arguments.getSerializable("GEC_INTENT_KEY");
            this.rootView = layoutInflater.inflate(R.layout.fragment_wordmem_layout, viewGroup, false);
            this.bgLayout = (RelativeLayout) this.rootView.findViewById(R.id.bglay);
            // group1Bean wins when both beans are set. With neither set, no controller exists and
            // the page shows only its layout.
            if (this.pageBean.group1Bean != null) {
                this.group1Controller = new Group1Controller(this);
                this.group1Controller.init();
            } else if (this.pageBean.group2Bean != null) {
                this.group2Controller = new Group2Controller(this);
                this.group2Controller.init();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser && this.group2Controller != null) {
            this.group2Controller.onVisible();
        }
        if (this.userVisible && this.group1Controller != null) {
            this.group1Controller.onVisible();
        }
    }
}
