/*
 * Builds one drawing page: the word's picture, when the "picture" argument has one, and a restart
 * button. The fragment keeps no word state. Restart asks the host DrawWordsActivity to call
 * showWord, which replaces this fragment with a new one for the same word.
 */
package com.lanmetro.pbook.activity.courseactivity.draw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.databinding.FragmentDrawWordsBinding;

import app.helpers.CommonUtils;

/**
 * The drawing board of one word: its picture, and the brush view to draw on; "restart" gives a
 * clean board.
 */
public class DrawWordsFragment extends Fragment {

    private FragmentDrawWordsBinding binding;

    /**
     * The picture is kept in the arguments bundle, so it is still there if the system recreates
     * the fragment.
     */
    public static DrawWordsFragment newInstance(String picture) {
        DrawWordsFragment fragment = new DrawWordsFragment();
        Bundle args = new Bundle();
        args.putString("picture", picture);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDrawWordsBinding.inflate(inflater, container, false);
        String picture = getArguments() == null ? null : getArguments().getString("picture");
        // A null or empty picture hides the image view rather than loading anything.
        if (TextUtils.isEmpty(picture)) {
            binding.iv.setVisibility(View.GONE);
        } else {
            CommonUtils.loadImageWithDefaults(getContext(), binding.iv, picture, -1);
        }
        // The cast requires the host to be a DrawWordsActivity; any other host throws
        // ClassCastException on tap.
        binding.ivRestart.setOnClickListener(v -> ((DrawWordsActivity) requireActivity()).showWord());
        return binding.getRoot();
    }
}
