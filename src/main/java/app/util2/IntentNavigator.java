/*
 * Starts specific app screens from the Context it was built with, adding the extras each screen
 * receives. Most open methods go through launchIntent, which can also finish the calling Activity
 * when finishOnLaunch is set. openStepList instead uses the context passed to it and calls
 * startActivity directly, so neither the flag nor the finish rule applies there. The no-argument
 * constructor leaves context null, so methods using the stored context need one of the other
 * constructors.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.stats.StatisHelper;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskCompleteEditActivity;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;

public class IntentNavigator {
    private Context context;
    private boolean finishOnLaunch;

    public IntentNavigator() {
    }

    public IntentNavigator(Context context) {
        this(context, false);
    }

    public IntentNavigator(Context context, boolean finishOnLaunch) {
        this.context = context;
        this.finishOnLaunch = finishOnLaunch;
    }

    /**
     * Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the
     * launch. Finishing is skipped there because only an Activity can be finished.
     */
    private void launchIntent(Intent intent) {
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finishOnLaunch && isActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Does nothing at all when the context is not an Activity, since only an Activity can receive
     * the result for requestCode.
     */
    private void launchIntentForResult(Intent intent, int requestCode) {
        if (!(this.context instanceof Activity)) {
            return;
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        if (finishOnLaunch) {
            ((Activity) context).finish();
        }
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(context, ReadTaskWebViewActivity.class);
        // The privacy and agreement pages both open in ReadTaskWebViewActivity with a url built on
        // the mobile root, not the API root. Each also adds its own marker extra whose key and
        // value are the same string.
        intent.putExtra("url", StatisHelper.getMobileUrl() + "/html/other/privacy.html");
        intent.putExtra("INTENT_SHARING_POLICY", "INTENT_SHARING_POLICY");
        launchIntent(intent);
    }

    public void openUserAgreement() {
        Intent intent = new Intent(context, ReadTaskWebViewActivity.class);
        intent.putExtra("url", StatisHelper.getMobileUrl() + "/mobile/userprotocol.do");
        intent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
        launchIntent(intent);
    }

    public void openStepList(Context context, String courseid,String coursename, String lessonid, String periodname, String periodid) {
        Intent intent = new Intent(context, SteplistActivity.class);
        Intent2SteplistBean intent2SteplistBean = new Intent2SteplistBean();
        intent2SteplistBean.courseid = courseid;
        intent2SteplistBean.lessonid = lessonid;
        intent2SteplistBean.periodname = periodname;
        intent2SteplistBean.coursename = coursename;
        intent2SteplistBean.periodid= periodid;
        // The bean travels under GEC_INTENT_KEY, so its type must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("GEC_INTENT_KEY", intent2SteplistBean);
        context.startActivity(intent);
    }

    public void openHomeworkEditor(String type, String videoPath) {
        Intent intent = new Intent();
        // The type code picks the screen: "001" opens HomeworkVideoActivity and "002" opens
        // TaskCompleteEditActivity, both with the same videoPath extra. Any other value, including
        // null, starts nothing.
        if ("001".equals(type)) {
            intent.setClass(context, HomeworkVideoActivity.class);
            intent.putExtra("videoPath", videoPath);
            launchIntent(intent);
        } else if("002".equals(type)) {
            intent.setClass(context, TaskCompleteEditActivity.class);
            intent.putExtra("videoPath", videoPath);
            launchIntent(intent);

        }
    }

}
