/*
 * Builds one reply row from an inflated layout and fills it in bind. A reply without audio shows
 * the author and the text. A reply with an audio source shows the author plus a
 * TwolevercmtRadioBtn, which gets the given handler and player.
 */
package com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import app.radio.RadioService;

import app.util2.StringUtil;

/**
 * 二次评论项
 */
public class TwolevercmtItem extends RelativeLayout {

    /**
     * 作者
     */
    public TextView authorText;

    /**
     * 信息
     */
    public TextView infoText;

    /**
     * 音频区域
     */
    public TwolevercmtRadioBtn radioBtn;

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public TwolevercmtItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The one-argument constructor is the one used when rows are built in code, and it
        // inflates a different layout than the XML constructor; both layouts must define author,
        // info and radiobtn, or the lookups return null.
        inflater.inflate(R.layout.twoleveritem_layout, this);
        //获取组件
        authorText = findViewById(R.id.author);
        infoText = findViewById(R.id.info);
        radioBtn = findViewById(R.id.radiobtn);
    }

    /**
     * 构造方法
     * @param context
     */
    public TwolevercmtItem(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twoleveritem_v2_layout, this);
        authorText = findViewById(R.id.author);
        infoText = findViewById(R.id.info);
        radioBtn = findViewById(R.id.radiobtn);
    }

    /**
     * 绑定视图
     *
     * @param author
     * @param infoText
     * @param audioSrc
     */
    public void bind(String author, String infoText, String audioSrc, Handler handler, RadioService player) {
        // An empty audio source selects the text form and hides the button with GONE so it takes
        // no space; otherwise the button's setup starts loading its duration.
        if (StringUtil.isStringEmpty(audioSrc)) {
            this.radioBtn.setVisibility(GONE);
            this.authorText.setText(author + ": ");
            this.infoText.setText(infoText);
        } else {
            this.radioBtn.setVisibility(VISIBLE);
            this.authorText.setText(author + ": ");
            this.radioBtn.setup(audioSrc, handler, player);
        }

    }
}
