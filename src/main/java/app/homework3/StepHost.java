/*
 * Supplies the current step and its step model that the submit doer reads.
 */
package app.homework3;

import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.util.IBaseListener;

public interface StepHost extends IBaseListener {

    Stepinfo currentStep();
    Ans4Stepmodel getStepModel();
}
