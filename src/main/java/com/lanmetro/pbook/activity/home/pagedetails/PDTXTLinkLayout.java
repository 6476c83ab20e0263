/*
 * A card-style view inflates its own layout and shows a Modelbean's title, description, accent
 * colour and link description. Each constructor runs initView, so the child views and the
 * LinkRouter exist before bindModel is called. A tap on the card sends the bound model to that
 * router.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.Modelbean;

import app.lanneno.LinkRouter;

import app.helpers.CommonUtils;

public class PDTXTLinkLayout extends LinearLayout  {

    public TextView titleText;
    public TextView descText;
    public LinearLayout colorContainer;
    public TextView linkDescText;
    private Context context;
    public CardView cardView;
    /**
     * The click listener set in bindModel reads this field when the tap happens, not when binding
     * runs. Replacing it after binding changes where later taps are dispatched.
     */
    public LinkRouter clickHandler;

    public PDTXTLinkLayout(Context context) {
        super(context);
        initView(context);
    }

    public PDTXTLinkLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public PDTXTLinkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as the root, so its children become children of
        // this LinearLayout and the findViewById calls below can find them.
        inflater.inflate(R.layout.lanneno_txtlink, this);

        cardView = findViewById(R.id.cardView);
        titleText = findViewById(R.id.txt1);
        descText = findViewById(R.id.txt2);
        linkDescText = findViewById(R.id.txt3);
        colorContainer = findViewById(R.id.container);

        clickHandler = new LinkRouter(context);
    }

    public void bindModel(Modelbean model) {
        titleText.setText(model.getPaper_model_text());
        descText.setText(model.getPaper_model_desc());
        String color = "#FFAA8D"; // Default color
        // A non-empty colour is passed to Color.parseColor unchanged, so it must be in a form
        // parseColor accepts, such as "#RRGGBB". Otherwise parseColor throws, and the link
        // description and click listener are not set.
        if (CommonUtils.hasText(model.getPaper_model_color())) {
            color = model.getPaper_model_color();
        }
        colorContainer.setBackgroundColor(Color.parseColor(color));
        linkDescText.setText(model.getLink_desc());

        // Setup click listener
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.dispatch(model);
            }
        });
    }
}
