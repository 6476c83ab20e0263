/*
 * Lets LearnSingHelper reach the screen's views, audio manager and step data without knowing the
 * screen class; it also brings in the base listener and step-info methods.
 */
package learnsing;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;

/**
 * The learn-to-sing screen as LearnSingHelper sees it.
 */
public interface LearnSingHost extends IBaseListener, app.course.common.StepInfoProvider {
    /**
     * Emptied and refilled with one row per model on each init.
     */
    LinearLayout getDynamicLayout();

    AudioBtnManager getAudioBtnManager();

    Stepinfo getStepInfo();

    /**
     * Shows the first model's picture.
     */
    ImageView getImgBg();

    Ans4Stepmodel getStepModel();
}
