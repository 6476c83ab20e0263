package learnsing;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

import java.util.List;

import app.course.common.ActivityHelper;
import app.stats2.StudyTimeTracker;
import app.util.DrawableUtil;

/**
 * Shows the learn-to-sing step: the first model's picture behind the page and one row per model,
 * its picture and words playing its song line when tapped (AudioImageView). Study time counts while the screen is shown,
 * and the step is marked learned (ActivityHelper) once its models are shown.
 */
public class LearnSingHelper {

    /** Program kind of the songs, stopped by the screen when it closes. */
    public static final int INTENT_TYPE = 7;

    public LearnSingHost host;
    public StudyTimeTracker studyTime = new StudyTimeTracker();

    public LearnSingHelper(LearnSingHost host) {
        this.host = host;
    }

    /** Called once the step models are loaded. */
    public void init() {
        LinearLayout layout = host.getDynamicLayout();
        layout.removeAllViews();
        if (host.getStepModel() == null || host.getStepModel().getRlt_data() == null) {
            return;
        }
        List<Stepmodelinfo> models = host.getStepModel().getRlt_data();
        if (!models.isEmpty()) {
            DrawableUtil.displayCached(host.getImgBg(), models.get(0).getModel_pic());
        }
        for (Stepmodelinfo model : models) {
            AudioImageView line = new AudioImageView(host.onGetContext());
            line.bindManager(host.getAudioBtnManager());
            line.prepareProgram(model.getModel_audio(), INTENT_TYPE, false);
            DrawableUtil.displayCached(line.imageView, model.getModel_pic());
            TextView words = new TextView(host.onGetContext());
            words.setText(model.getModel_text());
            ((LinearLayout) line.imageView.getParent()).addView(words);
            line.setOnClickListener(v -> line.playProgram());
            layout.addView(line);
        }
        new ActivityHelper(host).init();
    }

    public void resume() {
        studyTime.recordStep(host.getStepInfo(), 1);
    }

    public void pause() {
        studyTime.recordStep(host.getStepInfo(), 2);
    }
}
