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
public class ServiceCenterPopup {
    private final PopupWindow popup;

    public ServiceCenterPopup(Activity activity, View.OnClickListener onTap) {
        TextView text = new TextView(activity);
        text.setText(R.string.service_center_info);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        text.setOnClickListener(v -> {
            if (onTap != null) onTap.onClick(v);
            popup.dismiss();
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }
}
