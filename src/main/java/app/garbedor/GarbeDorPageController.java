/*
 * Drives one read-along page: it binds to a fragment's root views, splits the page text into word
 * items with character ranges and timestamps, plays the page audio and colors the word being
 * spoken, and lets the user record and replay a homework recording. bindFragment must run first,
 * since it sets the fragment, the step model and every view field that the other methods use.
 * Playback and recording progress go through the handler: dispatchPlayerProgress posts a message,
 * and each message case reposts itself on a short delay for as long as its condition holds. The
 * try state swaps recording and replay for a toast, while the normal state wires recording, the
 * score icon and replay of the homework item.
 */
package app.garbedor;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.FragmentGarbeDor;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.bean.activity.telralio.TeeItemBean;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻转录音控制器
 */
public class GarbeDorPageController {
    /**
     * Shows the page text; its color spans carry the word highlight, and the image span tagged "1"
     * shows the cycling song image.
     */
    private SpanTextView spanTextView;
    private ImageView doRecordIcon;
    private RelativeLayout playRecordLayout;
    private TextView doRecordText;
    private ImageView doRecordButton;
    public ImageView pageImage;
    private TextView playingTimeText;
    /**
     * Replay button for the homework recording; showTryState and showHomeworkView each replace its
     * image and click listener.
     */
    private ImageView myRecordPlayImage;
    /**
     * Score icon, shown only when a homework item exists; setScoreImage picks its drawable.
     */
    private ImageView myRecordIcon;
    /**
     * Elapsed recording seconds, written by the handler's message 1 ticks.
     */
    private TextView doRecordingTimeText;
    private TextView myRecordText;
    /**
     * Visible only while the player is playing this page's homework recording.
     */
    private RelativeLayout playingLayout;
    /**
     * Shown while recording; clicking it stops the recorder.
     */
    private RelativeLayout doRecordingLayout;
    /**
     * Set by bindFragment; nearly every method reads it, its pageBean and its activity, so none of
     * them may run before binding.
     */
    public FragmentGarbeDor fragment;

    /**
     * Word items built by buildTeeItems in text order; start and end are inclusive character
     * offsets into pageBean.txt.
     */
    public List<TeeItemBean> tees = new ArrayList<TeeItemBean>();
    /**
     * Which of the three song images (1 to 3) the image span shows; resetView sets it back to 1.
     */
    public int songIndex = 1;
    /**
     * Highlight ticks since the last song image change; the image advances once it has reached 4,
     * and it then restarts at 0.
     */
    public int song_frame_counter = 0;
    public long startTime = -1;
    /**
     * Index of the last highlighted word, written by the progress tick and cleared by resetView.
     */
    public int currentTeeIndex = 0;
    /**
     * Looked up by the page's model_id in bindFragment; message 1 reads and clears its recording
     * start time.
     */
    private Stepmodelinfo stepModelInfo;

