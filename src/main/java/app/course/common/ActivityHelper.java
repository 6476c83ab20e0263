package app.course.common;

import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;

import app.util2.ApiPaths;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a course step as learned: init() posts the provider's step to /course/stepcomplete.json
 * (a homework is submitted by its own screen), and tells the SubmitListener how it went, at once
 * for a step already learned (step_status "1") or a trial, which is not recorded. While the screen
 * is paused a result waits for resume().
 */
public class ActivityHelper implements INetinfoListener {

    /** Hears how the submit of the step went. */
    public interface SubmitListener {
        /** The step is recorded as learned. */
        default void onSubmitSuccess() {
            onSubmitFinished();
        }

        /** The submit is over, whatever its outcome. */
        default void onSubmitFinished() {
            onRetry();
        }

        /** The screen may go on with the step (load it again). */
        default void onRetry() {
        }
    }

    private final StepInfoProvider provider;
    private SubmitListener submitListener;
    private boolean paused;
    private Runnable pendingResult;

    public ActivityHelper(StepInfoProvider provider) {
        this.provider = provider;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void init() {
        Stepinfo step = provider.getStepInfo();
        if (step != null && "1".equals(step.getStep_status())) {
            onSuccessAfterNet(ApiPaths.COURSE_STEP_COMPLETE, "", null);
            return;
        }
        if (step == null || step.istry()) {
            onFailuerAfterNet(ApiPaths.COURSE_STEP_COMPLETE, null, null, null);
            return;
        }
        List<Object> params = new ArrayList<>();
        params.add(step.getCourse_id());
        params.add(step.getStep_id());
        new NetAskAnsDoer(this).netInfo(params, ApiPaths.COURSE_STEP_COMPLETE);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (pendingResult != null) {
            Runnable r = pendingResult;
            pendingResult = null;
            r.run();
        }
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    @Override
    public void onSuccessAfterNet(String url, Object answer, Object extra) {
        Stepinfo step = provider.getStepInfo();
        if (step != null) {
            step.setStep_status("1");
        }
        deliver(() -> { if (submitListener != null) submitListener.onSubmitSuccess(); });
    }

    @Override
    public void onFailuerAfterNet(String url, String rltCode, String rltMsg, Object extra) {
        deliver(() -> { if (submitListener != null) submitListener.onSubmitFinished(); });
    }

    private void deliver(Runnable result) {
        if (paused) {
            pendingResult = result;
        } else {
            result.run();
        }
    }
}
