package app.player;

import android.app.Activity;
import android.app.AlertDialog;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;

/**
 * Submits the homework of a recorded step (course/submithomework) once it can be handed in, and,
 * when the member leaves a step whose homework can be handed in, asks whether to submit first.
 */
public class AudioPlayerController implements INetinfo2Listener {

    public interface PlayerCallback {
        Activity onGetContext();

        Stepinfo getStepinfo();

        Stepinfo getCurrentStepinfo();

        Ans4Stepmodel getStepmodel();

        void onDurationChanged(int currentDuration);

        void onRefresh();

        /** Whether the homework can be handed in now, as the step's footer shows it (去提交). */
        boolean canSubmit();
    }

    private final PlayerCallback callback;

    public AudioPlayerController(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * The leave guide: submit now, or leave the step without submitting; a homework submitted or
     * not finished leaves at once.
     */
    public void init() {
        final Activity activity = callback.onGetContext();
        if (!callback.canSubmit()) {
            activity.finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("作业还没有提交，要现在提交吗？")
                .setPositiveButton("提交", (dialog, which) -> submit())
                .setNegativeButton("离开", (dialog, which) -> activity.finish())
                .show();
    }

    public void submit() {
        Stepinfo stepinfo = callback.getCurrentStepinfo();
        if (stepinfo == null || !callback.canSubmit()) {
            return;
        }
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepinfo.getCourse_id());
        ask.setStep_id(stepinfo.getStep_id());
        CommonUtils.NetRequester.request(ask, this);
    }

    @Override
    public void onAfterNet(String tag, Response response, NetErrorBean error, Object extra) {
        if (error != null) {
            CommonUtils.showShortToast(error.msg);
            return;
        }
        callback.onRefresh();
    }
}
