/*
 * Full-screen, dimmed, focusable popup that plays an animated flower and closes itself 1900 ms
 * after it is constructed. The content view is inflated and the auto-close is scheduled in the
 * constructor. Releasing a touch above the top of the inner lay_popup layout also closes it. Any
 * exception while the window is being built is logged and swallowed.
 */
package app.homework;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanmetro.pbook.R;

import app.anim.AnimDrawable;
import app.helpers.CommonUtils;

public class FlowerPopupWindow extends PopupWindow {
    private View contentView;
    public ImageView flowerImage;
    /**
     * Acts only on message code 100, which the constructor schedules to close the window.
     */
    private Handler dismissHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 100)
                dismiss();
        }
    };

    public FlowerPopupWindow(Activity context) {
        super(context);
        try{
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.homeworkflower_popwindow, null);
            flowerImage = contentView.findViewById(R.id.img);
            AnimDrawable animationDrawable = new AnimDrawable(context.getResources(), R.drawable.homeworkflower);
            flowerImage.setImageDrawable(animationDrawable);
            // The delay is counted from construction, not from the moment the popup is shown.
            dismissHandler.sendEmptyMessageDelayed(100, Integer.valueOf("1900"));
            // 设置弹出窗体的View
            this.setContentView(contentView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new ColorDrawable(0x73000000));
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The touch is compared with the top edge of lay_popup in content-view
                    // coordinates. Example: if lay_popup starts at y=400, an ACTION_UP at y=250
                    // dismisses the popup and one at y=600 does not.
                    int height = FlowerPopupWindow.getContentView(FlowerPopupWindow.this).findViewById(R.id.lay_popup).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            FlowerPopupWindow.this.dismiss();
                        }
                    }
                    // Returning true consumes every touch, so views beneath the popup never
                    // receive them.
                    return true;
                }
            });

        } catch (Exception e){
            CommonUtils.logException(e);
        }

    }

    /**
     * Static accessor that the anonymous touch listener uses to reach the inflated content view.
     */
    public static View getContentView(FlowerPopupWindow param) {
        return param.contentView;
    }
}
