/*
 * Shows toast messages through one shared Toast that is reused on each call. A new message
 * replaces the text on screen instead of queueing behind it, and a static handler cancels the
 * toast after the requested number of milliseconds.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

    private static Toast currentToast;
    private static String lastText="";

    public static Toast getToast() {
        return currentToast;
    }

    public static void show(Context context, String text) {
        showWithDuration(context, text, 1500);
    }

    public static void show(Context context, String text, int duration) {
        showWithDuration(context, text, duration);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showShort(Context context, String text) {
        show(context, text);
    }

    public static void showForDuration(Context context, String text, int duration) {
        showWithDuration(context, text, duration);
    }
    
    /**
     * Created when the class loads, so the cancel runs on the looper of the thread that first uses
     * this class.
     */
    private static Handler handler=new Handler();

    // Cancels the current toast once its display time has passed
    private static Runnable hideRunnable=new Runnable() {
        @Override
        public void run() {
            try {
            getToast().cancel();
            }catch (Exception e) {
            }
        }
    };
    /**
     * Each call removes the pending cancel and schedules a fresh one, so the visible time counts
     * from the latest call. With the default 1500 ms, calls at 0 and 1000 ms end with a cancel at
     * 2500 ms. The toast keeps the context from the first call that created it.
     */
    public static void showWithDuration(Context context, String text, int duration) {
    	
    	handler.removeCallbacks(hideRunnable);
    	
    	// Reuse the existing toast and only replace its text
    	if (currentToast!=null) {
    		currentToast.setText(text);
    	}else {
    		currentToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		}
        handler.postDelayed(hideRunnable, duration);
        currentToast.show();
    }
}
