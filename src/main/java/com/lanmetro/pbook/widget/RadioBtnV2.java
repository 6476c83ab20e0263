/*
 * Inflates one of three player-row layouts into itself through view binding and keeps the controls
 * in fields, which screens reach through the getters and fill through setInfo. The style number
 * picks the layout: 3 for radio_btn_v3, 1 for radio_btn_v2_nomargin, and anything else for
 * radio_btn_v2. The v3 binding supplies no author view, so author stays null for that style and
 * setInfo skips it.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.activity.home.GifSeekBar;
import com.lanmetro.pbook.databinding.RadioBtnV2Binding;
import com.lanmetro.pbook.databinding.RadioBtnV2NomarginBinding;
import com.lanmetro.pbook.databinding.RadioBtnV3Binding;

/**
 * An audio item's player row: play button, title (and author), a timeline and the start and end
 * times. Built from radio_btn_v2, from radio_btn_v2_nomargin (new RadioBtnV2(context, true)) or
 * from radio_btn_v3 (new RadioBtnV2(context, 3)). lastPosition is the playing position the screen
 * saw last.
 */
public class RadioBtnV2 extends LinearLayout {

    public int lastPosition;
    private ImageView playBtn;
    private TextView title;
    private TextView author;
    private TextView startime;
    private TextView endtime;
    private GifSeekBar timeline;

    public RadioBtnV2(Context context) {
        // The one-argument form builds the default radio_btn_v2 layout, style 0.
        this(context, false);
    }

    public RadioBtnV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated from XML, the view always gets the default radio_btn_v2 layout.
        init(0);
    }

    public RadioBtnV2(Context context, boolean noMargin) {
        super(context);
        // true maps to style 1, the no-margin layout; false maps to style 0.
        init(noMargin ? 1 : 0);
    }

    public RadioBtnV2(Context context, int style) {
        super(context);
        // Only 3 selects radio_btn_v3, and any other number falls back to style 0. So new
        // RadioBtnV2(context, 1) gives the default layout, and the boolean constructor is the only
        // way to get the no-margin one.
        init(style == 3 ? 3 : 0);
    }

    private void init(int style) {
        // Each branch inflates with attachToParent true, so the layout's views become children of
        // this LinearLayout. The views are then copied into the fields before the local binding
        // goes out of scope.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (style == 3) {
            // This binding has no author view, so author is left null for style 3.
            RadioBtnV3Binding b = RadioBtnV3Binding.inflate(inflater, this, true);
            playBtn = b.playImg;
            title = b.infoTitle;
            startime = b.beginTime;
            endtime = b.endTime;
            timeline = b.timeline;
        } else if (style == 1) {
            RadioBtnV2NomarginBinding b = RadioBtnV2NomarginBinding.inflate(inflater, this, true);
            playBtn = b.playImg;
            title = b.infoTitle;
            author = b.infoAuthor;
            startime = b.beginTime;
            endtime = b.endTime;
            timeline = b.timeline;
        } else {
            RadioBtnV2Binding b = RadioBtnV2Binding.inflate(inflater, this, true);
            playBtn = b.playImg;
            title = b.infoTitle;
            author = b.infoAuthor;
            startime = b.beginTime;
            endtime = b.endTime;
            timeline = b.timeline;
        }
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public GifSeekBar getTimeline() {
        return timeline;
    }

    public TextView getStartime() {
        return startime;
    }

    public TextView getEndtime() {
        return endtime;
    }

    /** Shows the item: its length as the end time, its name as the title, subname as author. */
    public void setInfo(String time, String name, String subname) {
        title.setText(name);
        // author is null in the v3 layout, so subname is dropped there.
        if (author != null) {
            author.setText(subname);
        }
        endtime.setText(time);
    }

    /**
     * setProgramInfo and bindData do exactly what setInfo does.
     */
    public void setProgramInfo(String time, String name, String subname) {
        setInfo(time, name, subname);
    }

    public void bindData(String time, String name, String subname) {
        setInfo(time, name, subname);
    }
}
