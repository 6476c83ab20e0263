/*
 * Shows the office tab's three entry cards and turns each tap into a screen launch: two cards
 * start an activity with a plain Intent, and the third goes through
 * TeacherClassManageActivity.start. onCreateView inflates the view binding and stores the host
 * context, and only then wires the listeners, because every listener reads the context when it
 * fires. The binding is cleared in onDestroyView, so the fields hold a usable view only between
 * those two callbacks.
 */
package com.lanmetro.pbook.activity.home.office;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util2.ThrottledClickListener;

import com.lanmetro.pbook.activity.home.classmanage.ui.TeacherClassManageActivity;
import com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassActivity;
import com.lanmetro.pbook.activity.home.office.studentwork.ui.StudentWorkActivity;
import com.lanmetro.pbook.databinding.FragmentOfficeBinding;

public class OfficeFragment extends Fragment {

    private FragmentOfficeBinding binding;
    /**
     * Taken from getContext() in onCreateView. All three listeners use it to build their Intents,
     * so it must be set before bindClicks runs.
     */
    private Context context;

    private void bindClicks() {
        /*
            我的班級
         */
        binding.myClass.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent(context, MyClassActivity.class);
                startActivity(intent);
            }
        });
        /*
            學生作品
         */
        binding.studentWork.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent(context, StudentWorkActivity.class);
                startActivity(intent);
            }
        });
        /*
            班級管理
         */
        binding.classTask.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                TeacherClassManageActivity.start(context);
            }
        });
    }


    /*
       Fragment#onCreateView
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOfficeBinding.inflate(inflater, container, false);
        context = getContext();

        bindClicks();

        return binding.getRoot();
    }

    /*
        Fragment#onDestroyView
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is gone. The fragment instance can outlive its
        // view, so nothing should touch binding after this point.
        binding = null;
    }

}
