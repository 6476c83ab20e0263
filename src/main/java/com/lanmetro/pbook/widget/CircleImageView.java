package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmetro.pbook.customer.RoundImageView;

/** An ImageView that draws its picture inside a circle (the music player's disc). */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
