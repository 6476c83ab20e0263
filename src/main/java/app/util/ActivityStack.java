/*
 * Keeps a process-wide stack of activities so callers can finish the top ones or all of them; the
 * static stack is created only by pushActivity, so a push must happen before any other method
 * touches it.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private static Stack<Activity> activityStack;


    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Each pass finishes the current top and removes it through finishActivity, so the loop ends
     * once getTopActivity sees an empty stack.
     */
    public void finishAll() {
        while (true) {
            Activity activity = getTopActivity();
            if (activity == null)
                break;
            finishActivity(activity);
        }
        activityStack.clear();
    }

    public Activity getTopActivity() {
        if (!activityStack.empty()) {
            return activityStack.lastElement();
        }
        return null;
    }
    public void finishTopActivities(int num) {
        int stackSize = activityStack.size();
        // Acts only when more than num activities are held, so at least one survives: with 3 held
        // and num 2 the top two finish, with 2 held and num 2 nothing happens.
        if(stackSize > num) {
        	for(int i = 0; i < num; i++) {
        		if (!activityStack.empty()) {
                    Activity activity = activityStack.lastElement();
                    activityStack.remove(activity);
                    activity.finish();
                }
        	}
        } 
    }
    
    /**
     * Returns the shared stack field itself, so changes made through it affect every caller.
     */
    public Stack<Activity> getStack() {
    	return activityStack;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public void finishTopActivity() {
        if (!activityStack.empty()) {
            Activity activity = activityStack.lastElement();
            activity.finish();
            activityStack.remove(activity);
        }
    }


    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);

    }
}
