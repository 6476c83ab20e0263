/*
 * Fills the homework part of a list item from one homework record. It first decides whether the
 * section shows at all, using the "Daa_SubmitHomework" value in resultMap. The status then chooses
 * between the submitted, not-yet-done and teacher-feedback layouts. The feedback layout plays the
 * teacher's audio through the shared AudioBtnManager when a file path is present.
 */
package app.homework4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.repeatread.IRRA;
import com.lanmetro.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.VariableLoudspeaker;

import app.helpers.CommonUtils;
import app.util2.StringUtil;

public class HomeworkViewBinder implements IRRA
{
    /**
     * Status "1", "2" and "3" show the submitted state, "0" the prompt to do the homework, and "4"
     * the teacher's reply. Any other status leaves the status views untouched.
     */
    public static void bindHomework(Context context, BaseViewHolder helper, GethomeworkRltData homeworkData, RepeatreadActivityDataBean resultMap, AudioBtnManager audioBtnManager)
    {
        String submitHomework = (String) resultMap.get("Daa_SubmitHomework");
        // Only the exact value "0" hides the section; null, empty or any other value shows it.
        helper.getView(R.id.linelay).setVisibility( CommonUtils.hasText(submitHomework) && submitHomework.equals("0")?View.GONE:View.VISIBLE);
        // Reads back the visibility just set, so a hidden section skips all status binding.
        if (helper.getView(R.id.linelay).getVisibility()==View.GONE) return;

        // Looked up before the status check, but used only in the status "4" branch.
        VariableLoudspeaker loudspeaker = helper.getView(androidx.appcompat.R.id.radio);
        // A blank status stops binding after the section is shown, without touching any status
        // view.
        if (CommonUtils.isBlank(homeworkData.getStatus())) return;
        switch ( homeworkData.getStatus() ) {
            case "1":
            case "2":
            case "3":
                // The teacher layout is hidden, so only the done icon and the submitted text
                // appear.
                helper.getView(R.id.lay_teacher).setVisibility(View.GONE);
                helper.getView(R.id.img_homeworkstatus).setVisibility(View.VISIBLE);
                helper.getView(R.id.homeworkstatus).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.img_homeworkstatus)).setImageResource(R.drawable.rpt_done_homework);
                ((TextView)helper.getView(R.id.homeworkstatus)).setText(R.string.submitedhomework);
                ((TextView)helper.getView(R.id.homeworkstatus)).setTextColor(CommonUtils.deviceInfo.getColorRes(R.color.homework_submit));
                break;
            case "0":
                helper.getView(R.id.lay_teacher).setVisibility(View.GONE);
                // This branch also shows the no-homework layout next to the default icon and the
                // prompt text.
                helper.getView(R.id.lay_nohomework).setVisibility(View.VISIBLE);
                helper.getView(R.id.homeworkstatus).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_homeworkstatus).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.img_homeworkstatus)).setImageResource(R.drawable.rpt_default_homework);
                ((TextView)helper.getView(R.id.homeworkstatus)).setText(R.string.pleasetask);
                ((TextView)helper.getView(R.id.homeworkstatus)).setTextColor(CommonUtils.deviceInfo.getColorRes(R.color.book_detail_content));
                break;
            case "4":
                // The teacher layout replaces the status icon, the status text and the no-homework
                // layout.
                helper.getView(R.id.lay_nohomework).setVisibility(View.GONE);
                helper.getView(R.id.img_homeworkstatus).setVisibility(View.GONE);
                helper.getView(R.id.homeworkstatus).setVisibility(View.GONE);
                helper.getView(R.id.lay_teacher).setVisibility(View.VISIBLE);
                // The avatar loads only when a picture path exists; otherwise the ImageView keeps
                // its previous content.
                if (StringUtil.isStringNotEmpty(homeworkData.getTeacher_pic())) {
                    CommonUtils.loadCircleImage(context, (ImageView)helper.getView(R.id.teacherimg), homeworkData.getTeacher_pic());
                }
                // An audio path swaps the written description for the loudspeaker. bindManager
                // ties the loudspeaker to the shared manager before the program and its duration
                // are loaded, and only the teacher name is set as text.
                if (StringUtil.isStringNotEmpty(homeworkData.getTeacher_file_path())) {
                    helper.getView(R.id.teacherdesc).setVisibility(View.GONE);
                    loudspeaker.setVisibility(View.VISIBLE);
                    loudspeaker.bindManager(audioBtnManager);
                    loudspeaker.prepareProgram(
                            homeworkData.getTeacher_file_path(),
                            5, false);
                    loudspeaker.loadDuration(homeworkData.getTeacher_file_path());
                    ((TextView)helper.getView(R.id.teachername)).setText(homeworkData.getTeacher_name());
                } else // no audio
                {
                    // With no audio, the loudspeaker is hidden and the text fields are shown
                    // instead, including the submit time.
                    helper.getView(R.id.teacherdesc).setVisibility(View.VISIBLE);
                    loudspeaker.setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.teachername)).setText( homeworkData.getTeacher_name() );
                    ((TextView)helper.getView(R.id.teacherdesc)).setText( homeworkData.getTeacher_desc() );
                    ((TextView)helper.getView(R.id.teachertime)).setText( homeworkData.getTeahcer_submit_date() );
                }
                break;
        }
    }
}
