/*
 * Gives push components the current activity, its context and named flag checks.
 */
package app.push;

import android.app.Activity;
import android.content.Context;

/**
 * 活动主机接口
 */
public interface ActivityHost {

    Activity getActivity();

    Context onGetContext();

    boolean isFlagSet(String flag);
}
