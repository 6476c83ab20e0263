/*
 * Renders a list of follow-read steps: the row whose bean has is_autopage_open set is drawn
 * expanded, and every other row is drawn collapsed. The expanded row has three controls. Tapping
 * the title plays the original audio. The my-record button plays the user's saved recording. The
 * record button starts and stops an IseDoer recording. Timing state lives on each item's custom
 * bean: playing_startime and recording_startime are -1 when idle and a millisecond start time
 * otherwise. While either is set, drawing asks the PlayListener to refresh again in 800 ms.
 * Recorder callbacks are passed on to that listener, so initListener must be called before rows
 * are bound.
 */
package com.lanmetro.pbook.activity.courseactivity.followread;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.AudioManager;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.ui.holder.ViewHolder;
import app.logging.Logger;
import speech.IseDoer;
import app.util2.StringUtil;
import app.widget.ToastUtil;

import java.util.List;

/**
 * Implements RecordingListener so the IseDoer built in the constructor reports its stop, timer and
 * upload events back here.
 */
public class FollowReadAdapter extends MyBaseAdapter<Stepmodelinfo> implements IseDoer.RecordingListener, IGxtConstants {


    /**
     * Host callbacks for the player and for delayed refreshes; null until initListener runs, and
     * any exception from using it is caught and logged.
     */
    public FollowReadAdapter.PlayListener jjListener;
    /**
     * Set each time the open row is bound; click handlers read getList() at this index rather than
     * at their own item, so they act on the open row bound most recently.
     */
    public int openIndex = 0;//当前在读的index
    public Context mContext;
    /**
     * One recorder per adapter, with this adapter registered as its listener.
     */
    public IseDoer iseDoer;


    public void initListener(FollowReadAdapter.PlayListener jjListener) {
        this.jjListener = jjListener;
    }

    public FollowReadAdapter(Context mCtx, int layoutResId, List<Stepmodelinfo> data) {
        super(mCtx, layoutResId, data);
        mContext = mCtx;
        iseDoer = new IseDoer(mContext, this);
    }

