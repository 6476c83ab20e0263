/*
 * Card view for one image-link model: it shows the model's title, description and image, and a tap
 * on the card hands the whole bean to a LinkRouter built from the same context. All three
 * constructors run init, so every instance is inflated, has its views found and owns a router
 * before bind is called.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.Modelbean;

import app.lanneno.LinkRouter;

import app.helpers.CommonUtils;

public class PDImageLinkLayout extends LinearLayout{
        private LinkRouter linkHandler;
        private Context context;

        public CardView cardView;
        public TextView titleText;
        public TextView descText;
        public ImageView image;

        public PDImageLinkLayout(Context context) {
                super(context);
                init(context);
        }

        public PDImageLinkLayout(Context context,
                        @Nullable AttributeSet attrs) {
                super(context, attrs);
                init(context);
        }

        public PDImageLinkLayout(Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                init(context);
        }

        /**
         * Inflates lanneno_imagelink into this layout and caches the child views. The context is
         * kept because bind needs it for image loading.
         */
        private void init(Context context) {
                this.context = context;
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutInflater.inflate(R.layout.lanneno_imagelink, this);


                this.cardView = findViewById(R.id.cardView);
                this.titleText = findViewById(R.id.txt);
                this.descText = findViewById(R.id.txt2);
                this.image = findViewById(R.id.img);
                this.linkHandler = new LinkRouter(context);
        }

        /**
         * Fills the views from bean and replaces the card's click listener, so a reused view
         * routes taps only to the most recently bound bean.
         */
        public void bind(final Modelbean bean){
                this.titleText.setText(bean.getPaper_model_text());
                this.descText.setText(bean.getLink_desc());
                CommonUtils.loadImageWithDefaults(this.context, this.image, bean.getPaper_model_resources());
                cardView.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View view) {
                                linkHandler.dispatch(bean);
                        }
                });
        }
}
