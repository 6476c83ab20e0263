// Stands in for AndroidAutoSize 1.x's AutoSizeConfig (not served by any registry): holds the
// adaptation settings and the screen size. A screen that gives its own size (CustomAdapt) gets the
// density that spans that many dp across its width or height; the manifest names no design size, so
// every other screen keeps the device's density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean baseOnWidth = true;
    private boolean customFragment;
    private int screenWidth;
    private int screenHeight;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    /** Started by InitProvider: adapts each screen as it is created and as it comes to the front again. */
    public AutoSizeConfig init(final Application application) {
        final DisplayMetrics device = new DisplayMetrics();
        device.setTo(application.getResources().getDisplayMetrics());
        screenWidth = device.widthPixels;
        screenHeight = device.heightPixels;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(application, activity, device);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(application, activity, device);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    /** The screen's and the application's dp (and sp, when adapted) as the screen's own size asks, else the device's. */
    private void adapt(Application application, Activity activity, DisplayMetrics device) {
        float density = device.density;
        if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            density = (custom.isBaseOnWidth() ? screenWidth : screenHeight) / custom.getSizeInDp();
        }
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            if (unitsManager.isSupportDP()) {
                metrics.density = density;
                metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            }
            if (unitsManager.isSupportSP()) {
                metrics.scaledDensity = density * device.scaledDensity / device.density;
            }
        }
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }
}
