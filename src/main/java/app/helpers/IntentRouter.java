/*
 * Starts activities by class through routeToActivity, choosing among three registries filled in
 * static blocks when the class loads. Classes in loginRequiredActivities open only for a logged-in
 * member; otherwise the login screen opens. Classes in directActivities open at once. Classes in
 * paramIntents open with the caller's values stored as extras under that class's key list. The
 * registries are checked in that order, and a class found in none of them is not started. Each
 * start adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which starting from an
 * application context requires.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.activity.courseactivity.HFXVideoPlayerActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.lanmetro.pbook.activity.home.courselist.CourseListActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.activity.home.scan.ScanCourseV2Activity;
import com.lanmetro.pbook.activity.home.tabsearch.SearchCourseActivity;
import com.lanmetro.pbook.activity.myactivity.MyMsgActivity;
import com.lanmetro.pbook.activity.myactivity.MyNewMySettingActivity;
import com.lanmetro.pbook.activity.myactivity.MycourseV2Activity;
import com.lanmetro.pbook.bean.global.ZIntentBean;

import app.util.AppCache;
import login.LoginLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentRouter {
    /**
     * Holds names from getName; startRegisteredActivity compares targets against these strings.
     */
    public static List<String> loginRequiredActivities = new ArrayList<String>();
    static{
        loginRequiredActivities.add(MyMsgActivity.class.getName());
        loginRequiredActivities.add(ScanCourseV2Activity.class.getName());
        loginRequiredActivities.add(MycourseV2Activity.class.getName());
        loginRequiredActivities.add(SearchCourseActivity.class.getName());

    }


    public static List<String> directActivities = new ArrayList<String>();
    static{
        directActivities.add(MyNewMySettingActivity.class.getName());
    }

    /**
     * Each entry pairs a class name with an ordered list of extra keys; the nth value passed to
     * routeToActivity is stored under the nth key.
     */
    public static List<ZIntentBean> paramIntents = new ArrayList<ZIntentBean>();
    static {
        paramIntents.add(buildIntentBean(LanneNoActivity.class, "paperid", "isfrompapercollect"));
        paramIntents.add(buildIntentBean(MyHomeworkRecordActivity.class, "courseid", "stepid"));
        paramIntents.add(buildIntentBean(HFXVideoPlayerActivity.class, "title", "videosrc", "initpos"));
        paramIntents.add(buildIntentBean(CourseListActivity.class,"INTENTYPE_TITILE", "INTENTYPE_CLASSTYPE"));
    }

    private static void startActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startActivityIfLoggedIn(Context context, Class cls) {
        // A null member from AppCache counts as logged out. The login screen opens instead, and
        // this call does not start the target.
        if (AppCache.getMember() == null) {
            //未登录
            LoginLauncher.startLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startActivityWithExtras(Context context, Class cls, Object[] paramValues,
                                                String... paramKeys) {
        // With no values at all, the activity is not started, even when its keys have _1
        // fallbacks.
        if (paramValues == null || paramValues.length <= 0) {
            return;
        }

        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The keys drive the loop, so values beyond the key count are ignored.
        for (int i = 0; i < paramKeys.length; i++) {
            if (paramValues.length >= i + 1) {
                // Only String, Integer, Long, Double, Boolean and other Serializable values are
                // stored; a null value, or one of any other type, leaves its key out of the
                // intent.
                if (paramValues[i] instanceof String) {
                    intent.putExtra(paramKeys[i], (String) paramValues[i]);
                } else if (paramValues[i] instanceof Integer) {
                    intent.putExtra(paramKeys[i], (Integer) paramValues[i]);
                } else if (paramValues[i] instanceof Long) {
                    intent.putExtra(paramKeys[i], (Long) paramValues[i]);
                }else if (paramValues[i] instanceof Double) {
                    intent.putExtra(paramKeys[i], (Double) paramValues[i]);
                } else if (paramValues[i] instanceof Boolean) {
                    intent.putExtra(paramKeys[i], (Boolean) paramValues[i]);
                } else if(paramValues[i] instanceof Serializable){
                    intent.putExtra(paramKeys[i], (Serializable) paramValues[i]);
                }
            } else {
                // When a value is missing and the key ends in _1, every _1 is removed and the
                // result is stored as both key and value. For example, keys ("a", "b_1") with
                // values ("x") give a="x" and b="b".
                String key = paramKeys[i];
                if (key.endsWith("_1")) {
                    String realKey = key.replace("_1", "");
                    intent.putExtra(realKey, realKey);
                }
            }
        }
        context.startActivity(intent);
    }

    private static boolean startRegisteredActivity(Context context, Class targetActivity) {
        for (String activityClass : loginRequiredActivities) {
            // Login-required classes are checked first, so a class listed in both lists takes the
            // login path.
            if (activityClass.equals(targetActivity.getName())) {
                startActivityIfLoggedIn(context, targetActivity);
                return true;
            }
        }
        for (String activityClass : directActivities) {
            if (activityClass.equals(targetActivity.getName())) {
                startActivity(context, targetActivity);
                return true;
            }
        }
        return false;
    }

    private static ZIntentBean buildIntentBean(Class cls, String... params) {
        ZIntentBean intentb = new ZIntentBean();
        // Stores the canonical name, which routeToActivity compares with getName; for top-level
        // classes the two strings are identical.
        intentb.classname = cls.getCanonicalName();
        intentb.params = params;
        return intentb;
    }

    /**
     * 页面跳转
     *
     * @param paramValues    args
     */
    public static void routeToActivity(Context context, Class targetActivity, Object... paramValues) {
        try {
            // A null class only logs and returns. A null context falls back to the application
            // context, which is not an Activity, so the new-task flag gets added.
            if (targetActivity == null) {
                CommonUtils.logInfo("toIntent 失败");
                return;
            }
            if (context == null) {
                context = ApplicationController.getInstance().getApplicationContext();
            }
            final String targetActivityName = targetActivity.getName();

            // True means the class was in one of the two lists and was handled, even when the
            // login check opened the login screen instead.
            boolean isActivityRegistered=startRegisteredActivity(context, targetActivity);
            if(isActivityRegistered) return;

            for (ZIntentBean bean : paramIntents) {
                if (targetActivityName.equals(bean.classname)) {
                    startActivityWithExtras(context, targetActivity, paramValues, bean.params);
                    return;
                }
            }

        } catch (Exception e) {
            // Any exception from the lookup or from startActivity, such as an activity missing
            // from the manifest, is logged and not rethrown.
            CommonUtils.logException(e);
        }
    }
}
