/*
 * Binds one Stepinfo to a step card's views and routes the step when it is submitted. The StepView
 * host supplies the activity and fragment once at construction, and every other view on each
 * bindStep call. bindStep sets the completion mark, then uses the step_type string to choose a
 * background, icon, type badge, label and image load. submitStep forwards the bound step to a
 * StepRouter that holds this presenter as its StepHost; this class answers the host's unknown-step
 * callback with an update prompt. bindStep has to run before submitStep, because the step field is
 * only assigned there.
 */
package app.course.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.CommonDialog;
import app.push.StepRouter;
import app.util.DrawableUtil;
import app.util2.StringUtil;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 课程步骤表现层 — 负责将单个 Stepinfo 绑定到视图元素。
 *
 * 根据 step_type 动态设置：
 *   - 背景/图标/类型角标
 *   - 完成标记
 *   - 分类标签文字
 *   - 步骤图片加载
 */
public class StepPresenter implements IGxtConstants, StepRouter.StepHost {

    /**
     * Created in the constructor with this presenter as its StepHost, so onUnknownStep and
     * onGetContext below are the presenter's side of that contract.
     */
    private StepRouter helper;
    /**
     * Null until bindStep runs. submitStep, loadPicture, loadStepImage and every style method read
     * it.
     */
    private Stepinfo step;
    private Fragment fragment;
    private Context context;

    /**
     * These view references are fetched again from the StepView on every bindStep, so a card that
     * has been handed different child views is picked up on the next bind.
     */
    private View background;
    private ImageView icon;
    private ImageView typeIcon;
    private TextView label;
    private ImageView completeMark;
    private ImageView stepImage;
    private ImageView bannerImage;
    public StepView view;

    /**
     * 绑定步骤数据到视图。
     */
    public void bindStep() {
        // Each call reads the step again, so the same presenter can be rebound to new data.
        step = view.getStepInfo();
        completeMark = view.getCompleteMark();
        stepImage = view.getStepImage();
        background = view.getBackground();
        icon = view.getIconView();
        typeIcon = view.getTypeIcon();
        label = view.getLabel();
        bannerImage = view.getBannerImage();

        // 完成标记
        if (!step.istry() && StringUtil.isStringNotEmpty(step.getStep_status()) && step.getStep_status().equals("1")) {
            // The mark is shown only for a non-try step whose status is exactly "1". An empty
            // status, any other value or a try step hides it, so a view bound earlier to a
            // completed step does not keep a stale mark.
            completeMark.setVisibility(View.VISIBLE);
        } else {
            completeMark.setVisibility(View.GONE);
        }

        // With no type, only the completion mark is updated. Background, icon, label and images
        // keep whatever an earlier bind left.
        if (StringUtil.isStringEmpty(step.getStep_type())) return;

        // Each case runs a style method and then sets a label, and the later setText wins. For
        // example, type "26" runs applyClickStyle, which writes the click string, and then
        // replaces it with play_play. Types "2" and "6" keep applyHomeworkStyle's own label, and
        // "3", "8" and "10" keep applyClickStyle's.
        switch (step.getStep_type()) {
            case "1":
                applyVideoStyle();
                label.setText(fragment.getString(R.string.video));
                break;
            case "2":
                applyHomeworkStyle();
                break;
            case "3":
                applyClickStyle();
                break;
            case "4":
                applyPageStyle();
                label.setText(fragment.getString(R.string.readd));
                break;
            case "5":
                applyPageStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            case "6":
                applyHomeworkStyle();
                break;
            case "7":
                applyTestStyle();
                label.setText(fragment.getString(R.string.test));
                break;
            case "8":
                applyClickStyle();
                break;
            case "9":
                applyFlashcardStyle();
                label.setText(fragment.getString(R.string.flashcard));
                break;
            case "10":
                applyClickStyle();
                break;
            case "11":
                applyPageStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            // applyListenStyle writes its own fixed label first; the music string set here
            // replaces it.
            case "12":
                applyListenStyle();
                label.setText(fragment.getString(R.string.music));
                break;
            // applyPointReadStyle's fixed label is likewise replaced by the singing string.
            case "13":
                applyPointReadStyle();
                label.setText(fragment.getString(R.string.singing));
                break;
            case "14":
                applyPageStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            case "15":
                applyDragStyle();
                label.setText(fragment.getString(R.string.matchinggame));
                break;
            case "16":
                applyShakeStyle();
                label.setText(fragment.getString(R.string.shake));
                break;
            case "17":
                applyAutoStyle();
                label.setText(fragment.getString(R.string.readd));
                break;
            case "18":
                applyPageStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            case "19":
                applyQaStyle();
                label.setText(fragment.getString(R.string.quiz));
                break;
            case "20":
                applyPuzzleStyle();
                label.setText(fragment.getString(R.string.practice));
                break;
            case "21":
                applyPageStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            case "22":
                applyWmemStyle();
                label.setText(fragment.getString(R.string.playgame));
                break;
            case "23":
                applyGarbeDorStyle();
                label.setText(fragment.getString(R.string.follow));
                break;
            case "24":
                applySyllableStyle();
                label.setText(fragment.getString(R.string.playgame));
                break;
            case "25":
                applyWmemStyle();
                label.setText(fragment.getString(R.string.keep_a_record));
                break;
            case "26":
                applyClickStyle();
                label.setText(fragment.getString(R.string.play_play));
                break;
            // applySelectReadStyle's fixed label is replaced by choose_one here.
            case "27":
                applySelectReadStyle();
                label.setText(fragment.getString(R.string.choose_one));
                break;
            case "28":
                applyHomeworkStyle();
                label.setText(fragment.getString(R.string.homework));
                break;
            case "29":
                applyTraceStyle();
                label.setText(fragment.getString(R.string.trace));
                break;
            case "30":
                applyJudgmentStyle();
                label.setText(fragment.getString(R.string.judgment));
                break;
            case "31":
                applyFillBlankStyle();
                label.setText(fragment.getString(R.string.fill_in_the_blank));
                break;
            case "32":
                applyMultipleChoiceStyle();
                label.setText(fragment.getString(R.string.select));
                break;
            case "33":
                applyVideoInteractiveStyle();
                label.setText(fragment.getString(R.string.video_interaction));
                break;
            // Types "34" to "36" pass their drawables to the generic applyStyle and use literal
            // label text instead of string resources.
            case "34":
                applyStyle(R.drawable.bg_step_spell, R.drawable.step_spell);
                label.setText("Spell");
                break;
            case "35":
                applyStyle(R.drawable.bg_step_hearing, R.drawable.step_hearing);
                label.setText("听力");
                break;
            case "36":
                applyStyle(R.drawable.bg_step_tf, R.drawable.step_tf);
                label.setText("互动课堂");
                break;
            // Uses the homework look, then overwrites the homework label with a literal text.
            case "1190":
                applyHomeworkStyle();
                label.setText("视频组件测试");
                break;
            default:
                // An unrecognized type only loads the picture into the banner. The background,
                // icon, label and thumbnail are left unchanged.
                loadPicture();
                break;
        }
    }

