/*
 * Fills the teacher-review area of a homework page. It shows either a submission status message,
 * or the review itself: teacher photo, recorded or text comment, rating table and a send-flower
 * button. The constructor, setIcons and setTextViews must all run before showSubmitStatus or
 * bindHomework, because both use those views. ratingList has to be assigned from outside, or the
 * rating table is skipped. showSubmitStatus and bindHomework toggle the same views in opposite
 * directions, so whichever runs last decides what is visible.
 */
package app.homework;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.adapter.indexapt.HomeworkRatingAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.sendflower.Ask4SendflowerBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.NoScrollListView;

import app.helpers.CommonUtils;
import com.bumptech.glide.Glide;
import app.radio.RadioService;

import java.util.ArrayList;
import java.util.List;

/**
 *负责处理作业完成后的点评部分
 * 打分表格
 */
public class HomeworkCommentPanel implements IGxtConstants{
    public Activity activity;
    public ImageView statusIcon;
    public TextView statusText;

    public LinearLayout contentLayout;
    public ImageView teacherPic;
    public TextView teacherDesc;
    public TwolevercmtRadioBtn fileCommentRadio;
    public TextView teacherName;
    public TextView submitDate;

    public NoScrollListView ratingList;
    public HomeworkRatingAdapter ratingAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * reads the new rows.
     */
    private List<SteppropertylistBean> ratingItems = new ArrayList<>(5);

    public HomeworkCommentPanel(Activity activity, LinearLayout panel, TwolevercmtRadioBtn fileCommentRadio){
        this.activity = activity;
        this.contentLayout = panel;

        this.fileCommentRadio = fileCommentRadio;
    }

    public void setIcons(ImageView statusIcon, ImageView teacherPic){
        this.statusIcon = statusIcon;
        this.teacherPic = teacherPic;
    }

    public void setTextViews(TextView statusText, TextView teacherDesc, TextView teacherName, TextView submitDate){
        this.statusText = statusText;
        this.teacherDesc = teacherDesc;
        this.teacherName = teacherName;
        this.submitDate = submitDate;
    }

    public void showSubmitStatus(String text){
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        contentLayout.setVisibility(View.GONE);

        statusText.setText(text);
        // Only this exact prompt text gets the gray default icon. Any other text is treated as
        // already submitted and gets the done icon and the highlight color.
        if(text.equals("赶紧去提交作业哦")){
            statusIcon.setImageResource(R.drawable.rpt_default_homework);
            statusText.setTextColor(activity.getResources().getColor(R.color.gray_8d));
        }else{
            statusText.setTextColor(activity.getResources().getColor(R.color.homework_submit));
            statusIcon.setImageResource(R.drawable.rpt_done_homework);
        }
    }

    private void showRatingList(Ans4Gethomework ans4Steptotsbmt){
        try{
            ratingList.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, and each one wraps the same ratingItems list.
            ratingAdapter = new HomeworkRatingAdapter(activity, R.layout.item_homework_rating_layout, ratingItems);
            ratingItems.clear();
            // The list is cleared before the add, so binding again replaces the rows instead of
            // appending duplicates.
            ratingItems.addAll(ans4Steptotsbmt.getRlt_data().getSteppropertylist());
            ratingList.setAdapter(ratingAdapter);
            ratingAdapter.notifyDataSetChanged();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * Shows the review content of hw and hides the status views. mHandler and mPlayService are
     * only passed on to the recorded-comment player. Any exception is logged and swallowed.
     */
    public void bindHomework(final Context context, final Ans4Gethomework hw,  Handler mHandler, RadioService mPlayService){
        try{
            statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

            contentLayout.setVisibility(View.VISIBLE);

            if(app.util2.StringUtil.isStringNotEmpty(hw.getRlt_data().getTeacher_pic())){
                Glide.with(context).load(hw.getRlt_data().getTeacher_pic())
                        .into(teacherPic);
            }

            // A non-empty teacher audio path selects the recorded comment and hides the text.
            // Otherwise the text comment is shown. The submit date is set only in the text branch.
            if(app.util2.StringUtil.isStringNotEmpty(hw.getRlt_data().getTeacher_file_path())){//录音点评
                teacherDesc.setVisibility(View.GONE);
                fileCommentRadio.setVisibility(View.VISIBLE);
                fileCommentRadio.bind(hw.getRlt_data().getTeacher_file_path(), mHandler, mPlayService);
                fileCommentRadio.setProgramType(5);
                teacherName.setText(hw.getRlt_data().getTeacher_name());
            }else{
                //文字点评
                teacherDesc.setVisibility(View.VISIBLE);
                fileCommentRadio.setVisibility(View.GONE);
                teacherName.setText(hw.getRlt_data().getTeacher_name());
                teacherDesc.setText(hw.getRlt_data().getTeacher_desc());
                submitDate.setText(hw.getRlt_data().getTeahcer_submit_date());
            }

            if(ratingList != null){
                // The table is shown only when the review carries at least one rating item.
                // Otherwise it is hidden.
                if(hw != null && hw.getRlt_data() != null && app.util2.StringUtil.isListNotEmpty(hw.getRlt_data().getSteppropertylist())){
                    showRatingList(hw);
                } else{
                    ratingList.setVisibility(View.GONE);
                }
            }
            //送花 objects
            if(activity.findViewById(R.id.flowerlay)!= null){
                final RelativeLayout layout = activity.findViewById(R.id.flowerlay); //送花
                final ImageView flowerimg = activity.findViewById(R.id.flowerimg2);  //送花或已送花图片
                View layLine = activity.findViewById(R.id.lay_line);  //分割线
                if(hw != null && hw.getRlt_data() != null && CommonUtils.hasText(hw.getRlt_data().getStatus())){
                    String status = hw.getRlt_data().getStatus();
                    final String flower_status = hw.getRlt_data().getFlower_status();//送花状态 未送 0 或已送 1
                    // The button appears only when status is "4" and a flower status is present. A
                    // flower status of "0" shows the send image, and any other value shows the
                    // already-sent image. In every other case the separator line is shown in place
                    // of the button.
                    if(status.equals("4") && CommonUtils.hasText(flower_status)){
                        layLine.setVisibility(View.GONE);
                        layout.setVisibility(View.VISIBLE);
                        flowerimg.setImageResource(flower_status.equals("0") ? R.drawable.homework_songhua : R.drawable.homework_yisong);

                        flowerimg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is read at click time, not taken from the value
                                // captured at bind. A successful send sets it to "1", so a later
                                // click shows the toast instead of sending a second request.
                                if(hw.getRlt_data().getFlower_status().equals("0")){
                                    Ask4SendflowerBean paraBean = new Ask4SendflowerBean();
                                    paraBean.setHc_id(hw.getRlt_data().getHc_id());
                                    CommonUtils.modelCache.requestSimple(paraBean, new INetinfoOnlySuccessListener() {
                                        @Override
                                        public void onAfterNet(Response response, Object netInfo) {
                                            // Runs only after a successful response. It plays the
                                            // flower popup, swaps in the sent image and updates
                                            // the cached flag.
                                            FlowerPopupWindow popSuccess = new FlowerPopupWindow(activity);
                                            popSuccess.showAtLocation(flowerimg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                            flowerimg.setImageResource(R.drawable.homework_yisong);
                                            hw.getRlt_data().setFlower_status("1");
                                        }
                                    });

                                }else{
                                    CommonUtils.showShortToast("已送过花了哦");
                                }
                            }
                        });
                    }else{
                        layLine.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                    }
                }else{
                    layLine.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

}
