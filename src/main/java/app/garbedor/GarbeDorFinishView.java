/*
 * Drives the end page of the recording flow. bindViews must run first: it takes the activity and
 * views from the fragment and wires buttons that do nothing until canSubmit is true. refreshView
 * runs isAllCompleted, which sets canSubmit. When pages are missing answers it shows a layout that
 * jumps back to the first unrecorded page. Otherwise it averages the page scores into a level from
 * "0" to "3", submits it, and shows the matching image in onAfterNet. scoreLevel is the state
 * shared between the submit and the reply.
 */
package app.garbedor;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseWebTestActivity;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.garbedor.FragmentGarbeDor;
import com.lanmetro.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.GenSongWebViewBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.util.AppCache;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

import app.anim.AnimDrawable;

import java.net.URLEncoder;

public class GarbeDorFinishView implements INetinfo2Listener {

    public GarbeDorActivity activity;
    public FragmentGarbeDor fragment;
    public View rootView;

    public Ans4Gethomework homework;
    /**
     * Written only by isAllCompleted; the close, replay, share and play buttons check it on each
     * tap.
     */
    public boolean canSubmit = false;

    public RelativeLayout unfinishLayout;
    private TextView toFinishText, shareText, replayText;
    private ImageView closeImg, scoreImg, playImg, bgImg, aniImg;

    /**
     * Level set by submitScore and read in onAfterNet to choose the score image.
     */
    private String scoreLevel = "0";

