/*
 * Binds one homework record into a list row held by a ViewHolder. It fills in the status label and
 * teacher block, the teacher's voice reply, and the student's work, shown as merged audio, a
 * single text answer or an image grid. bindRecord is the entry point: it sets the status first,
 * then the teacher audio, and then picks at most one content branch. Each branch sets the
 * visibility of all three content areas; when none matches, those areas keep whatever state they
 * already had. Both audio widgets share the view's AudioBtnManager, and the elapsed time is read
 * back from that manager's player service.
 */
package homework2;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.AudioShowListener;
import app.logging.Logger;
import app.radio.RadioService;
import app.ui.holder.ViewHolder;
import app.util2.StringUtil;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.MHRGalleryActivity;
import com.lanmetro.pbook.adapter.indexapt.HomeworkRatingAdapter;
import com.lanmetro.pbook.adapter.indexapt.HomeworkRecordGridAdapter;
import com.lanmetro.pbook.bean.course.homeworkrecord.HMRGalleryBean;
import com.lanmetro.pbook.bean.course.homeworkrecord.HomeworkRecordBean;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.MyGridView;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.widget.audiov2.VariableLoudspeaker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 作业记录doer
 */
public class HomeworkRecordDoer extends BaseDoer {

    /**
     * The view also supplies the audio manager again on every progress tick in
     * updateAudioProgress.
     */
    public HomeworkRecordView view;
    /**
     * Bound to both the teacher loudspeaker and the student audio image, so the two widgets share
     * one player manager.
     */
    public AudioBtnManager audioBtnManager;
    /**
     * Shows minutes and seconds only, in UTC, so 75,000 ms reads 01:15 in any time zone, and a
     * position of an hour or more drops the hour.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // Runs after the field initializer and before the constructor body, so the format is
        // already in UTC when the first record is bound.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public HomeworkRecordDoer(HomeworkRecordView view) {
        super(view);
        this.view = view;
        // Read once here, so the view must already return its manager while the constructor runs.
        audioBtnManager = view.getAudioManager();
    }

    /**
     * Does nothing; each row is set up on demand through bindRecord.
     */
    @Override
    public void init() {
    }

