package app.tab;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanmetro.pbook.R;

/**
 * The customer-service popup of the course and column details: how to reach the service centre.
 * A tap on it runs the given action (if any) and closes it.
 */
public class ServiceCenterPopup extends PopupWindow {

    public ServiceCenterPopup(Activity activity, View.OnClickListener onTap) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(R.string.service_center_info);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setOnClickListener(v -> {
            if (onTap != null) onTap.onClick(v);
            dismiss();
        });
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
