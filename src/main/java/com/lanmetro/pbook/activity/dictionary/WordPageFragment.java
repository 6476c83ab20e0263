/*
 * Shows one word card: the learner's custom picture when one with an http URL exists, otherwise
 * the stock picture, with the word in a bundled font. Tapping the listen icon passes either the
 * custom or the stock audio URL to the host activity, which must be an
 * IndividualWordDetailActivity. The host can swap the custom content later through setDiyContent
 * or resetToSystemImage. All values come from the fragment's arguments when its view is created.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

public class WordPageFragment extends Fragment {
    @BindView(R.id.iv_diy)
    public RoundImageView ivDiy;
    @BindView(R.id.iv_system)
    public ImageView ivSystem;
    @BindView(R.id.tv_individualword)
    public TextView tvIndividualword;
    @BindView(R.id.iv_listen)
    public ImageView ivListen;

    private String wordImage;
    private String wordAudio;
    private String diyWordAudio;
    private String diyWordPic;
    /**
     * Kept so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    /**
     * Captured in onCreateView; the public methods below use it for image loading, so they need
     * the view to exist.
     */
    private Context context;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_individualword_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        loadArguments();
        return view;
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            wordImage = args.getString("wordImage");
            wordAudio = args.getString("wordAudio");
            diyWordAudio = args.getString("diyWordAudio");
            diyWordPic = args.getString("diyWordPic");
            String wordName = args.getString("wordName");
            //这里判断是否是个性化图片
            if (!TextUtils.isEmpty(diyWordPic) && diyWordPic.startsWith("http")) {
                ivSystem.setVisibility(View.GONE);
                CommonUtils.loadImageWithDefaults(context, ivDiy, diyWordPic, -1);
            } else {
                ivSystem.setVisibility(View.VISIBLE);
                CommonUtils.loadImageWithDefaults(context, ivSystem, wordImage, -1);
            }
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PoppinsSemiBold.ttf");
            tvIndividualword.setTypeface(typeface);
            tvIndividualword.setText(wordName);
            //listen
            ivListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //这里判断是个性化音频还是单词原声
                    if (!TextUtils.isEmpty(diyWordAudio) && diyWordAudio.startsWith("http")) {
                        //diy audio play
                        ((IndividualWordDetailActivity)getActivity()).playAudio(diyWordAudio);
                    } else {
                        //word audio play
                        ((IndividualWordDetailActivity)getActivity()).playAudio(wordAudio);
                    }

                }
            });
        }
    }

    public void resetToSystemImage() {
        // Clears the custom bitmap so that it does not show once the stock image is visible again.
        ivDiy.setImageBitmap(null);
        ivSystem.setVisibility(View.VISIBLE);
        CommonUtils.loadImageWithDefaults(context, ivSystem, wordImage, -1);
        // Empty strings fail the http test, so the listen button falls back to wordAudio.
        diyWordAudio = "";
        diyWordPic = "";
    }

    public void setDiyContent(String pic, String audio) {
        diyWordAudio = audio;
        diyWordPic = pic;
        if (!TextUtils.isEmpty(diyWordPic) && diyWordPic.startsWith("http")) {
            ivSystem.setVisibility(View.GONE);
            CommonUtils.loadImageWithDefaults(context, ivDiy, diyWordPic, -1);
        } else {
            ivSystem.setVisibility(View.VISIBLE);
            CommonUtils.loadImageWithDefaults(context, ivSystem, wordImage, -1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind twice throws IllegalStateException.
        unbinder.unbind();
    }
}
