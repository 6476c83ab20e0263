/*
 * Binds point-earning records to rows with a description, "+points" and a relative day label. Each
 * row is first reset to the grey colours and the past-coin icon, and only entries earned today are
 * recoloured and given the today icon. parseDate classifies the timestamp against local midnight,
 * and older dates fall back to a formatted calendar date. Any exception while binding is logged,
 * leaving the row partly bound.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.credit.MycreditItemBean;

import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MycreditAdapter extends MyBaseAdapter<MycreditItemBean> {

    public static final int COLOR_SELECT = Color.parseColor("#ec6941");
    public static final int COLOR_NONE = Color.parseColor("#8d8d8d");
    /**
     * 多天前
     */
    private static final int DAY_BEFORE_DAYS = 2;

    public MycreditAdapter(Context context, int resourceId, List<MycreditItemBean> list) {
        super(context, resourceId, list);
    }

    /**
     * 日期格式化
     *
     * @return 1今天 2昨天 3前天 0更早或解析失败
     */
    private int parseDate(String strTime) {
        int dateType = 0;
        try {
            long dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strTime).getTime();
            Calendar cal = Calendar.getInstance();
            // Milliseconds elapsed since local midnight today, read from the device's default
            // calendar.
            long seconds = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            seconds = seconds * 1000;
            long currTime = cal.getTimeInMillis();
            long timeDiff = currTime - dateTime;
            // At 10:00, an entry from 23:00 yesterday is 11 h old. That is not under 10 h but is
            // under 34 h, so it gets 2; an age under 58 h would give 3. Future timestamps give a
            // negative difference and count as today.
            if (timeDiff < seconds) {
                dateType = 1;
            } else if (timeDiff < seconds + (24 * 60 * 60 * 1000)) {
                dateType = 2;
            } else if (timeDiff < seconds + (DAY_BEFORE_DAYS * 24 * 60 * 60 * 1000)) {
                dateType = 3;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateType;
    }

    @Override
    public void setConvert(ViewHolder helper, MycreditItemBean item) {

        try {
            TextView tvName = helper.findView(R.id.name);
            TextView tvTime = helper.findView(R.id.time);
            TextView tvNum = helper.findView(R.id.num);
            ImageView ivImg = helper.findView(R.id.img);

            // Grey defaults are set before any branch, so a reused row that last showed a today
            // entry loses its highlight.
            tvNum.setTextColor(COLOR_NONE);
            tvTime.setTextColor(COLOR_NONE);
            ivImg.setImageResource(R.drawable.integral_coins_past);

            tvName.setText(item.getPoints_desc());
            tvNum.setText("+" + item.getPoints());

            StringUtil.parseDateWithPattern(item.getPoints_get_date(), "yyyy-MM-dd HH:mm:ss.S");
            int dateType = parseDate(item.getPoints_get_date());
            if (dateType == 1) {
                tvTime.setText("今天");
                tvTime.setTextColor(COLOR_SELECT);
                tvNum.setTextColor(COLOR_SELECT);
                ivImg.setImageResource(R.drawable.integral_coins_today);
            } else if (dateType == 2) {
                tvTime.setText("昨天");
            } else if (dateType == 3) {
                tvTime.setText("前天");
            } else {
                // Older entries show only the yyyy-MM-dd part, parsed with a pattern that includes
                // fractional seconds.
                tvTime.setText(StringUtil.formatDate(StringUtil.parseDateWithPattern(item.getPoints_get_date(), "yyyy-MM-dd HH:mm:ss.S"), "yyyy-MM-dd"));
            }
        } catch (Exception e) {
            Log.e("GXT", e.getMessage());
        }
    }
}