    /**
     * Lets the image-loading callbacks reach the banner field through the outer instance.
     */
    public static ImageView bannerImageOf(StepPresenter presenter) {
        return presenter.bannerImage;
    }

    /**
     * Sends the step captured by the most recent bindStep, so it must follow at least one bindStep
     * call.
     */
    public void submitStep() {
        helper.dispatchStep(step);
    }

    /**
     * Router callback. The only response is the update prompt dialog.
     */
    @Override
    public void onUnknownStep() {
        showUpdateDialog();
    }

    @Override
    public Activity onGetContext() {
        // Reads the activity from the view on each call, unlike the context field, which is cached
        // once at construction.
        return view.getActivity2();
    }

    /** 将步骤图片加载到横幅视图 */
    private void loadPicture() {
        // Fills only the banner; unlike loadStepImage, the thumbnail is not touched. With an empty
        // step_pic nothing is loaded at all.
        if (StringUtil.isStringNotEmpty(step.getStep_pic())) {
            ImageLoader.getInstance().loadImage(step.getStep_pic(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Runs when ImageLoader finishes asynchronously, not during bindStep.
                    bannerImageOf(StepPresenter.this).setImageBitmap(loadedImage);
                }
            });
        }
    }

    /**
     * Sets the homework label itself, so cases that call it without a label of their own still
     * show text. Its callers are types "2", "6", "28" and "1190".
     */
    private void applyHomeworkStyle() {
        label.setText(fragment.getString(R.string.homework));
        background.setBackgroundResource(R.drawable.bg_step_homework);
        icon.setImageResource(R.drawable.step_homework);
        // The type badge is hidden only when step_pic_type is exactly "1"; an empty or any other
        // value shows it. Every style method below repeats this same rule.
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    /**
     * Generic form of the per-type styles: it sets the given background and icon, applies the
     * badge rule and loads the images, but leaves the label to the caller.
     */
    private void applyStyle(int bgResId, int iconResId) {
        background.setBackgroundResource(bgResId);
        icon.setImageResource(iconResId);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    /**
     * Types "15" and "16" below, and the other methods that call loadStepImage first, differ from
     * the later ones only in step order. The image loads do not depend on the background or icon.
     */
    private void applyDragStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_drag);
        icon.setImageResource(R.drawable.step_drag_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyAutoStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_auto);
        icon.setImageResource(R.drawable.step_auto_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyVideoStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_video);
        icon.setImageResource(R.drawable.step_video);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyQaStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_qa);
        icon.setImageResource(R.drawable.step_qa_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyShakeStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_shake);
        icon.setImageResource(R.drawable.step_shake_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyPointReadStyle() {
        // This literal label is replaced in bindStep, because its only caller, type "13", sets the
        // singing string afterwards.
        label.setText("学唱");
        background.setBackgroundResource(R.drawable.bg_step_pointread);
        icon.setImageResource(R.drawable.step_pointread);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applySelectReadStyle() {
        loadStepImage();
        label.setText("点读");
        background.setBackgroundResource(R.drawable.bg_step_select);
        icon.setImageResource(R.drawable.step_selectread);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyGarbeDorStyle() {
        // Reuses the bg_step_auto background of applyAutoStyle, with its own icon.
        background.setBackgroundResource(R.drawable.bg_step_auto);
        icon.setImageResource(R.drawable.step_garbedor);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applySyllableStyle() {
        background.setBackgroundResource(R.drawable.bg_step_syllable);
        icon.setImageResource(R.drawable.step_syllable);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    /**
     * Shares the point-read background and icon with applyPointReadStyle, so types "3", "8", "10"
     * and "26" differ from type "13" only by label.
     */
    private void applyClickStyle() {
        loadStepImage();
        label.setText(fragment.getString(R.string.click));
        background.setBackgroundResource(R.drawable.bg_step_pointread);
        icon.setImageResource(R.drawable.step_pointread);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared by types "4", "5", "11", "14", "18" and "21"; none of them gets a label from here.
     */
    private void applyPageStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_page);
        // Only type "4" gets the page icon; every other caller gets the follow-read icon. The type
        // is known to be non-empty, because bindStep returned early otherwise.
        if (step.getStep_type().equals("4")) {
            icon.setImageResource(R.drawable.step_page);
        } else {
            icon.setImageResource(R.drawable.step_englishfollowread);
        }
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyTraceStyle() {
        background.setBackgroundResource(R.drawable.bg_step_trace);
        icon.setImageResource(R.drawable.step_trace);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applyFillBlankStyle() {
        background.setBackgroundResource(R.drawable.bg_step_fill_blank);
        icon.setImageResource(R.drawable.step_fill_blank);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applyJudgmentStyle() {
        background.setBackgroundResource(R.drawable.bg_step_judgment);
        icon.setImageResource(R.drawable.step_judgment);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applyMultipleChoiceStyle() {
        background.setBackgroundResource(R.drawable.bg_step_multiple_choice);
        icon.setImageResource(R.drawable.step_multiple_choice);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applyVideoInteractiveStyle() {
        background.setBackgroundResource(R.drawable.bg_step_video_interactive);
        icon.setImageResource(R.drawable.step_video_interactive);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    private void applyTestStyle() {
        loadStepImage();
        // Reuses the video background with the test icon.
        background.setBackgroundResource(R.drawable.bg_step_video);
        icon.setImageResource(R.drawable.course_test);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyFlashcardStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_flashcard);
        icon.setImageResource(R.drawable.step_flashcard);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    /** 听歌步骤样式 */
    private void applyListenStyle() {
        // Its only caller, type "12", replaces this literal label with the music string.
        label.setText("听歌");
        background.setBackgroundResource(R.drawable.bg_step_listenboard);
        icon.setImageResource(R.drawable.listen);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
        loadStepImage();
    }

    /**
     * Shared by types "22" and "25", which tell themselves apart only by the label bindStep sets.
     */
    private void applyWmemStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_wmem);
        icon.setImageResource(R.drawable.step_wmem_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void applyPuzzleStyle() {
        loadStepImage();
        background.setBackgroundResource(R.drawable.bg_step_puzzle);
        icon.setImageResource(R.drawable.step_puzzle_hint);
        typeIcon.setVisibility(StringUtil.isStringNotEmpty(step.getStep_pic_type()) && step.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
    }

    /** 加载步骤图片：缩略图视图 + 横幅视图 */
    private void loadStepImage() {
        // Fills two views from the same URL: the thumbnail through DrawableUtil's memory-cached
        // display, and the banner through an asynchronous ImageLoader callback. With an empty
        // step_pic neither view is touched, so both keep any earlier images.
        if (StringUtil.isStringNotEmpty(step.getStep_pic())) {
            DrawableUtil.displayMemoryCached(stepImage, step.getStep_pic());
            ImageLoader.getInstance().loadImage(step.getStep_pic(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    bannerImageOf(StepPresenter.this).setImageBitmap(loadedImage);
                }
            });
        }
    }

    private void showUpdateDialog() {
        // Built on the context cached at construction. Both buttons only dismiss the dialog, so
        // answering the prompt changes nothing else.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.updateyourapp);
        builder.setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog=builder.create();
        dialog.show();
    }

    /**
     * 步骤视图接口
     */
    public interface StepView {
        /**
         * The presenter reads everything through these getters. The constructor calls getActivity2
         * and getFragment once, and bindStep calls the rest on each bind.
         */
        Stepinfo getStepInfo();
        ImageView getBannerImage();
        ImageView getCompleteMark();
        ImageView getStepImage();
        TextView getLabel();
        ImageView getIconView();
        ImageView getTypeIcon();
        View getBackground();
        Activity getActivity2();
        Fragment getFragment();
    }

    /**
     * The router is created before context and fragment are cached. The fragment cached here
     * supplies every string-resource label in bindStep, so the StepView must return a non-null
     * fragment at construction.
     */
    public StepPresenter(StepView stepView) {
        this.view = stepView;
        helper = new StepRouter(this);
        this.context = view.getActivity2();
        this.fragment = view.getFragment();
    }
}