    /**
     * Try mode hides the playing and recording panels and both icons, shows the disabled images,
     * and makes both buttons only show a version toast instead of recording or playing.
     */
    private void showTryState() {
        playingLayout.setVisibility(View.GONE);
        doRecordingLayout.setVisibility(View.GONE);

        doRecordIcon.setVisibility(View.GONE);
        myRecordIcon.setVisibility(View.GONE);

        myRecordPlayImage.setImageResource(R.drawable.garbedor_unplay);
        doRecordButton.setImageResource(R.drawable.garbedor_unrecord);

        doRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showShortToast(fragment.getString(R.string.cur_practical_version));
            }
        });
        myRecordPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showShortToast(fragment.getString(R.string.cur_practical_version));
            }
        });
    }

    /**
     * Builds a Program for the page audio URL with the page position copied over; returns null
     * when the fragment has no page bean.
     */
    private Program createAudioProgram() {
        FragmentGarbeDor frag = this.fragment;
        // 解析音频文件路径
        GarbeDorPageBean pageBean = frag.pageBean;
        if (pageBean == null) {
            return null;
        }
        CommonUtils.appHelper.resolveTempResPath(fragment.activity, pageBean.audiourl,
                IGxtConstants.TempResType.audio);

        Program pg = new Program(fragment.pageBean.audiourl, 21);
        pg.pagePos = fragment.pageBean.pagePos;

        return pg;
    }

    private Program createHomeworkProgram() {
        // 解析作业文件路径
        FragmentGarbeDor fragment = this.fragment;
        GarbeDorPageBean pageBean = fragment.pageBean;
        if (pageBean == null) {
            return null;
        }
        CommonUtils.appHelper.resolveTempResPath(fragment.activity, pageBean.homeworkItem.getPath(),
                IGxtConstants.TempResType.audio);

        Program pg = new Program(fragment.pageBean.homeworkItem.getPath(), 21);
        pg.pagePos = fragment.pageBean.pagePos;
        return pg;
    }

    private void updatePlayerState() {
        FragmentGarbeDor frag = this.fragment;
        GarbeDorPageBean pageBean = frag.pageBean;
        // isTry selects the try state; otherwise the record button is wired before the homework
        // view is refreshed.
        if (pageBean.isTry) {
            showTryState();
        } else {
            setupRecordButton();
            showHomeworkView();
        }
    }

    /**
     * 显示作业相关的view
     */
    private void showHomeworkView() {
        FragmentGarbeDor frag = this.fragment;
        GarbeDorPageBean pageBean = frag.pageBean;

        // Starts from the idle look, with the playing panel hidden and the label shown; the
        // branches below override this.
        playingLayout.setVisibility(View.GONE);
        myRecordText.setVisibility(View.VISIBLE);

        // Without a homework item there is nothing to replay, so the play image is the disabled
        // one, the score icon is hidden and no new click listener is set.
        if (pageBean.homeworkItem == null) {
            myRecordPlayImage.setImageResource(R.drawable.garbedor_unplay);
            myRecordIcon.setVisibility(View.GONE);
        } else {
            myRecordPlayImage.setImageResource(R.drawable.garbedor_play);
            myRecordIcon.setVisibility(View.VISIBLE);
            myRecordText.setVisibility(View.INVISIBLE);

            setScoreImage(myRecordIcon, pageBean.homeworkItem);
            // The playing panel appears only if the player is currently playing this homework
            // item's path, not the page audio.
            if (frag.activity.player.isPlaying()) {
                if (frag.activity.player.getCurrentProgram().path.equals(pageBean.homeworkItem.getPath())) {
                    playingLayout.setVisibility(View.VISIBLE);
                    myRecordText.setVisibility(View.INVISIBLE);
                    myRecordPlayImage.setImageResource(R.drawable.fread_txt_play);

                    long l = frag.activity.player.getPosition();
                    // Integer division by 1000 truncates, so a position of 12500 shows as "12".
                    playingTimeText.setText("" + l / 1000);
                }
            }

            // Registered anew on every refresh; at click time it reads the bean again rather than
            // using the one captured here.
            myRecordPlayImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentGarbeDor frag = fragment;
                    GarbeDorPageBean pageBean = frag.pageBean;
                    if (pageBean.homeworkItem != null) {
                        frag.activity.player.playProgram(createHomeworkProgram());
                    }
                }
            });
        }
    }

    /**
     * 初始化录音按钮及其监听
     */
    private void setupRecordButton() {
        // Puts the record controls back to idle before the listener is wired.
        doRecordingLayout.setVisibility(View.GONE);

        doRecordIcon.setVisibility(View.GONE);
        doRecordButton.setImageResource(R.drawable.garbedor_unrecord);

        doRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while already recording are ignored; stopping goes through the recording
                // panel's own listener instead.
                if (!fragment.activity.recorder.isRecording()) {
                    // The text highlight is reset and the homework view refreshed before the new
                    // recording begins.
                    resetView();
                    showHomeworkView();

                    fragment.activity.startRecording(fragment.pageBean.model_id);
                    // Message 1 starts the elapsed-time loop in the handler, which then repeats
                    // every 800 ms.
                    handler.sendEmptyMessageDelayed(1, 10); // 开始计时
                    doRecordText.setText(R.string.click_end);
                    doRecordButton.setImageResource(R.drawable.garbedor_record);
                    doRecordingLayout.setVisibility(View.VISIBLE);
                    doRecordingLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doRecordButton.setImageResource(R.drawable.garbedor_unrecord);
                            doRecordingLayout.setVisibility(View.GONE);
                            doRecordText.setText(R.string.click_record);
                            // Stops the recorder only if it is still running, since the handler's
                            // 30-second limit may already have stopped it.
                            if (fragment.activity.recorder.isRecording()) {
                                fragment.activity.recorder.stop();
                            }
                        }
                    });
                }
            }
        });
    }

    private void setScoreImage(ImageView iv_record, Gethomeworkinfo gethomeworkinfo) {
        try {
            // Takes the integer after the first colon of the score string, so "a:2" selects the
            // level 2 image; levels outside 0 to 3 fall back to the level 0 image.
            int scoreLevel = Integer.valueOf(gethomeworkinfo.getStep_properties_scores().split(":")[1]);
            switch (scoreLevel) {
                case 0:
                    iv_record.setImageResource(R.drawable.fread_gz_0);
                    break;
                case 1:
                    iv_record.setImageResource(R.drawable.fread_gz_1);
                    break;
                case 2:
                    iv_record.setImageResource(R.drawable.fread_gz_2);
                    break;
                case 3:
                    iv_record.setImageResource(R.drawable.fread_gz_3);
                    break;
                default:
                    iv_record.setImageResource(R.drawable.fread_gz_0);
            }
        } catch (Exception e) {
            // A missing colon or a non-numeric field throws here; it is logged and the icon keeps
            // its current image.
            Logger.logException(e);
        }
    }

    /**
     * 重新开始播放音频
     */
    public void restartAudio() {
        // Playback is stopped in every case; only a visible fragment starts the page audio again,
        // and the text view is reset either way.
        this.fragment.activity.stopPlayback();
        if (this.fragment.visible) {
            if (this.fragment.activity != null) {
                resetView();
                this.fragment.activity.player.playProgram(createAudioProgram());
            }
        }
        if (!this.fragment.visible) {
            resetView();
        }
    }

    /**
     * 向Handler分发播放器进度更新事件
     */
    public void dispatchPlayerProgress(Program pg) {
        // Page audio gets message 100 (word highlighting) and any other program gets message 20
        // (homework progress), each posted after 30 ms with the program attached.
        if (pg.path.equals(fragment.pageBean.audiourl)) {
            Message msg = new Message();
            msg.obj = pg;
            msg.what = 100;
            handler.sendMessageDelayed(msg, 30);
        } else {
            Message msg = new Message();
            msg.obj = pg;
            msg.what = 20;
            handler.sendMessageDelayed(msg, 30);
        }
    }

    /**
     * 绑定碎片
     */
    public void bindFragment(FragmentGarbeDor fragment) {
        this.fragment = fragment;

        // Message 1 reads the recording start time from this step model.
        stepModelInfo = this.fragment.activity.pageManager.findStepModel(fragment.pageBean.model_id);
        // A visible page stops whatever is playing before it sets up and starts its own audio
        // below.
        if (this.fragment.visible) {
            this.fragment.activity.stopPlayback();
        }

        // 初始化view
        spanTextView = this.fragment.rootView.findViewById(R.id.txt);
        pageImage = this.fragment.rootView.findViewById(R.id.img);
        myRecordPlayImage = this.fragment.rootView.findViewById(R.id.img_myrecord);
        myRecordIcon = this.fragment.rootView.findViewById(R.id.rlt_myrecord);
        myRecordText = this.fragment.rootView.findViewById(R.id.txt_myrecord);
        playingTimeText = this.fragment.rootView.findViewById(R.id.playing_leftime);
        playingLayout = this.fragment.rootView.findViewById(R.id.lay_playing);

        doRecordButton = this.fragment.rootView.findViewById(R.id.img_dorecord);
        doRecordIcon = this.fragment.rootView.findViewById(R.id.rlt_dorecord);
        doRecordText = this.fragment.rootView.findViewById(R.id.txt_domyrecord);
        doRecordingTimeText = this.fragment.rootView.findViewById(R.id.dorecoding_leftime);
        doRecordingLayout = this.fragment.rootView.findViewById(R.id.lay_dorecording);

        playRecordLayout = this.fragment.rootView.findViewById(R.id.lay_playrecord);
        // INVISIBLE hides the panel but keeps its layout space.
        playRecordLayout.setVisibility(View.INVISIBLE);

        // 解析词组及其时间戳
        buildTeeItems();

        // Runs only after spanTextView is assigned above; before that, resetView does nothing.
        resetView();

        {// 加载图片
            // The image URL is resolved to a temp resource path, and that path is what gets loaded
            // into pageImage.
            String path = CommonUtils.appHelper
                    .resolveTempResPath(fragment.activity, fragment.pageBean.imgurl, IGxtConstants.TempResType.img);

            CommonUtils.loadImageWithDefaults(fragment.getActivity(), pageImage, path);
        }

        // Only a visible page starts its audio here; a page that isn't visible binds silently.
        if (this.fragment.visible) { // 播放音频
            this.fragment.activity.player.playProgram(createAudioProgram());
        }

        // Tapping the text restarts the page audio with the highlight reset.
        spanTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetView();
                GarbeDorPageController.this.fragment.activity.player.playProgram(createAudioProgram());
            }
        });

        updatePlayerState();
    }

    /**
     * 播放停止时，页面音频则重置文本view，否则刷新作业view
     */
    public void onProgramStopped(Program pg) {
        // Page audio stopping clears the highlight; any other program stopping refreshes the
        // homework controls.
        if (pg.path.equals(fragment.pageBean.audiourl)) {
            resetView();
        } else {
            showHomeworkView();
        }
    }

    /**
     * 格式化原始字符文本，生成相应的词组列表
     */
    public void buildTeeItems() {
        GarbeDorPageBean pageBean = this.fragment.pageBean;
        // 原始文本字符
        String chars = pageBean.txt;

        // 时间戳
        String[] timestamps = pageBean.timestamp.split(",");

        String[] wordGroups = chars.split("\n+");
        {// 根据字符空格、换行符解析成词汇组
            List<String> words = new ArrayList<String>();

            for (String group : wordGroups) {
                if (group != null && !group.trim().isEmpty()) {
                    group = group.trim().replaceAll("\r|\n", "").trim();
                    String[] wordsChars = group.split(" +");
                    if (wordsChars != null) {
                        for (String word : wordsChars) {
                            if (word != null && !word.isEmpty()) {
                                words.add(word.trim());
                            }
                        }
                    }
                }
            }

            List<TeeItemBean> nchars = new ArrayList<TeeItemBean>();
            int pos = 0;
            for (String wc : words) {
                int st = chars.indexOf(wc, pos);
                int len = wc.length();
                int ed = st + len;

                TeeItemBean ti = new TeeItemBean();
                ti.letter = wc;
                ti.start = st;
                ti.end = ed - 1;
                nchars.add(ti);

                pos = ed;

                CommonUtils.logInfo("词组 " + ti.letter + " 开始值 " + ti.start + " 结束值 " + ti.end + " pos " + pos);
            }
            // The list is replaced, not appended to, so a rebuild does not duplicate words.
            tees.clear();
            tees.addAll(nchars);

            // A count mismatch is only logged: timestamps pair with words by index, extra
            // timestamps are ignored, and extra words get no timestamp set here.
            if (timestamps.length != tees.size()) {
                Logger.logWarning("时间戳不符");
            }
            for (int i = 0; i < tees.size(); i++) {
                if (i < timestamps.length) {
                    String ts = timestamps[i];
                    ts = ts.trim().replaceAll("\r|\n", "");
                    tees.get(i).timestamp = ts;
                }
            }
        }
    }

    /**
     * Reapplies the try or homework controls from the current page bean.
     */
    public void refresh() {
        updatePlayerState();
    }

    /**
     * 重置view
     */
    public void resetView() {
        // Does nothing until bindFragment has found the text view.
        if (spanTextView != null) {
            songIndex = 1;
            currentTeeIndex = 0;
            song_frame_counter = 0;
            spanTextView.resetSpans();
            spanTextView.removeImageSpan("1");

            // The text begins with pageBean.txt unchanged, so the word offsets in tees still line
            // up with the spans; the image span tagged "1" is then re-added with song image 1.
            spanTextView.setText(fragment.pageBean.txt + "  ");
            spanTextView.addImageSpan(R.drawable.garbedor_song_1, "1");
        }
    }

    /**
     * 消息处理器
     */
    public Handler handler = new Handler() {
        // Runs on the Looper of the thread that created the controller, since the no-argument
        // Handler constructor takes that one; each case repeats by posting its own next message,
        // and an exception is logged and ends that case's loop.
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1: {
                        // Recording timer: a start time of -1 means nothing is being timed, and
                        // the loop stops without rescheduling.
                        if (stepModelInfo.getCustomModelInfoBean().recording_startime != -1) {
                            long curTime = System.currentTimeMillis();
                            long curSecond =
                                    (curTime - stepModelInfo.getCustomModelInfoBean().recording_startime) / 1000;
                            CommonUtils
                                    .logInfo("curtime " + curTime + "  " + "startime " + stepModelInfo.getCustomModelInfoBean().recording_startime + "  " + curSecond);
                            // More than 30 whole seconds ends recording: at 31500 ms elapsed,
                            // curSecond is 31, so the recorder stops, a hint is shown and the
                            // start time goes back to -1; exactly 30 still ticks on.
                            if (curSecond > 30) {
                                if (fragment.activity.recorder.isRecording()) {
                                    fragment.activity.recorder.stop();
                                }
                                Toast.makeText(fragment.activity, R.string.record_hint, Toast.LENGTH_LONG).show();
                                stepModelInfo.getCustomModelInfoBean().recording_startime = -1;
                            } else {
                                doRecordingTimeText.setText("" + curSecond);
                                handler.sendEmptyMessageDelayed(1, 800);
                            }
                        }
                        break;
                    }
                    // Homework replay refresh: while the player still plays this homework path,
                    // the view is redrawn every 800 ms; once playback stops or moves to another
                    // program, the loop ends.
                    case 20: { // 作业录音
                        Program pg = (Program) msg.obj;
                        GarbeDorPageBean pageBean = fragment.pageBean;
                        if (pageBean.homeworkItem.getPath().equals(pg.path)) {
                            if (fragment.activity.player.isPlaying()) {
                                showHomeworkView();

                                Message msg1 = new Message();
                                msg1.obj = pg;
                                msg1.what = 20;
                                handler.sendMessageDelayed(msg1, 800);
                            }
                        }
                        break;
                    }
                    case 100: {// 音频播放进度消息
                        Program pg = (Program) msg.obj;
                        GarbeDorPageBean pageBean = fragment.pageBean;
                        // Returning without reposting ends the highlight loop when another program
                        // plays or playback stops.
                        if (!pageBean.audiourl.equals(pg.path)) {
                            break;
                        }

                        if (!fragment.activity.player.isPlaying()) {
                            break;
                        }

                        // Maps the player position to a word index using the tees; -1 is treated
                        // as no current word, and the loop then polls again after 20 ms.
                        int curIndex = TeeItemBean.getCurTeeIndex(fragment.activity.player.getPosition(), tees);

                        Message msg2 = new Message();
                        msg2.obj = pg;
                        msg2.what = 100;

                        if (curIndex != -1) {
                            // Only the word just before is set back to black before the current
                            // one turns red; end is inclusive, hence the + 1.
                            if (curIndex - 1 >= 0) {
                                TeeItemBean lastTee = tees.get(curIndex - 1);
                                spanTextView.setTextColorSpan(lastTee.start, lastTee.end + 1,
                                        fragment.getResources().getColor(R.color.black));
                            }

                            TeeItemBean ti = tees.get(curIndex);
                            spanTextView.setTextColorSpan(ti.start, ti.end + 1,
                                    fragment.getResources().getColor(R.color.red));

                            // The counter climbs to 4 and resets on the next tick, so the song
                            // image changes every fifth highlight tick, cycling 1, 2, 3, then 1
                            // again.
                            if (song_frame_counter >= 4) {
                                song_frame_counter = 0;
                                switch (songIndex) {
                                    case 1: {
                                        spanTextView.removeImageSpan("1");
                                        spanTextView.addImageSpan(R.drawable.garbedor_song_2, "1");
                                        songIndex = 2;
                                        break;
                                    }
                                    case 2: {
                                        spanTextView.removeImageSpan("1");
                                        spanTextView.addImageSpan(R.drawable.garbedor_song_3, "1");
                                        songIndex = 3;
                                        break;
                                    }
                                    case 3: {
                                        spanTextView.removeImageSpan("1");
                                        spanTextView.addImageSpan(R.drawable.garbedor_song_1, "1");
                                        songIndex = 1;
                                        break;
                                    }
                                }
                            } else {
                                song_frame_counter++;
                            }

                            // A word is active, so it polls again after 50 ms and records the
                            // index.
                            handler.sendMessageDelayed(msg2, 50);
                            currentTeeIndex = curIndex;
                        } else {
                            handler.sendMessageDelayed(msg2, 20);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
}
