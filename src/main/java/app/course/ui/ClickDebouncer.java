/*
 * Lets a click through only if no other click got through in the last 0.42 seconds. tryClick
 * clears canClick and queues a delayed message on a Handler tied to the constructing thread's
 * Looper, and that message sets canClick back to true.
 */
package app.course.ui;

import android.os.Handler;
import android.os.Message;

import app.logging.Logger;

/**
 * 统一防止点击过快的逻辑
 */

public class ClickDebouncer
{
    public boolean canClick = true;
    private Handler debounceHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 420)
            {
                try
                {
                    canClick = true;
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
        }
    };

    public ClickDebouncer(){
        canClick=true;
    }

    public boolean tryClick(){
        if (!canClick)
        {
            Logger.debug("检测到重复点击了");
            return false;
        }
        canClick = false;
        debounceHandler.removeMessages(420);  // 如果上次仍在。则remove掉
        // The code 420 is both the message id and the delay in milliseconds. Because
        // removeMessages runs first, at most one reset is ever pending.
        debounceHandler.sendEmptyMessageDelayed(420, 420);  // 0.42秒延时
        return true;
    }
}
