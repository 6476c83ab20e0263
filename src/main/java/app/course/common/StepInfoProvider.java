package app.course.common;

import android.content.Context;

import com.lanmetro.pbook.bean.course.Stepinfo;

/**
 * A course step's screen or helper as ActivityHelper sees it: its context and the step it shows.
 * Implementors name the step getter differently; each name hands on to the next (getStepInfo ->
 * getStepinfo -> getCurrentStep -> getCurrentStepInfo -> getStepInfo2 -> currentStepInfo ->
 * getCourseStep), so the one an implementor writes answers getStepInfo().
 */
public interface StepInfoProvider {
    Context onGetContext();

    default Stepinfo getStepInfo() {
        return getStepinfo();
    }

    default Stepinfo getStepinfo() {
        return getCurrentStep();
    }

    default Stepinfo getCurrentStep() {
        return getCurrentStepInfo();
    }

    default Stepinfo getCurrentStepInfo() {
        return getStepInfo2();
    }

    default Stepinfo getStepInfo2() {
        return currentStepInfo();
    }

    default Stepinfo currentStepInfo() {
        return getCourseStep();
    }

    default Stepinfo getCourseStep() {
        return null;
    }
}
