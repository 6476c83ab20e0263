/*
 * Hosts the app's three main tabs, swapping a fragment into R.id.id_content for each: index 0
 * learn, 1 office and 2 me. onCreate inflates the binding, wires the tab clicks, builds the
 * fragments and opens the learn tab. The me tab requires a logged-in member, and on each resume
 * the office tab is shown only when the member has a leader id. Pressing back twice within two
 * seconds sends the user to the home screen and stops the background services.
 */
package com.lanmetro.pbook.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.learn.ui.LearnFragment;
import com.lanmetro.pbook.activity.home.me.ui.MeFragment;
import com.lanmetro.pbook.activity.home.office.OfficeFragment;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityHomeBinding;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.BgmonitorService;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import app.listener.BaseListener;

import app.util.AppCache;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.widget.ToastUtil;

import app.radio.RadioBroadcaster;

public class HomeActivity extends MvpBaseActivity implements BaseListener, View.OnClickListener {
  
    /**
     * 退出程序
     */
    private volatile boolean exitPending;
    // 页卡内容
    private static final List<Fragment> fragments = new ArrayList<Fragment>();
    private ActivityHomeBinding 
    binding;
    private FragmentTransaction fragmentTransaction;

    private void bindTabListeners() {
        binding.tabBar.llMainTabLearn.setOnClickListener(this);
        binding.tabBar.llMainTabMe.setOnClickListener(this);
        binding.tabBar.llMainTabOffice.setOnClickListener(this);
    }

    /**
     * resetTabs first greys all three tabs, so only the tab selected here stays highlighted.
     */
    private void selectLearnTab() {
        resetTabs();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Index 0 is the LearnFragment added first in initFragments.
        fragmentTransaction.replace(R.id.id_content, getFragment(0));
        fragmentTransaction.commit();
        binding.tabBar.ivMainTabLearn.setBackgroundResource(R.drawable.icon_home_learn_selected);
        binding.tabBar.tvMainTabLearn.setTextColor(getResources().getColor(R.color.pub_color_729cf2));
    }

    private void selectMeTab() {
        resetTabs();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Index 2 is the MeFragment; the order in initFragments decides which fragment each tab
        // shows.
        fragmentTransaction.replace(R.id.id_content, getFragment(2));
        fragmentTransaction.commit();
        binding.tabBar.ivMainTabMe.setBackgroundResource(R.drawable.icon_home_my_selected);
        binding.tabBar.tvMainTabMe.setTextColor(getResources().getColor(R.color.pub_color_729cf2));
    }

    private void selectOfficeTab() {
        resetTabs();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.id_content, getFragment(1));
        fragmentTransaction.commit();
        binding.tabBar.ivMainTabOffice.setBackgroundResource(R.drawable.icon_home_office_selected);
        binding.tabBar.tvMainTabOffice.setTextColor(getResources().getColor(R.color.pub_color_729cf2));
    }

    private void stopServiceOf(Class serviceClass) {
        // Built on the application instance, so stopping a service does not depend on this
        // activity's context.
        Intent serviceIntent = new Intent(ApplicationController.getInstance(), serviceClass);
        ApplicationController.getInstance().stopService(serviceIntent);
    }

    private void resetTabs() {
        binding.tabBar.ivMainTabLearn.setBackgroundResource(R.drawable.icon_home_learn_unselected);
        binding.tabBar.ivMainTabMe.setBackgroundResource(R.drawable.icon_home_my_unselected);
        binding.tabBar.ivMainTabOffice.setBackgroundResource(R.drawable.icon_home_office_unselected);
        binding.tabBar.tvMainTabLearn.setTextColor(getResources().getColor(R.color.fontnone));
        binding.tabBar.tvMainTabMe.setTextColor(getResources().getColor(R.color.fontnone));
        binding.tabBar.tvMainTabOffice.setTextColor(getResources().getColor(R.color.fontnone));
    }

    private void handleBackPress() {
        // exitPending is volatile because the Timer thread clears it. A second back press within
        // 2000 ms of the first takes the else branch and exits; a later one starts a new window.
        if (!exitPending) {
            exitPending = true;
            ToastUtil.show(this, "再按一次退出程序");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    // The timer is cancelled from its own task, so its thread ends after this
                    // single run.
                    timer.cancel();
                }
            }, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The app is sent to the home screen rather than finished, and exitApp then stops the
            // services.
            startActivity(intent);
            exitApp();
        }
    }

    private Fragment getFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_main_tab_learn){ // 学习页
            selectLearnTab();
        }else if(v.getId() == R.id.ll_main_tab_me){ // 我的页
            // Without a cached member, the tap opens login and the current tab stays selected.
            if(AppCache.getMember() == null){
                gotoLogin();
                return;
            }
            selectMeTab();
        }else if(v.getId() == R.id.ll_main_tab_office){ //官方页
            selectOfficeTab();
        }
    }

    private void initFragments() {
        // The fragment list is static, so it is cleared first. Each onCreate then adds fresh
        // fragments in the order the tab selectors index them.
        fragments.clear();
        fragments.add(new LearnFragment());
        fragments.add(new OfficeFragment());
        fragments.add(new MeFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fadeInView(binding.avv);
        bindTabListeners();
        // Must come before selectLearnTab, which reads index 0 of the list.
        initFragments();
        selectLearnTab();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // Back is consumed here without calling super, so the default back handling never
            // runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginBackVo memberInfo = AppCache.getMember();
        if (memberInfo == null) {
            // With no member, or a member whose leader id is empty, the office tab is hidden. This
            // is recomputed on every resume, so a change to the cached member shows on return.
            binding.tabBar.llMainTabOffice.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(memberInfo.getLeader_id())) {
                binding.tabBar.llMainTabOffice.setVisibility(View.GONE);
            } else {
                binding.tabBar.llMainTabOffice.setVisibility(View.VISIBLE);
            }
        }
    }

    public void exitApp() {
        // The steps run in order. An exception from any step skips the rest and is logged instead
        // of propagating.
        try {
            stopServiceOf(BgmonitorService.class);
            stopServiceOf(RadioPlayback2Service.class);
            RadioBroadcaster.sendStop(ApplicationController.getInstance());
            onExitCleanup();
        } catch(Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onExitCleanup() {}
}
