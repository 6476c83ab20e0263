/*
 * Runs a paged sequence of interactive exercises passed in through the intent, one fragment per
 * exercise type, in a pager that code advances. Exercise fragments call public methods here to
 * play short effect sounds from a SoundPool, toggle per-page audio through AudioManager and
 * schedule follow-ups. These become delayed messages on MessageHandler, which plays the next
 * sound, moves to the next page or closes after the last one. The handler looks up the shown page
 * through the pager's current item when a message fires, so a delayed message acts on whatever
 * page is showing then.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.VideoInteractivePagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.NoScrollViewPager;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.util.ActivityUtil;
import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoInteractiveActivity extends MvpBaseActivity implements AudioManager.ProgramCallback {
    /**
     * Message codes for MessageHandler; the schedule and play methods below post them with delays.
     */
    public static final int MSG_NEXT_PAGE = 2;
    public static final int MSG_PLAY_EXCELLENT = 3;
    public static final int MSG_PLAY_TRY_AGAIN = 4;
    public static final int MSG_FLIP_CARD = 5;
    public static final int MSG_START_FIRST_PAGE = 6;
    public static final int MSG_XXLE_START = 7;
    public static final int MSG_XXLE_STOP = 8;
    public static final int MSG_XXLE_DELAY = 9;
    public static final int MSG_XXLE_REFRESH = 16;

    private final int kindOne = 0x01;
    private final int kindTwo = 0x02;
    private final int kindThree = 0x03;
    private final int kindFour = 0x04;
    private final int kindFive = 0x05;
    /**
     * Pages in pager order; skipped exercises leave no entry, so an index here can differ from the
     * same index in exerciseInfos.
     */
    private final List<VIFragment> fragments = new ArrayList<>();
    private ArrayList<ExerciseInfo> exerciseInfos;
    private VideoInteractivePagerAdapter pagerAdapter;
    private AudioManager audioManager;
    private MessageHandler handler;
    private SoundPool soundPool;
    /**
     * Maps effect keys 1 to 5 to the ids returned by ActivityUtil.loadAssetSound; filled in
     * initSounds and read by the play methods.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * Passed to SoundPool as its limit on streams playing at once.
     */
    private int maxStreams = 2;
    @BindView(R.id.vp)
    public NoScrollViewPager vp;

    public void closeActivity() {
        // The exit transition is overridden right after finish so the closing animation replaces
        // the default one.
        finish();
        overridePendingTransition(0, R.anim.anim_top_out);
    }

    public void playProgram(Program program) {
        audioManager.playProgramList(program);
    }

    public void toggleAudio(String url) {
        // Works as a toggle: while audio plays, this call only stops it and does not start url, so
        // callers wanting a new track call stopAudio first. Exceptions are printed and swallowed,
        // which can leave the speaker icon unchanged.
        try {
            if (audioManager.isPlaying()) {
                audioManager.stop();
                setFragmentSpeaking(false);
            } else {
                // The same 18 is passed to stopIfPlaying in onDestroy.
                Program program = new Program(url, 18);
                audioManager.play(program);
                setFragmentSpeaking(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playExcellentSound() {
        try {
            // If initSounds failed, soundPool or this map entry is null; the resulting
            // NullPointerException, including from unboxing a null id, is logged here instead of
            // crashing. Each play method below does the same.
            soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
    }

    public void playTryAgainSound() {
        try {
            soundPool.play(soundIds.get(4), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
    }

    public void scheduleTryAgain() {
        // Starts the try-again chain: the sound plays after 800 ms, and MSG_FLIP_CARD follows 1000
        // ms after that.
        handler.sendEmptyMessageDelayed(MSG_PLAY_TRY_AGAIN, 800);
    }

    public void playFlipSound() {
        try {
            soundPool.play(soundIds.get(5), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
    }

    public void playErrorSound() {
        try {
            soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
    }

    public void playWrongAnswerSound() {
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
        // Sound key 1 plays now, the excellent sound after 800 ms, and the next page after another
        // 1800 ms, about 2.6 s from the call.
        handler.sendEmptyMessageDelayed(MSG_PLAY_EXCELLENT, 800);
    }

    public void playIdleSound() {
        // Plays the same sound key 1 as playWrongAnswerSound but schedules nothing afterward.
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception er) {
            CommonUtils.logException(er);
        }
    }

    public void stopAudio() {
        // Skips when audioManager is null or idle, so it never starts audio.
        if (null != audioManager && audioManager.isPlaying()) {
            audioManager.stop();
        }
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    @Override
    public void onPlayingStatusChanged(Program program) {
    }

    @Override
    public void onProgramComplete(Program program) {
        // Clears the speaker animation on the page shown when the track ends.
        this.setFragmentSpeaking(false);
    }

    /**
     * Requires the "interactive" extra. Entries with an empty or unlisted type get no page, so a
     * page's exercise is read from its fragment's arguments.
     */
    private void setupFragments() {
        // A missing extra leaves exerciseInfos null, and the loop below then throws.
        exerciseInfos = (ArrayList<ExerciseInfo>) getIntent().getSerializableExtra("interactive");
        fragments.clear();

        // For example, types "1", "" and "3" give two pages, and page 1 holds the third entry.
        for (int i = 0; i < exerciseInfos.size(); i++) {
            ExerciseInfo info = exerciseInfos.get(i);
            if (TextUtils.isEmpty(info.getType())) continue;

            Fragment fragment = null;
            switch (info.getType()) {
                case "1":
                    fragment = new CombinationFragment();
                    break;
                case "2":
                    fragment = new ImageFragment();
                    break;
                case "3":
                    fragment = new TextFragment();
                    break;
                case "4":
                    fragment = new TextFragment();
                    break;
                case "5":
                    fragment = new MixingFragment();
                    break;
                case "6":
                    fragment = new MixingFragment();
                    break;
                case "7":
                    fragment = new DragCardFragment();
                    break;
                case "8":
                    fragment = new XXLeFragment();
                    break;
                case "9":
                    fragment = new ClickReadPlayFragment();
                    break;

            }
            // The raw List cast below lets a Fragment-typed value into the List<VIFragment>
            // without a compile-time check.
            if (null != fragment) {
                Bundle args = new Bundle();
                args.putSerializable("InteractiveInfo", info);
                fragment.setArguments(args);
                ((List) fragments).add(fragment);
            }
        }


        pagerAdapter = new VideoInteractivePagerAdapter(fragments, getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page 0's audio comes from MSG_START_FIRST_PAGE instead. On later pages the
                // current item's audio is stopped first so that toggleAudio starts it rather than
                // stopping it.
                if (0 != position) {
                    ExerciseInfo info = (ExerciseInfo) fragments.get(vp.getCurrentItem()).getArguments().getSerializable("InteractiveInfo");
                    if (null != info && !TextUtils.isEmpty(info.getAudioUrl())) {
                        stopAudio();
                        toggleAudio(info.getAudioUrl());
                    }
                }
                // When the reported position is the current item and that page is an XXLe page,
                // MSG_XXLE_START is posted with an 800 ms delay.
                if (position == vp.getCurrentItem()) {
                    VIFragment fragment = pagerAdapter.fragmentCache.get(position);
                    if (fragment instanceof XXLeFragment) {
                        handler.sendEmptyMessageDelayed(MSG_XXLE_START, 800);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_interactive);
        // Views must be bound before vp is used in the next lines.
        ButterKnife.bind(this);
        vp.setNoScroll(true);
        setupFragments();
        handler = new MessageHandler();
        audioManager = new AudioManager(this, this);
        // A failure here is printed and the activity still opens; later effect calls then fail
        // inside their own catch blocks.
        try {
            initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first page's audio starts one second after creation, and only if that page has a
        // URL.
        handler.sendEmptyMessageDelayed(MSG_START_FIRST_PAGE, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        // Dropping every pending message stops delayed page changes, sounds and card flips from
        // firing after destruction.
        handler.removeCallbacksAndMessages(null);
        if (null != soundPool) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // AudioManager is unregistered while paused and registered again in onResume.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void initSounds() throws Exception {
        // API 21 and later build the pool with music-stream attributes; older versions use the
        // legacy constructor on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(maxStreams);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }

        //加载音效
        soundIds.put(1, ActivityUtil.loadAssetSound(soundPool, getAssets(), "wmem_no.mp3"));
        // These keys are the ones the play methods read: 1 is shared by playWrongAnswerSound and
        // playIdleSound, 2 is error, 3 excellent, 4 try again and 5 flip.
        soundIds.put(2, ActivityUtil.loadAssetSound(soundPool, getAssets(), "reply_error.mp3"));
        soundIds.put(3, ActivityUtil.loadAssetSound(soundPool, getAssets(), "excellent.mp3"));
        soundIds.put(4, ActivityUtil.loadAssetSound(soundPool, getAssets(), "try_again.mp3"));
        soundIds.put(5, ActivityUtil.loadAssetSound(soundPool, getAssets(), "flip.mp3"));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {

            }
        });
    }

    private void setFragmentSpeaking(boolean speaking) {
        // Reads the adapter's cache at the pager's current item, so it targets whichever page is
        // showing; it expects that page to be cached.
        VIFragment fragment = pagerAdapter.fragmentCache.get(vp.getCurrentItem());
        fragment.setSpeaking(speaking);
    }



    /**
     * Created on the main thread in onCreate with the no-argument Handler constructor, so it runs
     * on that thread's looper and every case can touch views.
     */
    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    // 判断是不是最后一页
                    int currentPage = VideoInteractiveActivity.this.vp.getCurrentItem();
                    // For example, with 3 pages, page 2 closes the activity while page 0 moves to
                    // page 1 without animation.
                    if (currentPage == fragments.size() - 1) {
                        closeActivity();
                    } else {
                        VideoInteractiveActivity.this.vp.setCurrentItem(currentPage + 1, false);
                    }
                    break;
                case MSG_PLAY_EXCELLENT:
                    playExcellentSound();
                    // Chains the page change 1800 ms after the excellent sound.
                    handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, 1800);
                    break;
                case MSG_PLAY_TRY_AGAIN:
                    playTryAgainSound();
                    handler.sendEmptyMessageDelayed(MSG_FLIP_CARD, 1000);
                    break;
                // Only a CombinationFragment reacts; on other pages, such as the text page, the
                // try-again chain ends after its sound.
                case MSG_FLIP_CARD:
                    VIFragment fragment = pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem());
                    if (fragment instanceof CombinationFragment) {
                        ((CombinationFragment) fragment).onTryAgain();
                    }
                    break;
                case MSG_START_FIRST_PAGE:
                    // With no pages, the first-page audio is skipped.
                    if (fragments.isEmpty()) {
                        break;
                    }
                    ExerciseInfo info = (ExerciseInfo) fragments.get(0).getArguments().getSerializable("InteractiveInfo");
                    if (null != info && !TextUtils.isEmpty(info.getAudioUrl())) {
                        toggleAudio(info.getAudioUrl());
                    }
                    break;
                // Each of the four XXLe cases acts only when the current page is an XXLeFragment;
                // MSG_XXLE_START comes from onPageScrolled and the other three from the schedule
                // methods below.
                case MSG_XXLE_START:

                    if(pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem()) instanceof XXLeFragment){
                        XXLeFragment xxleFragment = (XXLeFragment) pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem());
                        if(null != xxleFragment){
                            xxleFragment.showResultImage();
                        }
                    }
                    break;
                case MSG_XXLE_STOP:
                    if(pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem()) instanceof XXLeFragment){
                        XXLeFragment xxleFragment = (XXLeFragment) pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem());
                        if(null != xxleFragment){
                            xxleFragment.showCards();
                        }
                    }
                    break;
                case MSG_XXLE_DELAY:
                    if(pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem()) instanceof XXLeFragment){
                        XXLeFragment xxleFragment = (XXLeFragment) pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem());
                        if(null != xxleFragment){
                            xxleFragment.flipAllCards();
                        }
                    }

                    break;
                case MSG_XXLE_REFRESH:
                    if(pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem()) instanceof XXLeFragment){
                        XXLeFragment xxleFragment = (XXLeFragment) pagerAdapter.fragmentCache.get(VideoInteractiveActivity.this.vp.getCurrentItem());
                        if(null != xxleFragment){
                            xxleFragment.flipBackMismatched();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts MSG_XXLE_REFRESH, which calls flipBackMismatched, after a fixed 800 ms.
     */
    public void scheduleXxleRefresh() {
        handler.sendEmptyMessageDelayed(MSG_XXLE_REFRESH, 800);
    }

    /**
     * Posts MSG_XXLE_STOP, which calls showCards, after a fixed 800 ms.
     */
    public void scheduleXxleStop() {
        handler.sendEmptyMessageDelayed(MSG_XXLE_STOP, 800);
    }

    /**
     * Posts MSG_XXLE_DELAY, which calls flipAllCards, after mill milliseconds; MSG_XXLE_START is
     * posted only from onPageScrolled.
     */
    public void scheduleXxleStart(int mill) {
        handler.sendEmptyMessageDelayed(MSG_XXLE_DELAY, mill);
    }

    /**
     * TextFragment calls this with 800 after a second wrong answer; the page change then runs
     * through MSG_NEXT_PAGE.
     */
    public void scheduleNextPage(long millis) {
        handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, millis);
    }



}