    /**
     * Any exception from a step below is logged and skips the remaining steps for this row, which
     * can leave the row partly bound.
     */
    public void bindRecord(final HomeworkRecordBean bean, ViewHolder viewHolder) {
        try {
            bindStatus(viewHolder, bean);
            // The id comes from the androidx appcompat R class, not from the app's own R.
            VariableLoudspeaker loudspeaker = viewHolder.findView(androidx.appcompat.R.id.radio);
            TextView teachertime = viewHolder.findView(R.id.teachertime);
            // Parses the submit date with the Chinese year, month, day, hour, minute, second
            // pattern and shows it as MM-dd HH:mm; this teacher time field displays the student's
            // submit date.
            teachertime.setText(StringUtil.formatDate(StringUtil.parseDateWithPattern(bean.getCustomer_submit_date(), "yyyy年MM月dd日 HH时mm分ss秒"), "MM-dd HH:mm"));
            // When a teacher voice file exists, the loudspeaker replaces the text comment, even if
            // bindTeacherComment has just filled that text. With no file, the text comes back and
            // the loudspeaker is hidden.
            if (StringUtil.isStringNotEmpty(bean.getTeacher_file_path())) {
                loudspeaker.setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.teacherdesc).setVisibility(View.GONE);
                loudspeaker.bindManager(audioBtnManager);
                loudspeaker.resetAnimation();
                loudspeaker.prepareProgram(bean.getTeacher_file_path(), 5, false);
                loudspeaker.loadDuration(bean.getTeacher_file_path());
            } else {
                loudspeaker.setVisibility(View.GONE);
                viewHolder.findView(R.id.teacherdesc).setVisibility(View.VISIBLE);
            }
            // Picks the content kind by priority. A merge file wins even when the list has
            // entries. Next, a list of exactly one item with a non-empty description shows as
            // text. Any other non-empty list becomes a grid. For example, two items, or one item
            // with an empty description, both go to the grid.
            if (StringUtil.isStringNotEmpty(bean.getMerge_file())) {//有声音作业
                bindAudio(viewHolder, bean);
            } else if (StringUtil.isListNotEmpty(bean.getList()) && bean.getList().size() == 1 && StringUtil.isStringNotEmpty(bean.getList().get(0).getHomework_desc())) {//文字作业
                bindTextHomework(viewHolder, bean);
            } else if (StringUtil.isListNotEmpty(bean.getList())) {//作业列表
                bindGrid(viewHolder, bean);
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
    }

    /**
     * Starts with the time label hidden and the play icon showing; the listener below switches the
     * icon and the time label as playback of this record's merge file changes.
     */
    private void bindAudio(ViewHolder viewHolder, final HomeworkRecordBean bean) {
        viewHolder.findView(R.id.homework_audio_info).setVisibility(View.VISIBLE);
        viewHolder.findView(R.id.noScrollgridview).setVisibility(View.GONE);
        viewHolder.findView(R.id.homework_text).setVisibility(View.GONE);

        final TextView timeView = viewHolder.findView(R.id.audio_time);
        timeView.setVisibility(View.INVISIBLE);
        final AudioImageView audioImage = viewHolder.findView(R.id.audio_img);
        audioImage.setPlayType(2);
        audioImage.imageView.setImageResource(R.drawable.mhr_play);
        audioImage.resetAnimation();
        audioImage.prepareProgram(bean.getMerge_file(), 10, false);
        audioImage.bindManager(audioBtnManager);
        // onStopped and onCompleted both restore the play icon and zero and hide the time label.
        // onPlaying shows the pause icon, refreshes the elapsed time and returns
        // BaseAudioBtn.defaultDelay.
        audioImage.setOnShowListener(new AudioShowListener() {
            @Override
            public void onStopped() {
                audioImage.imageView.setImageResource(R.drawable.mhr_play);
                resetAudioTime(timeView);
            }

            @Override
            public long onPlaying() {
                audioImage.imageView.setImageResource(R.drawable.mhr_pause);
                updateAudioProgress(timeView, bean);
                return BaseAudioBtn.defaultDelay;
            }

            @Override
            public void onCompleted() {
                audioImage.imageView.setImageResource(R.drawable.mhr_play);
                resetAudioTime(timeView);
            }
        });
    }

    /**
     * Reached only when the list holds exactly one item with a description, so get(0) is within
     * range.
     */
    private void bindTextHomework(ViewHolder viewHolder, final HomeworkRecordBean bean) {
        viewHolder.findView(R.id.homework_audio_info).setVisibility(View.GONE);
        viewHolder.findView(R.id.homework_text).setVisibility(View.VISIBLE);
        viewHolder.findView(R.id.noScrollgridview).setVisibility(View.GONE);

        TextView homeworkText = viewHolder.findView(R.id.homework_text);
        homeworkText.setText(bean.getList().get(0).getHomework_desc());
    }

    /**
     * Used for status 4. It shows the teacher layout and hides the no-comment layout, turns the
     * status and time text white and the name and comment text dark gray, and builds a new rating
     * adapter from the step property list on every bind.
     */
    private void bindTeacherComment(ViewHolder viewHolder, HomeworkRecordBean bean) {
        TextView nameTV = viewHolder.findView(R.id.teachername);
        TextView descTV = viewHolder.findView(R.id.teacherdesc);
        ImageView imgIV = viewHolder.findView(R.id.teacherimg);
        TextView timeTV = viewHolder.findView(R.id.teachertime);
        TextView statusTV = viewHolder.findView(R.id.homework_status);
        RelativeLayout bottomlayout = viewHolder.findView(R.id.teacherbottomlay);
        LinearLayout nolayout = viewHolder.findView(R.id.lay_nohomework);
        LinearLayout teachlayout = viewHolder.findView(R.id.lay_teacher);
        ListView rateListView = (NoScrollListView) viewHolder.findView(R.id.teacherate);
        teachlayout.setVisibility(View.VISIBLE);
        nolayout.setVisibility(View.GONE);
        statusTV.setTextColor(Color.parseColor("#FFFFFF"));
        timeTV.setTextColor(Color.parseColor("#FFFFFF"));
        descTV.setTextColor(Color.parseColor("#333333"));
        nameTV.setTextColor(Color.parseColor("#333333"));
        bottomlayout.setBackgroundResource(R.drawable.myhomework_bottom_selected_style_shape);
        HomeworkRatingAdapter homeworkRatingAdapter = new HomeworkRatingAdapter(jjBaseContext, R.layout.item_homework_rating_layout, bean.getSteppropertylist());
        rateListView.setAdapter(homeworkRatingAdapter);
        homeworkRatingAdapter.notifyDataSetChanged();
        // An empty name is written as an explicit empty string, so no name from an earlier record
        // stays in the view.
        if (StringUtil.isStringEmpty(bean.getTeacher_name())) {
            nameTV.setText("");
        } else {
            nameTV.setText(bean.getTeacher_name());
        }
        if (StringUtil.isStringNotEmpty(bean.getTeacher_desc())) {
            descTV.setText(bean.getTeacher_desc());
        } else {
            // The fallback joins the localized teachercomment label with a fixed Chinese suffix
            // meaning none yet.
            descTV.setText(jjBaseContext.getString(R.string.teachercomment) + ": 暂无");
        }
    }

    /**
     * Used for statuses 0 to 3. It shows the no-comment layout, hides the teacher layout and greys
     * all four texts, but leaves the texts themselves and the rating list untouched.
     */
    private void bindWaitingTeacher(ViewHolder viewHolder) {
        TextView nameTV = viewHolder.findView(R.id.teachername);
        TextView descTV = viewHolder.findView(R.id.teacherdesc);
        TextView timeTV = viewHolder.findView(R.id.teachertime);
        TextView statusTV = viewHolder.findView(R.id.homework_status);
        RelativeLayout bottomlayout = viewHolder.findView(R.id.teacherbottomlay);
        LinearLayout nolayout = viewHolder.findView(R.id.lay_nohomework);
        LinearLayout teachlayout = viewHolder.findView(R.id.lay_teacher);
        nolayout.setVisibility(View.VISIBLE);
        teachlayout.setVisibility(View.GONE);

        statusTV.setTextColor(Color.parseColor("#B6B6B6"));
        timeTV.setTextColor(Color.parseColor("#B6B6B6"));
        descTV.setTextColor(Color.parseColor("#B6B6B6"));
        nameTV.setTextColor(Color.parseColor("#B6B6B6"));
        bottomlayout.setBackgroundResource(R.drawable.myhomework_bottom_style_shape);
    }


    /**
     * Maps the status code to a label and a teacher block: 0 is waiting to submit, 1 and 2 are
     * submitted, 3 is waiting for a comment, and only 4 shows the teacher comment.
     */
    private void bindStatus(ViewHolder viewHolder, HomeworkRecordBean bean) {
        TextView homeworkStatus = viewHolder.findView(R.id.homework_status);
        // A code not listed here changes nothing, so the row keeps its current label and layout. A
        // null status makes the String switch throw NullPointerException, which bindRecord logs.
        switch (bean.getStatus()) {
            case "0":
                homeworkStatus.setText(jjBaseContext.getString(R.string.waitsubmit));//待提交
                bindWaitingTeacher(viewHolder);
                break;
            case "1":
                homeworkStatus.setText(jjBaseContext.getString(R.string.submited));//已提交
                bindWaitingTeacher(viewHolder);
                break;
            case "2":
                homeworkStatus.setText(jjBaseContext.getString(R.string.submited));//已提交
                bindWaitingTeacher(viewHolder);
                break;
            case "3":
                homeworkStatus.setText(jjBaseContext.getString(R.string.waitcomment));//待点评
                bindWaitingTeacher(viewHolder);
                break;
            case "4":
                homeworkStatus.setText(jjBaseContext.getString(R.string.commented));//已点评
                bindTeacherComment(viewHolder, bean);
                break;
        }
    }

    /**
     * Shows only the grid area and opens the gallery on a tapped item.
     */
    private void bindGrid(ViewHolder viewHolder, final HomeworkRecordBean bean) {
        viewHolder.findView(R.id.homework_audio_info).setVisibility(View.GONE);
        viewHolder.findView(R.id.homework_text).setVisibility(View.GONE);
        viewHolder.findView(R.id.noScrollgridview).setVisibility(View.VISIBLE);

        // One or two items get that many columns with 150 px of side padding; three or more get
        // three columns. For example, five items give three columns in two rows, and a single item
        // gives one padded column.
        if (bean.getList().size() <= 2) {
            ((MyGridView) viewHolder.findView(R.id.noScrollgridview)).setNumColumns(bean.getList().size());
            ((MyGridView) viewHolder.findView(R.id.noScrollgridview)).setPadding(150, 0, 150, 0);
        } else {
            ((MyGridView) viewHolder.findView(R.id.noScrollgridview)).setNumColumns(3);
        }
        HomeworkRecordGridAdapter adapter = new HomeworkRecordGridAdapter(jjBaseContext, R.layout.homeworkrecord_griditem_layout, bean.getList());
        MyGridView gridView = viewHolder.findView(R.id.noScrollgridview);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap packs the full item list and the tapped position into an HMRGalleryBean, which is
        // sent under the INTENT_VALUE extra to start MHRGalleryActivity.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                HMRGalleryBean hmrGalleryBean = new HMRGalleryBean();
                hmrGalleryBean.list = bean.getList();
                hmrGalleryBean.loc = position;//加入Pager位置信息
                Intent i = new Intent(jjBaseContext, MHRGalleryActivity.class);
                i.putExtra("INTENT_VALUE", hmrGalleryBean);
                jjBaseContext.startActivity(i);
            }
        });
    }

    /**
     * Updates the label only while the shared service exists, is playing, and has a program title
     * equal to this record's merge file; otherwise the label is left as it is. Errors are logged.
     * For example, a position of 42,000 ms shows as 00:42.
     */
    private void updateAudioProgress(final TextView timeView, HomeworkRecordBean bean) {
        try {
            // Reads the manager from the view again instead of using the stored audioBtnManager
            // field.
            RadioService service = view.getAudioManager().playerService;
            if (service != null && service.isPlaying() && service.getProgramTitle().equals(bean.getMerge_file())) {
                long position = service.getPosition();
                if (timeView.getVisibility() != View.VISIBLE) {
                    timeView.setVisibility(View.VISIBLE);
                }
                timeView.setText(timeFormat.format(new Date(position)));
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Keeps the label hidden and zeroed until updateAudioProgress makes it visible on the next
     * matching playing tick.
     */
    private void resetAudioTime(TextView timeView) {
        if (timeView.getVisibility() != View.INVISIBLE) {
            timeView.setVisibility(View.INVISIBLE);
        }
        timeView.setText("00:00");
    }

    /**
     * Implementers supply the audio manager whose player service this class reads for playback
     * progress.
     */
    public interface HomeworkRecordView extends IBaseListener {
        AudioBtnManager getAudioManager();
    }
}