    @Override
    public void setConvert(ViewHolder holder, final Stepmodelinfo item) {
        try {
            if (item.getCustomModelInfoBean().is_autopage_open == true) {
                openIndex = item.getCustomModelInfoBean().index;
                showOpenStauts(holder, item);
            } else {
                showCloseStauts(holder, item);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 绘制重新播放按钮
     *
     * @param holder
     * @param item
     */
    private void drawPlayStatus(ViewHolder holder, final Stepmodelinfo item) {
        try {
            // -1 means nothing is playing, so the idle play button is shown and the seconds
            // counter resets to 0.
            if (item.getCustomModelInfoBean().playing_startime == -1) {
                holder.findView(R.id.img_myrecord).setVisibility(View.VISIBLE);
                holder.findView(R.id.lay_playing).setVisibility(View.GONE);
                ((TextView) holder.findView(R.id.playing_leftime)).setText("0");
                holder.findView(R.id.img_myrecord).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Playback is refused while the open row is recording.
                            if (getList().get(openIndex).getCustomModelInfoBean().recording_startime != -1) {
                                ToastUtil.show(mContext, mContext.getString(R.string.recording2));
                                return;
                            }
                            // A missing homework item or an empty path means nothing has been
                            // recorded yet, so only a hint is shown.
                            if (getList().get(openIndex).getCustomModelInfoBean().homeworkItem == null ||
                                    StringUtil.isStringEmpty(getList().get(openIndex).getCustomModelInfoBean().homeworkItem.getPath())) {
                                ToastUtil.show(mContext, mContext.getString(R.string.norecord));
                            } else {
                                // Marking start before playing switches the next bind to the
                                // progress layout. FOLLOWREAD_AUTO_MYRECORD tags the program as the
                                // user's own recording; programId carries the row index.
                                item.getCustomModelInfoBean().playing_startime = System.currentTimeMillis();
                                // 14: 播放我的录音
                                Program p = new Program(getList().get(openIndex).getCustomModelInfoBean().homeworkItem.getPath(), Programintent.FOLLOWREAD_AUTO_MYRECORD);
                                p.programId = String.valueOf(openIndex);
                                jjListener.getAudioManager().playProgramList(p);
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                });
            } else {
                // Playing state: the progress counter updates only when the player is active and
                // its current URL equals the open row's recording path. For example, a position of
                // 5300 ms shows "5". This branch never resets playing_startime, so the row keeps
                // ticking until that field returns to -1.
                holder.findView(R.id.img_myrecord).setVisibility(View.GONE);
                holder.findView(R.id.lay_playing).setVisibility(View.VISIBLE);
                if (jjListener.getAudioManager().isPlaying()) {
                    if (jjListener.getAudioManager().playerService.getCurrentProgram().url.equals(getList().get(openIndex).getCustomModelInfoBean().homeworkItem.getPath())) {
                        ((TextView) holder.findView(R.id.playing_leftime)).setText(jjListener.getAudioManager().playerService.getPosition() / 1000 + "");
                    }
                }
                // Schedules the next redraw so the counter keeps advancing.
                jjListener.postRefresh(item, 800);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 绘制录音按钮
     *
     * @param holder
     * @param item
     */
    private void drawRecordStauts(ViewHolder holder, final Stepmodelinfo item) {
        try {
            // -1 means no recording is running, so the start button is shown.
            if (item.getCustomModelInfoBean().recording_startime == -1) {
                ((TextView) holder.findView(R.id.txt_domyrecord)).setText(R.string.click_record);
                holder.findView(R.id.img_dorecord).setVisibility(View.VISIBLE);
                holder.findView(R.id.lay_dorecording).setVisibility(View.GONE);
                ((ImageView) holder.findView(R.id.img_dorecord)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trial courses only get a notice that recording is not available.
                        if (getItem(openIndex).istry()) {
                            ToastUtil.show(mContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
                        } else {
                            // The guard keeps a second tap from starting another recording; the
                            // recorder is handed the bound item, not the item at openIndex.
                            if (!iseDoer.isRecording()) {
                                getList().get(openIndex).getModel_text().split("\\@\\@");
                                iseDoer.startRecording(item);
                            }
                        }
                    }
                });
            } else {
                ((TextView) holder.findView(R.id.txt_domyrecord)).setText(R.string.click_end);
                holder.findView(R.id.img_dorecord).setVisibility(View.GONE);
                holder.findView(R.id.lay_dorecording).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.findView(R.id.lay_dorecording)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the recording layout ends the recording only if one is actually
                        // running.
                        if (iseDoer.isRecording()) {
                            iseDoer.stopRecording();
                        }
                    }
                });
                //更新录制时间
                long nowt = System.currentTimeMillis();
                // Elapsed whole seconds, found by integer division. With a start at 1000 ms and
                // now at 32500 ms, ltime is 31, which passes the 30 limit, so the recording stops,
                // a notice shows and the field resets. At exactly 30 it keeps going.
                long ltime = (nowt - item.getCustomModelInfoBean().recording_startime) / 1000;
                if (ltime > 30) {
                    //  如果录制时间大于30秒则停止录制
                    if (iseDoer.isRecording()) {
                        iseDoer.stopRecording();
                    }
                    Toast.makeText(mContext, R.string.record_hint, Toast.LENGTH_LONG).show();
                    // With the field back at -1, the next redraw shows the idle record button.
                    item.getCustomModelInfoBean().recording_startime = -1;
                } else {
                    ((TextView) holder.findView(R.id.dorecoding_leftime)).setText(ltime + "");
                }

                // Keeps the recording timer redrawing every 800 ms.
                jjListener.postRefresh(item, 800);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 绘制苹果个数
     *
     * @param v
     * @param hmitem
     */
    private void showAppleNums(ImageView v, Gethomeworkinfo hmitem) {
        try {
            // The score string is split on ":" and the part after the first colon is read as the
            // mark. A missing colon or a non-numeric mark throws, is logged, and leaves the image
            // unchanged.
            String step_properties_scores = hmitem.getStep_properties_scores();
            String[] strs = step_properties_scores.split(":");
            int mark = Integer.valueOf(strs[1]);
            // Marks 0 to 3 pick their own image; any other number falls back to the zero image.
            switch (mark) {
                case 0:
                    v.setImageResource(R.drawable.fread_gz_0);
                    break;
                case 1:
                    v.setImageResource(R.drawable.fread_gz_1);
                    break;
                case 2:
                    v.setImageResource(R.drawable.fread_gz_2);
                    break;
                case 3:
                    v.setImageResource(R.drawable.fread_gz_3);
                    break;
                default:
                    v.setImageResource(R.drawable.fread_gz_0);
                    break;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * No try block here, so exceptions reach setConvert's catch and the rest of the row stays
     * undrawn.
     */
    private void showOpenStauts(ViewHolder holder, final Stepmodelinfo item) {

        holder.findView(R.id.lay_open).setVisibility(View.VISIBLE);
        holder.findView(R.id.lay_close).setVisibility(View.GONE);

        // Tapping the title plays the open row's model audio, tagged FOLLOWREAD_AUTO with the row
        // index as programId, unless a recording is running.
        holder.findView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getList().get(openIndex).getCustomModelInfoBean().recording_startime != -1) {
                    ToastUtil.show(mContext, mContext.getString(R.string.recording2));
                } else {
                    // 13: 播放原文音频
                    Program p = new Program(getList().get(openIndex).getModel_audio(), Programintent.FOLLOWREAD_AUTO);
                    p.programId = String.valueOf(openIndex);
                    jjListener.getAudioManager().playProgramList(p);
                }
            }
        });
        //显示重新播放按钮
        drawPlayStatus(holder, item);

        // Text is split on "@@". Exactly two parts go to two lines, so "Hello@@你好" shows "Hello"
        // and "你好". One part, or three or more, puts the whole text, separators included, on the
        // title.
        String[] paragraphs = item.getModel_text().split("\\@\\@");
        if (paragraphs.length == 2) {
            holder.setCharSequence(R.id.title, paragraphs[0].trim());
            holder.findView(R.id.title2).setVisibility(View.VISIBLE);
            holder.setCharSequence(R.id.title2, paragraphs[1].trim());
        } else {
            holder.setCharSequence(R.id.title, item.getModel_text().trim());
            holder.findView(R.id.title2).setVisibility(View.GONE);
        }
        if (item.getCustomModelInfoBean().isHomeworkFinished) {
            holder.findView(R.id.fread_flag).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.fread_flag).setVisibility(View.GONE);
        }
        Logger.debug("modelid " + item.getModel_id() + " " + ((TextView) holder.findView(R.id.title)).getText());
        // Shows position over total, so index 2 in a list of 5 reads "3/5".
        holder.setCharSequence(R.id.pagenum, (item.getCustomModelInfoBean().index + 1) + "/" + list.size());

        //显示我的录音状态
        if (item.getCustomModelInfoBean().isHomeworkFinished) {
            ((ImageView) holder.findView(R.id.img_myrecord)).setVisibility(View.VISIBLE);
            ((ImageView) holder.findView(R.id.rlt_myrecord)).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hint's space in the layout while the score
            // image shows.
            holder.findView(R.id.txt_myrecord).setVisibility(View.INVISIBLE);
            ((ImageView) holder.findView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play);
            // Finished homework shows the score image read from the homework item.
            showAppleNums((ImageView) holder.findView(R.id.rlt_myrecord), item.getCustomModelInfoBean().homeworkItem);
        } else {
            ((ImageView) holder.findView(R.id.img_myrecord)).setVisibility(View.VISIBLE);
            // Unfinished rows show the grey play icon and the hint text, and hide the score image.
            holder.findView(R.id.txt_myrecord).setVisibility(View.VISIBLE);
            ((ImageView) holder.findView(R.id.rlt_myrecord)).setVisibility(View.GONE);
            ((ImageView) holder.findView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play_grey);
        }
        //按标题播放状态显示图标
        switch (item.getCustomModelInfoBean().title_play_status) {
            // Values of title_play_status outside 0 to 3 match no case, so the icon left by the
            // recycled view stays.
            case 0:
                ((ImageView) holder.findView(R.id.img_title)).setImageResource(R.drawable.fread_p1);
                break;
            case 1:
                ((ImageView) holder.findView(R.id.img_title)).setImageResource(R.drawable.fread_p2);
                break;
            case 2:
                ((ImageView) holder.findView(R.id.img_title)).setImageResource(R.drawable.fread_p3);
                break;
            case 3:
                ((ImageView) holder.findView(R.id.img_title)).setImageResource(R.drawable.fread_p4);
                break;
        }
        //显示录音
        drawRecordStauts(holder, item);
    }

    /**
     * Collapsed row: uses the same "@@" split as the open row, but with its own title and flag
     * views.
     */
    private void showCloseStauts(ViewHolder holder, Stepmodelinfo item) {
        try {
            holder.findView(R.id.lay_open).setVisibility(View.GONE);
            holder.findView(R.id.lay_close).setVisibility(View.VISIBLE);
            String[] paragraphs = item.getModel_text().split("\\@\\@");
            if (paragraphs.length == 2) {
                holder.findView(R.id.close_title2).setVisibility(View.VISIBLE);
                holder.setCharSequence(R.id.close_title1, paragraphs[0].trim());
                holder.setCharSequence(R.id.close_title2, paragraphs[1].trim());
            } else {
                holder.setCharSequence(R.id.close_title1, item.getModel_text().trim());
                holder.findView(R.id.close_title2).setVisibility(View.GONE);
            }
            if (item.getCustomModelInfoBean().isHomeworkFinished) {
                holder.findView(R.id.fread_flag2).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.fread_flag2).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * When the recorder signals it, the shared player is paused; a missing listener or service is
     * logged.
     */
    @Override
    public void onStopPlaying() {
        try {
            jjListener.getAudioManager().playerService.pause();
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Passes the recorder's timer update to the host.
     */
    @Override
    public void onRefreshRecordingtime(Stepmodelinfo item) {
        jjListener.onRefreshRecordingtime(item);
    }

    /**
     * Passes the finished recording to the host for upload.
     */
    @Override
    public void uploadAudio(Stepmodelinfo item) {
        jjListener.uploadAudio(item);
    }

    public interface PlayListener {
        /**
         * 重新刷新数据
         *
         * @param item
         * @param delay
         */
        public void postRefresh(Stepmodelinfo item, int delay);

        /**
         * 得到录播播放器
         *
         * @return
         */
        public AudioManager getAudioManager();

        /**
         * 更新录制时间
         *
         * @param item
         */
        public void onRefreshRecordingtime(Stepmodelinfo item);

        /**
         * 上传音频
         */
        void uploadAudio(Stepmodelinfo item);
    }

    /**
     * 得到自定义数据by modelid
     */
    public Stepmodelinfo getItemByModelid(String modelid) {
        // Linear scan that returns the first item whose model id matches, or null if none does.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModel_id().equals(modelid)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * 得到pos
     */
    public int getItemPosByModelid(String modelid) {
        // Same scan as getItemByModelid, but returns the position, or -1 if none matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModel_id().equals(modelid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 更新item的view
     *
     * @param view
     * @param pos
     */
    public void updateView(View view, int pos) {
        // A view that has scrolled off screen can be null and is skipped. Otherwise the view's tag
        // must be its ViewHolder; a bad tag or position is caught and logged. Rebinding goes
        // through setConvert, so openIndex can change here too.
        if (view == null) {
            return;
        }
        try {
            setConvert((ViewHolder) view.getTag(), getList().get(pos));
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
