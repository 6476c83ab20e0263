/*
 * Runs a sentence-building puzzle for one course step: it asks the model cache for the step's
 * models, groups them by model group into pages, and shows each page as a FragmentPuzzle in a
 * pager. Pages report back through onAnswer, and each distinct answer is recorded. After an answer
 * that does not finish the puzzle, a mascot slides in and out while the pager advances. Once the
 * number of distinct answers equals the page count, a looping pass screen appears that can replay
 * all pages or close the activity. A SoundPool holds four effect sounds, and a Handler sequences
 * the mascot and page-turn steps.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import android.animation.Animator;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.ActivityUtil;
import app.helpers.CommonUtils;

import app.view.SlideInDownAnimator;
import app.view.SlideOutUpAnimator;

import app.anim.AnimDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import pl.droidsonroids.gif.GifImageView;

import app.course.ui.LoadingHelper;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class PuzzleActivity extends FragmentActivity implements INetinfo2Listener, StepInfoProvider, CancelAdapt {

    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    /**
     * The same list instance is handed to pageAdapter, so buildPages refills it in place and the
     * pager sees the new pages after notifyDataSetChanged.
     */
    public List<PuzzlePageBean> pageBeans = new ArrayList<>(5);
    public PuzzlePageAdapter pageAdapter;
    /**
     * Handles to the mascot animations, kept so that a new run can stop the previous one first.
     */
    private YoYo.YoYoString mbHideAnim, mbShowAnim;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.mb)
    public ImageView mb;
    @BindView(R.id.txt1)
    public TextView txt1;
    private Stepinfo stepInfo;
    private LoadingHelper progressDialog;
    private Ans4Stepmodel answerModel;

    @BindView(R.id.lay_pass_bg)
    public RelativeLayout lay_pass_bg;
    @BindView(R.id.img3)
    public GifImageView img3;
    @BindView(R.id.pass_restart)
    public ImageView pass_restart;
    @BindView(R.id.pass_ok)
    public ImageView pass_ok;
    /**
     * Told when the activity pauses or resumes and when the pass screen opens.
     */
    public ActivityHelper lifecycleTracker;
    /**
     * Answers reported by pages, keyed by the answer string itself, so the same string reported
     * twice counts only once toward completion.
     */
    private Map<String, String> answers = new HashMap<>();
    /**
     * Set to true when the learner replays from the pass screen.
     */
    public boolean restarted = false;
    /**
     * Runs on the thread that created the activity. Message 1 shows the mascot, 11 hides it and 12
     * moves the pager one page forward; an exception in any step is logged, not thrown.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case codeOne:
                        showMbAnimation();
                        break;
                    case 11:
                        //隐藏吉祥物
                        hideMb();
                        break;
                    case 12:
                        //翻到下一页
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
    /**
     * Length in milliseconds of both the mascot slide-in and slide-out.
     */
    public int animDuration = 800;
    private SoundPool soundPool;
    /**
     * Filled by initSoundPool and read by each play method.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * Upper limit on how many sounds the pool plays at once.
     */
    private int maxStreams = 5;

    /**
     * Hook called from the pool's load-complete listener; SoundPool calls that listener once per
     * finished sample, so this can run up to four times.
     */
    public void onSoundsLoaded() {
        //自定义加载完成后的业务代码
    }

    /**
     * Builds the pool with SoundPool.Builder on API 21 and later and with the legacy constructor
     * before that, then loads the four asset sounds under their code keys.
     */
    private void initSoundPool() throws Exception {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(maxStreams);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());

            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：允许有多少个声音流同时播放
             * 第二个参数：声音流类型
             * 第三个参数：声音的品质
             */

            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 5);
        }

        // These keys must match the ones the play methods read.
        soundIds.put(codeTwo, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_ok.mp3"));
        soundIds.put(codeThree, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_error.mp3"));
        soundIds.put(codeFour, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_pass.mp3"));
        soundIds.put(codeFive, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_mb.mp3"));


        /**
         * 此函数在加载完成时运行
         */
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                CommonUtils.logInfo("加载完毕");
                onSoundsLoaded();
            }
        });


    }

    /**
     * 播放通关声音
     */
    private void playPassSound() {
        try {

            // Arguments are full volume on both channels, priority 0, no loop and normal rate.
            soundPool.play(soundIds.get(codeFour), 1, 1, 0, 0, 1);

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 清理资源
     */
    private void releaseSoundPool() {
        // Frees the loaded samples; no play method may run after this call.
        soundPool.release();
    }

    /**
     * 隐藏吉祥物
     */
    private void hideMb() {

        // Stops an earlier slide-out so it does not keep running against the new one.
        if (mbHideAnim != null) {
            mbHideAnim.stop(true);
        }


        // mb is set to GONE only once the slide-out finishes, so it stays visible while it moves.
        mbHideAnim = YoYo.with(new SlideOutUpAnimator())
                .duration(animDuration)

                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        //动画时间到，隐藏吉祥物
                        mb.setVisibility(View.GONE);
                    }
                })
                .playOn(mb);
    }

    /**
     * 显示本关通关画面
     */
    public void showPassScreen() {

        // Called from onAnswer once every page has a distinct answer.
        try {

            lifecycleTracker.init();

            lay_pass_bg.setVisibility(View.VISIBLE);
            AnimDrawable anDraw = new AnimDrawable(this.getResources(), R.drawable.puzzle_ani3);
            // Repeats the celebration animation 65535 times while the overlay is shown.
            anDraw.setLoopCount(65535);
            img3.setImageDrawable(anDraw);

            // Both listeners are set again each time the pass screen opens, replacing the earlier
            // ones.
            pass_restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lay_pass_bg.setVisibility(View.GONE);
                    restarted = true;

                    // Resets every fragment the adapter has recorded, then clears answers so
                    // completion is counted again from zero.
                    if (pageAdapter.fragmentsByPosition != null) {
                        for (Map.Entry<Integer, FragmentPuzzle> map : pageAdapter.fragmentsByPosition.entrySet()) {
                            CommonUtils.logInfo(map.getKey() + "--->" + map.getValue().position);
                            map.getValue().resetPage();
                        }
                    }

                    answers.clear();
                    // Replay starts from the first page.
                    pager.setCurrentItem(0);
                }
            });
            pass_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            playPassSound();

        } catch (Exception e) {
            CommonUtils.logException(e);
        }


    }

    /**
     * Makes mb visible, plays the mascot sound and slides the mascot in; when the slide-in ends it
     * posts message 11 so that hideMb slides it back out.
     */
    public void showMbAnimation() {

        SlideInDownAnimator animat = new SlideInDownAnimator();

        mb.setVisibility(View.VISIBLE);


        if (mbShowAnim != null) {
            mbShowAnim.stop(true);
        }

        playMbSound();

        mbShowAnim = YoYo.with(animat)

                .duration(animDuration)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        messageHandler.sendEmptyMessageDelayed(11, 0);
                    }
                })
                .playOn(mb);
    }

    /**
     * Called by a page when it is answered. Example with three pages: the first distinct answer
     * gives size 1 < 3 while the pager is on page 0, so the mascot shows and message 12 flips to
     * page 1 after 500 ms. The third distinct answer makes size 3 and opens the pass screen
     * instead.
     */
    public void onAnswer(String answer) {
        this.answers.put(answer, answer);
        if (answers.size() == pageBeans.size()) {
            showPassScreen();
        } else {
            // On the last page with answers still missing, nothing is posted and the pager stays
            // where it is.
            if (pager.getCurrentItem() < pageBeans.size() - 1) {
                messageHandler.sendEmptyMessage(codeOne);
                messageHandler.sendEmptyMessageDelayed(12, 500);
            }
        }
    }

    /**
     * The public play methods are meant for pages; they read soundIds and need initSoundPool to
     * have finished.
     */
    public void playErrorSound() {
        soundPool.play(soundIds.get(codeThree), 1, 1, 0, 0, 1);
    }

    public void playMbSound() {
        soundPool.play(soundIds.get(codeFive), 1, 1, 0, 0, 1);
    }

    public void playOkSound() {
        soundPool.play(soundIds.get(codeTwo), 1, 1, 0, 0, 1);
    }

    /**
     * Each entry from index 2 on becomes a card, so a group of five entries gives three cards and
     * a group of two or fewer gives none.
     */
    private void addCardItems(PuzzlePageBean bean, List<Stepmodelinfo> group) {
        for (int i = 2; i < group.size(); i++) {
            Stepmodelinfo info = group.get(i);
            PuzzleItemBean item = new PuzzleItemBean();
            item.type = IGxtConstants.PuzzleType.card;
            item.text = info.getModel_text();
            item.picture = info.getModel_pic();
            item.audio = info.getModel_audio();
            bean.cardItems.add(item);
        }
    }

    /**
     * Splits the sentence into lines on CRLF and each line on #. Odd segments, which sat between #
     * marks, become selector slots, and even segments become plain text. Example: "I #like#
     * apples" gives text "I ", selector "like", text " apples" and then a line-break item.
     */
    private void buildPageItems(PuzzlePageBean bean, List<Stepmodelinfo> group) {

        String pageTxt = bean.text.trim();
        String[] lines = pageTxt.split(LINE_BREAK);
        String line;

        CommonUtils.logInfo("句子： " + pageTxt);
        CommonUtils.logInfo("原始行数: " + lines.length);

        for (int i = 0; i < lines.length; i++) {
            //每一行，按 # 分隔字符串
            line = lines[i].trim();
            // Java's split keeps a leading empty string when the line starts with # but drops
            // trailing ones, so "#like#" gives ["", "like"].
            String[] words = line.trim().split("#");
            // Skipping that leading empty segment keeps the words between # marks at odd indices.
            boolean withPrefix = line.trim().startsWith("#");
            // Counts the selectors on this line only; it restarts at 1 for each line.
            int matchIndex = 1;
            boolean isNewLine;
            for (int j = 0; j < words.length; j++) { //words 数组中每一个元素是一个单词
                if (!(j == 0 && withPrefix)) { //如果该行出现以#开头的单词，那么跳过该单词（第0个元素单词）
                    String word = words[j];
                    // The last segment of a line gets a break item after it, whatever its type,
                    // even when a selector there was dropped.
                    isNewLine = (j == words.length - 1);
                    PuzzleItemBean wordItem = new PuzzleItemBean();

                    // An odd j becomes a selector only while the group has a card for it: with
                    // matchIndex 1 the group needs at least 3 entries, and with 2 at least 4.
                    // Otherwise the word is logged and left out.
                    if (!CommonUtils.isEven(j)) {
                        //奇数

                        if (group.size() >= matchIndex + 2) { //组中第0个是图片，第1个是句子，从第2个起是单词卡片
                            wordItem.type = IGxtConstants.PuzzleType.selector;
                            wordItem.text = word;
                            bean.wordItems.add(wordItem);
                            matchIndex++;

                        } else {
                            CommonUtils.logInfo("未找到正确的匹配单词 " + word);
                        }


                        CommonUtils.logInfo("第[" + i + "]行，第[" + j + "]个单词:  " + wordItem.text + " 拼读型，换行 [" + isNewLine + "].");
                    } else {
                        //偶数
                        wordItem.type = IGxtConstants.PuzzleType.txt;
                        wordItem.text = word;
                        bean.wordItems.add(wordItem);
                        CommonUtils.logInfo("第[" + i + "]行，第[" + j + "]个单词:  " + wordItem.text + " 单词型，换行 [" + isNewLine + "].");
                    }
                    if (isNewLine) {
                        //如果是换行，再添加一个换行标签
                        PuzzleItemBean lineBreakItem = new PuzzleItemBean();
                        lineBreakItem.newLine = true;
                        lineBreakItem.type = IGxtConstants.PuzzleType.txt;
                        lineBreakItem.text = "";
                        bean.wordItems.add(lineBreakItem);
                    }
                }
            }
        }
    }

    /**
     * Each group needs at least two entries. Entry 0 supplies the picture and group key, and entry
     * 1 the audio and sentence text; a shorter group throws from get(1).
     */
    private void buildPages(List<List<Stepmodelinfo>> groups) {
        pageBeans.clear();
        for (List<Stepmodelinfo> group : groups) {
            PuzzlePageBean bean = new PuzzlePageBean();
            bean.picture = group.get(0).getModel_pic();
            bean.group = group.get(0).getModel_group();
            bean.audio = group.get(1).getModel_audio();
            bean.text = group.get(1).getModel_text();
            buildPageItems(bean, group);
            addCardItems(bean, group);
            pageBeans.add(bean);
        }
    }

    /**
     * Shows the loading dialog and asks the model cache for this step's models, with this activity
     * as the listener; onAfterNet dismisses the dialog.
     */
    private void requestStepModel() {
        progressDialog.show();
        Ask4Stepmodel model = new Ask4Stepmodel();
        model.setStep_id(stepInfo.getStep_id());
        CommonUtils.modelCache.request(model, this);
    }

    /**
     * Keeps groups in order of first appearance and keeps input order inside each group. Example:
     * keys A, B, A, B, A give [[A1, A3, A5], [B2, B4]].
     */
    private List<List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> models) {
        // 按 model_group 分组，每组第一个元素是图像，第二个是拼句指令，第3个元素开始为拼图卡

        List<List<Stepmodelinfo>> groups = new ArrayList<>();
        // Maps each group key to its index in groups.
        Map<String, Integer> posMapping = new HashMap<>();

        for (int i = 0; i < models.size(); i++) {
            Stepmodelinfo item = models.get(i);
            if (posMapping.containsKey(item.getModel_group())) {
                groups.get(posMapping.get(item.getModel_group())).add(item);
            } else {
                posMapping.put(item.getModel_group(), groups.size());
                List<Stepmodelinfo> list = new ArrayList<>();
                list.add(item);
                groups.add(list);
            }
        }
        return groups;
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.bind, and the adapter must be
     * on the pager before the request so that onAfterNet can refresh it. Any error is logged and
     * the activity stays open.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.activity_puzzle_layout);

            ButterKnife.bind(this);

            lifecycleTracker = new ActivityHelper(this);
            // Step passed in the stepinfo intent extra; requestStepModel reads its id.
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

            progressDialog = new LoadingHelper(this);
            pageAdapter = new PuzzlePageAdapter(pageBeans, getSupportFragmentManager());
            pager.setNoScroll(true);
            pager.setNoScrollAni(true);
            pager.setAdapter(pageAdapter);

            requestStepModel();

            // 添加监听器
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // One-based position over page count, so position 2 of 5 pages reads 3/5.
                    txt1.setText((position + 1) + "/" + pageBeans.size());
                }

            });

            initSoundPool();

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pool built in initSoundPool.
        releaseSoundPool();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleTracker.resume();
    }

    @Override
    public void onAfterNet(String function, Response result, NetErrorBean error, Object extraObj) {
        // The dialog is dismissed before the error check so that it also closes on failure.
        progressDialog.dismiss();

        if (error != null) {
            CommonUtils.showShortToast(error.msg);
            return;
        }

        answerModel = (Ans4Stepmodel) result;
        // Missing or empty data leaves the pager with no pages.
        if (answerModel != null && answerModel.getRlt_data() != null && answerModel.getRlt_data().size() > 0) {
            List<List<Stepmodelinfo>> pages = groupByModelGroup(answerModel.getRlt_data());
            buildPages(pages);
            pageAdapter.notifyDataSetChanged();
            // The first page is shown without a page change, so its counter is set here.
            txt1.setText("1/" + pageBeans.size());
        }
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Tapping img1 closes the activity.
     */
    @OnClick({R.id.img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                finish();
                break;
        }
    }

    /**
     * Separator between sentence lines; text that uses only bare newlines stays a single line.
     */
    private static final String LINE_BREAK = "\r\n";
    /**
     * Handler message that shows the mascot.
     */
    private final int codeOne = 1;
    /**
     * Keys into soundIds: 2 ok, 3 error, 4 pass and 5 mascot.
     */
    private final int codeTwo = 2;
    private final int codeThree = 3;
    private final int codeFour = 4;
    private final int codeFive = 5;
}
