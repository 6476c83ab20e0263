/*
 * Binds a list of AdapterItem string maps to wheel cards in a RecyclerView. onCreateViewHolder
 * inflates one card layout, and WheelViewHolder caches its six views. onBindViewHolder reads item
 * keys in a fixed order: it hides the card when the title is blank, picks the image, fills three
 * text fields, chooses large or small styling from the selection flag, then recolors for the lock
 * flag. Styling goes through setSize and setLeftMargin, which turn dimension resources into pixels
 * via the application-wide Resources and rewrite the image's layout params.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.customerbean.AdapterItem;

import app.constants.WheelStrings;
import app.helpers.CommonUtils;

import java.util.ArrayList;

public class CCSWheelAdapter extends RecyclerView.Adapter<CCSWheelAdapter.WheelViewHolder> implements WheelStrings{
    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind or
     * count.
     */
    private ArrayList<AdapterItem> items;
    private Context context;
    public int selectedIndex = -1;

    public CCSWheelAdapter(Context context, ArrayList<AdapterItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Caches the card's views once per inflated layout so binding does not repeat findViewById;
     * the adapter reaches them only through the static getters below.
     */
    public static class WheelViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private RelativeLayout selectLayout;
        private ImageView image;
        private TextView titleText;
        private TextView contentText;
        private TextView percentText;

        public WheelViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.lay1);
            selectLayout = v.findViewById(R.id.lay2);
            image = v.findViewById(R.id.img1);
            titleText = v.findViewById(R.id.txt1);
            contentText = v.findViewById(R.id.txt2);
            percentText = v.findViewById(R.id.txt3);
        }

        public static RelativeLayout getItemLayout(WheelViewHolder holder) {
            return holder.itemLayout;
        }

        public static ImageView getImageView(WheelViewHolder holder) {
            return holder.image;
        }

        public static TextView getTitleView(WheelViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getContentView(WheelViewHolder holder) {
            return holder.contentText;
        }

        public static TextView getPercentView(WheelViewHolder holder) {
            return holder.percentText;
        }

        public static RelativeLayout getSelectLayout(WheelViewHolder holder) {
            return holder.selectLayout;
        }
    }

    @Override
    public CCSWheelAdapter.WheelViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_cardcourseset_v3, parent, false);
        return new WheelViewHolder(v);
    }

    /**
     * Sets the value of key when the map contains it and it has text, otherwise clears the view;
     * the explicit clear matters because holders are recycled and would otherwise keep the
     * previous item's text.
     */
    private void setTextOrEmpty(TextView textView, AdapterItem item, String key) {
        if (item.valueMap.containsKey(key) && CommonUtils.hasText(item.get(key))) {
            textView.setText(item.get(key));
        } else {
            textView.setText("");
        }
    }

    /**
     * Styling for the selected card: a square image using one dimension for both sides, its own
     * left margin, and larger sp text sizes than applySmallStyle.
     */
    private void applyLargeStyle(WheelViewHolder holder) {
        setSize(WheelViewHolder.getImageView(holder), R.dimen.y55_5, R.dimen.y55_5);
        setLeftMargin(WheelViewHolder.getImageView(holder), R.dimen.y1);
        WheelViewHolder.getTitleView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.19f);
        WheelViewHolder.getContentView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.48f);
        WheelViewHolder.getPercentView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.48f);
    }

    private void applySmallStyle(WheelViewHolder holder) {
        setSize(WheelViewHolder.getImageView(holder), R.dimen.y52, R.dimen.y52);
        setLeftMargin(WheelViewHolder.getImageView(holder), R.dimen.y4);
        WheelViewHolder.getTitleView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.27f);
        WheelViewHolder.getContentView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.48f);
        WheelViewHolder.getPercentView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.48f);
    }

    /**
     * Replaces only the left margin and copies top, right and bottom from the current params; the
     * cast requires the image's params to be RelativeLayout params, or it throws
     * ClassCastException.
     */
    private void setLeftMargin(ImageView imageView, int dimenResId) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int margin = ApplicationController.getInstance().getResources().getDimensionPixelSize(dimenResId);
        params.setMargins(margin, params.topMargin, params.rightMargin, params.bottomMargin);
        imageView.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(final CCSWheelAdapter.WheelViewHolder holder, int index) {
        final AdapterItem item = items.get(index);
        // A blank title marks an empty slot: the card goes invisible but keeps its space, and
        // binding stops, so the inner views keep whatever the holder last showed.
        if (CommonUtils.isBlank(item.get("Enum_Wheel_Title"))) {
            WheelViewHolder.getItemLayout(holder).setVisibility(View.INVISIBLE);
            return;
        } else {
            WheelViewHolder.getItemLayout(holder).setVisibility(View.VISIBLE);
        }
        // Falls back to the bundled picture when the image value is missing or its text ends in
        // "null"; otherwise loads it rounded, with -1 passed for both size arguments.
        if (item.get("Enum_Wheel_Img") == null || item.get("Enum_Wheel_Img").endsWith("null")) {
            WheelViewHolder.getImageView(holder).setImageResource(R.drawable.test_pic_bg);
        } else {
            CommonUtils.loadRoundedImage(context, WheelViewHolder.getImageView(holder), item.valueMap.get("Enum_Wheel_Img"), -1, -1);
        }
        setTextOrEmpty(WheelViewHolder.getTitleView(holder), item, "Enum_Wheel_Title");
        setTextOrEmpty(WheelViewHolder.getContentView(holder), item, "Enum_Wheel_Context");
        setTextOrEmpty(WheelViewHolder.getPercentView(holder), item, "Enum_Wheel_FinishPercent");
        // Only the exact string "1" counts as selected; a missing key, empty text or any other
        // value such as "0" takes the small branch. Selected cards hide the select layout and get
        // the large style, others show it and get the small style.
        if (item.valueMap.containsKey("Enum_Wheel_IsSelect") && CommonUtils.hasText(item.valueMap.get("Enum_Wheel_IsSelect")) && item.valueMap.get("Enum_Wheel_IsSelect").equals("1")) {
            CommonUtils.logInfo("变大 " + item.get("Enum_Wheel_Title"));
            WheelViewHolder.getSelectLayout(holder).setVisibility(View.INVISIBLE);
            applyLargeStyle(holder);
        } else {
            CommonUtils.logInfo("变小 " + item.get("Enum_Wheel_Title"));
            WheelViewHolder.getSelectLayout(holder).setVisibility(View.VISIBLE);
            applySmallStyle(holder);
        }
        // Because this runs after the image step, a locked item ("1") has its lock drawable
        // overwrite whatever image was just set or loaded, and its text takes the second color.
        // Every other value restores the first color, which a recycled holder needs after showing
        // a locked item.
        if (!CommonUtils.hasText(item.get("Enum_Wheel_PeriodLock")) || !item.get("Enum_Wheel_PeriodLock").equals("1")) {
            WheelViewHolder.getTitleView(holder).setTextColor(Color.parseColor("#575757"));
            WheelViewHolder.getContentView(holder).setTextColor(Color.parseColor("#575757"));
            WheelViewHolder.getPercentView(holder).setTextColor(Color.parseColor("#575757"));
        } else {
            WheelViewHolder.getImageView(holder).setImageResource(R.drawable.coursedetailslist_lock);
            WheelViewHolder.getTitleView(holder).setTextColor(Color.parseColor("#BEBEBE"));
            WheelViewHolder.getContentView(holder).setTextColor(Color.parseColor("#BEBEBE"));
            WheelViewHolder.getPercentView(holder).setTextColor(Color.parseColor("#BEBEBE"));
        }
    }

    /**
     * Arguments come as height then width; both callers pass the same dimension twice, so order
     * makes no difference there. Each id is resolved to whole pixels before being written to the
     * params.
     */
    public void setSize(View view, int height, int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        Resources r = ApplicationController.getInstance().getResources();
        int h = r.getDimensionPixelSize(height);
        int w = r.getDimensionPixelSize(width);
        lp.width = w;
        lp.height = h;
        view.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