    /**
     * Attaches a click that moves the pager to the first bean without an answer. With a start
     * page, index 0 is skipped.
     */
    private void setupToFinishClick() {
        this.toFinishText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 跳到第一个还未录制的页面，没有则回到第一页
                int finishPage = 0;
                for (int i = 0; i < activity.pageBeans.size(); i++) {
                    if (activity.pageManager.hasStartPage()) {
                        if (i != 0
                                || (!activity.pageManager.hasStartPage())) {
                            if (activity.pageBeans.get(i).homeworkItem == null) {
                                finishPage = i;


                                break;
                            }
                        }
                    } else {
                        if (activity.pageBeans.get(i).homeworkItem == null) {
                            finishPage = i;
                            break;
                        }
                    }
                }
                // The end bean never gets an answer, so the scan always stops by then. E.g. start,
                // answered, unanswered, end gives page 2; when all pages are answered it stops at
                // index 3, which is size-1, so the pager returns to 0.
                if (finishPage >= activity.pageBeans
                        .size() - 1) {
                    GarbeDorFinishView.this.activity.pager
                            .setCurrentItem(0);
                } else
                    GarbeDorFinishView.this.activity.pager.setCurrentItem(
                            finishPage);

            }

        });
    }

    /**
     * Acts only while the end fragment is visible; stops playback and hides the header before
     * choosing a layout.
     */
    public void refreshView() {
        try {
            if (fragment.visible && activity != null) {
                activity.player.stop();

                activity.hideHeader();
                // 判断当前课程是否已经录完
                if (!this.isAllCompleted()) {
                    // 展示没有录完的结尾页
                    unfinishLayout.setVisibility(View.VISIBLE);
                    aniImg.setVisibility(View.INVISIBLE);
                    // The click listener is set again on every refresh.
                    this.setupToFinishClick();
                } else {
                    // 录完去显示完成页
                    unfinishLayout.setVisibility(View.GONE);
                    aniImg.setVisibility(View.VISIBLE);
                    // 获取所有评分进行提交
                    submitScore();
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    // 取总分
    private void submitScore() {
        try {
            double sum_bbf = 0.0;
            for (GarbeDorPageBean bean : activity.pageBeans) {
                Integer score = bean.total_score;
                if (score != null) {
                    sum_bbf += score;
                }
            }

            double score = sum_bbf / activity.pageManager.getPageCount();

            // 取得总分
            score = StatisHelper.roundTo2(score);
            scoreLevel = "0";
            if (score >= 2.5) {
                scoreLevel = "3";
            } else if (score >= 1.5) {
                scoreLevel = "2";
            } else if (score >= 0.5) {
                scoreLevel = "1";
            } else
                scoreLevel = "0";

            activity.activityHelper.init();
            activity.playSound();

            // Same "property:score" layout that the data manager splits at index 1.
            String scores = activity.stepInfo.getStep_properties() + ":" + scoreLevel;
            // 提交到接口去
            Ask4submithomework ask = new Ask4submithomework();
            ask.setCourse_id(activity.stepInfo.getCourse_id());
            ask.setStep_id(activity.stepInfo.getStep_id());
            ask.setIs_autocomment("false");
            ask.setStep_properties_scores(scores);

            // This view is the listener, so the reply arrives in onAfterNet.
            CommonUtils.netHelper.request(ask, this);

            // When reached from refreshView, isAllCompleted has just set canSubmit to true, so the
            // animation is shown.
            if (canSubmit) {
                aniImg.setVisibility(View.VISIBLE);

                final AnimDrawable animationDrawable = new AnimDrawable(activity.getResources(), R.drawable.flrlt_flash);
                aniImg.setImageDrawable(animationDrawable);


            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    // -----------------------------
    //
    // 创建作业展示页的地址
    //
    // ---------------------------
    private String buildShareUrl(boolean isShare) {
        try {
            String shareUrl;
            byte[] b1 = CourseWebTestActivity.intToBytes(Integer.valueOf(CommonUtils.appHelper.getUserId()));
            byte[] b2 = CourseWebTestActivity.intToBytes(Integer.valueOf(activity.stepInfo.getStep_id()));

            byte[] b = new byte[b1.length + b2.length];
            System.arraycopy(b1, 0, b, 0, b1.length);
            System.arraycopy(b2, 0, b, b1.length, b2.length);
            final String des3key = "CHANGEME";
            byte[] encryptdata = CourseWebTestActivity.desEncrypt(b, des3key);
            String webvaluesource = new String(Base64.encode(encryptdata, Base64.NO_WRAP));
            CommonUtils.logDebug("GXT", "当前附加值 " + webvaluesource);
            // If encoding fails, the unencoded Base64 text is used.
            try {
                webvaluesource = URLEncoder.encode(webvaluesource, "utf-8");
            } catch (Exception e) {

            }

            shareUrl = StatisHelper.getMobileUrl()
                    + "/homework/course/showhomework.do?qcode=" + webvaluesource;
            if (isShare) {
                // Added only when the link is for sharing.
                shareUrl += "&share=true";
            }

            return shareUrl;
        } catch (Exception e) {
            CommonUtils.logException(e);
            return null;
        }
    }

    // 分享作业
    private void shareHomework() {
        String imgurl = buildShareUrl(true);
        String title = "我在绘分享完成了《" + activity.stepInfo.getPeriod_name() + "》录音";
        CommonUtils.logDebug("GXT", "作业分享URL " + imgurl);

        CommonUtils.appHelper.showShare(activity, title, "销魂小奶音全程高能，快来听听吧。" , imgurl, R.drawable.followreadshar_img) ;
    }

    /**
     * Copies the activity and root view from the fragment and looks up every view; refreshView and
     * the clicks depend on these fields.
     */
    public void bindViews(FragmentGarbeDor fragment) {
        try {
            this.fragment = fragment;
            this.activity = this.fragment.activity;
            this.rootView = this.fragment.rootView;

            if (this.fragment.visible) {
                activity.hideHeader();
            }
            this.unfinishLayout = rootView
                    .findViewById(R.id.unfinish);
            this.toFinishText = rootView
                    .findViewById(R.id.tofinish);
            this.shareText = rootView
                    .findViewById(R.id.sharetxt);
            this.replayText = rootView
                    .findViewById(R.id.replaytxt);
            this.closeImg = rootView
                    .findViewById(R.id.closeimg);
            this.scoreImg = rootView
                    .findViewById(R.id.app_nums);
            this.playImg = rootView
                    .findViewById(R.id.playimg);
            this.bgImg = rootView
                    .findViewById(R.id.bgimg);
            this.aniImg = rootView
                    .findViewById(R.id.ani_img);

            // Each button below ignores taps until the step is complete.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canSubmit)
                        activity.finish();
                }
            });
            replayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canSubmit)
                        activity.pager.setCurrentItem(0);

                }
            });
            this.shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canSubmit)
                        shareHomework();
                }
            });
            this.playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the song web view with the member's customer id and this step's info
                    // under "INTENT_VALUE", plus a "GarbeDor" extra.
                    if (canSubmit) {
                        Intent intent = new Intent(activity,
                                GenSongWebViewActivity.class);

                        GenSongWebViewBean bean = new GenSongWebViewBean();
                        bean.customer_id = AppCache.getMember().getCustomer_id();
                        bean.stepinfo = activity.stepInfo;
                        intent.putExtra("INTENT_VALUE", bean);
                        intent.putExtra("GarbeDor", "GarbeDor");
                        activity.startActivity(intent);
                    }
                }
            });

            // The background uses the first step model's picture, so at least one model must
            // exist.
            String bg_url = ((Stepmodelinfo) activity.stepModelAnswer.getRlt_data().get(0))
                    .getModel_pic();
            CommonUtils.loadImageWithDefaults(activity, this.bgImg, bg_url);
            // The animation stays hidden until submitScore shows it.
            aniImg.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    // ----------------------------------
    //
    // 判断当前是否已经全部录完
    //
    // ----------------------------------

    public boolean isAllCompleted() {
        homework = activity.homeworkAnswer;
        if (activity.pageManager.hasStartPage()) {
            if (homework == null || homework.getRlt_data() == null
                    || homework.getRlt_data().getList() == null
                    || homework.getRlt_data().getList().size() != activity.stepModelAnswer.getRlt_data().size() - 1) {
                canSubmit = false;

                return false;
            } else {
                canSubmit = true;

                return true;
            }
        } else {
            if (homework == null || homework.getRlt_data() == null
                    || homework.getRlt_data().getList() == null
                    || homework.getRlt_data().getList()
                    .size() != activity.stepModelAnswer.getRlt_data().size()) {
                canSubmit = false;

                return false;
            } else {
                canSubmit = true;
                return true;
            }

        }
    }

    // -------------------------------
    //
    // 提交评分的返回结果
    //
    // -------------------------------
    @Override
    public void onAfterNet(String actionTag, Response response, NetErrorBean errorBean,
                           Object danswer) {
        if (errorBean != null) {
            CommonUtils.showShortToast(errorBean.msg);
            return;
        }
        switch (scoreLevel) {
            case "3":
                scoreImg.setImageResource(R.drawable.flrlt_3);
                break;
            case "2":
                scoreImg.setImageResource(R.drawable.flrlt_2);
                break;
            case "1":
                scoreImg.setImageResource(R.drawable.flrlt_1);
                break;
            case "0":
                scoreImg.setImageResource(R.drawable.flrlt_0);
                break;
        }
    }
}
