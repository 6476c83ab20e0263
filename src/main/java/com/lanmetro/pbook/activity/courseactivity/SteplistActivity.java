/*
 * Shows the steps of one course period as pages of a MultiViewPager, fills them from a server
 * request and detects when every step is finished. onCreate reads the course, lesson and period
 * context from the intent bean and binds the adapter to the shared stepInfos list. It then calls
 * loadSteplist, whose success callback stamps each step with that context, refills the list and
 * restores the page named by the closeitem extra. Once all steps report status "1", the share icon
 * builds share text and a URL whose query packs the customer and period ids into eight bytes, then
 * DES-encrypts, Base64-encodes and URL-encodes them. onResume may hand off to FlashcardActivity,
 * the PagerHost methods expose the page count and header label, and onFlipRequested reloads the
 * list.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.indexapt.SteplistAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.course.Ans4Steplist;
import com.lanmetro.pbook.bean.course.Ask4Steplist;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.pageview.multipageview.MultiViewPager;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.helpers.CommonUtils;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.stats.StatisHelper;

import me.jessyan.autosize.internal.CancelAdapt;

import app.course.ui.LoadingHelper;
import app.course.ui.PageChangeHandler;

import app.permission.PermissionRequester;
import app.logging.Logger;

public class SteplistActivity extends MvpBaseActivity implements IGxtConstants, PageChangeHandler.PagerHost, CancelAdapt {
    /**
     * Last parsed server response, null until the first successful load; isAllStepsFinished and
     * getPageCountText read it.
     */
    private Ans4Steplist stepData;
    /**
     * The same list instance is handed to the adapter in onCreate, so loads must change its
     * contents in place and never replace it.
     */
    public List<Stepinfo> stepInfos = new ArrayList<Stepinfo>(5);
    private SteplistAdapter adapter;

    @ViewInject(R.id.header_text) private TextView headerTitle;

    private Intent2SteplistBean intentBean;
    @ViewInject(R.id.header_left) private LinearLayout headerLeft;
    private String trainingId;
    private String courseId;
    /**
     * Static, so shared by every instance; each new SteplistActivity overwrites this and
     * periodName in onCreate.
     */
    public static String courseName;
    private String lessonId;
    private String periodId;
    public static String periodName;

    /**
     * Page to reopen after the first successful load; -1 means none, and it is reset to -1 once
     * used so later reloads keep the current page.
     */
    private int closeItemIndex = -1;

    @ViewInject(R.id.right_two_img) private ImageView rightImage;
    private String lessonPic;
    private Ask4Steplist stepRequest;
    public LoadingHelper loader;
    private LoginBackVo loginInfo;
    private boolean isTrial = false;
    public String shareText = "\u7ed8\u5206\u4eab";
    public String shareSlogan = StatisHelper.getSlogan();
    public String shareUrl = "";
    private String learnLabel;
    private MultiViewPager pager;

    /**
     * 用于处理页面跳转
     */
    public PageChangeHandler pageHelper;

    /**
     * 当前所有步骤是否已经完成
     */
    private boolean isAllStepsFinished() {
        // With a null or empty list this returns false. For example, statuses "1","1","0" give i =
        // 2, which is not 3, so the result is false; steps with an empty status never count.
        if (this.stepData != null && this.stepData.getRlt_data() != null && this.stepData.getRlt_data().size() > 0) {
            int i = 0;
            for (Stepinfo s : this.stepData.getRlt_data()) {
                if (StringUtil.isStringNotEmpty(s.getStep_status())) {
                    if (s.getStep_status().equals("1")) i++;
                }
            }
            if (i == this.stepData.getRlt_data().size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.steplist_layout);
        ViewUtils.inject(this);
        loader = new LoadingHelper(this);
        StatisHelper.playing = true;

        pageHelper = new PageChangeHandler(this);

        animateToId(R.id.desktop_taskbar);

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        Intent i = this.getIntent();
        // The GEC_INTENT_KEY extra is required, because intentBean is dereferenced on the next
        // line without a null check.
        intentBean = (Intent2SteplistBean) i.getSerializableExtra("GEC_INTENT_KEY");
        // trainingId stays null when the extra is empty, and the success callback then leaves each
        // step's training_id untouched.
        if (StringUtil.isStringNotEmpty(intentBean.training_id)) {
            this.trainingId = intentBean.training_id;
        }
        courseId = intentBean.courseid;
        lessonId = intentBean.lessonid;
        periodId = intentBean.periodid;
        courseName = intentBean.coursename;
        periodName = intentBean.periodname;
        if (i.hasExtra("closeitem")) {
            // The default 0 is never used here, because the extra's presence is checked first.
            closeItemIndex = i.getIntExtra("closeitem", 0);
        }
        if (StringUtil.isStringNotEmpty(intentBean.lessonpic)) lessonPic = intentBean.lessonpic;
        // stepData is still null at this point, so isAllStepsFinished returns false and only the
        // periodlistshare extra can enable this branch before loading.
        if (StringUtil.isStringNotEmpty(intentBean.periodlistshare) || isAllStepsFinished()) {
            rightImage.setVisibility(View.INVISIBLE);
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prepareShareContent();
                }
            });
        }
        if (StringUtil.isStringNotEmpty(intentBean.istry)) {
            isTrial = true;
        }
        pager = findViewById(R.id.pager);
        // The adapter is bound while stepInfos is still empty; loadSteplist fills it later and
        // calls notifyDataSetChanged.
        adapter = new SteplistAdapter(stepInfos, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pageHelper.bindPager(pager);
        // 加载步骤列表
        loadSteplist();

        // Audio and storage permissions are requested after the load has started, so the request
        // runs alongside the network call.
        PermissionRequester.request(this, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public String getPageCountText() {
        // Gives the total step count as text, such as "5", or an empty string before any steps are
        // loaded.
        return (stepData != null && stepData.getRlt_data() != null && stepData.getRlt_data().size() != 0) ? String.valueOf(stepData.getRlt_data().size()) : "";
    }

    @Override
    public TextView getPageLabel() {
        return headerTitle;
    }

    /**
     * 使用 DES 加密数据，失败时返回 null
     */
    public static byte[] desEncrypt(byte[] src, String seed) {
        byte[] encrypt = null;
        try {
            SecureRandom sr = new SecureRandom();    //  从原始密钥数据创建 DESKeySpec 对象
            DESKeySpec dks = new DESKeySpec(seed.getBytes());    //  创建一个密钥工厂 然后用它把 DESKeySpec 转换成 SecretKey 对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key;
            key = keyFactory.generateSecret(dks);    //Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");    //用密钥初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            encrypt = cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * Big-endian packing: for 258 the shifts 24, 16, 8 and 0 give bytes 0, 0, 1 and 2.
     */
    public static byte[] intToBytes(int value) {
        byte[] data = new byte[4];
        for (int i = 0; i < 4; i++) {
            data[i] = (byte) (value >> (24 - 8 * i));
        }
        return data;
    }

    /**
     * 加载步骤列表
     */
    private void loadSteplist() {
        try {
            loginInfo = AppCache.getMember();
            stepRequest = new Ask4Steplist();
            stepRequest.setCourse_id(courseId);
            stepRequest.setLesson_id(lessonId);
            stepRequest.setPeriod_id(periodId);
            stepRequest.setOs_type(StatisHelper.platformType);
            stepRequest.setVersion(StatisHelper.getVersion());
            // customer_id is sent only for a member with both a phone and an id, so other users
            // request steps anonymously.
            if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                stepRequest.setCustomer_id(loginInfo.getCustomer_id());
            }
            stepRequest.setIs_encrypt("0");
            // The loader is shown before posting and dismissed on success, on failure and in the
            // catch block.
            loader.show();
            String requestJson = JsonManage.getRequestJson(stepRequest);
            String url = ApiPaths.prefixBaseUrl(
                    isTrial ? "/course/trialsteplist.json" : "/course/steplist.json");
            HttpHelper.postJson(url, requestJson, new AbstractResultCallback() {
                @Override
                public void success(JsonObject obj) {
                    loader.dismiss();
                    stepData = JsonManage.getGson().fromJson(obj, Ans4Steplist.class);
                    if (stepData != null && stepData.getRlt_data() != null && stepData.getRlt_data().size() != 0) {
                        List<Stepinfo> step_vo = stepData.getRlt_data();
                        if (stepData != null && stepData.getRlt_data() != null && stepData.getRlt_data().size() != 0) {
                            for (int i = 0; i < step_vo.size(); i++) {
                                // Every step is stamped with this activity's course, lesson and
                                // period context, so each page carries it without reading the
                                // intent.
                                if (CommonUtils.hasText(trainingId)) {
                                    step_vo.get(i).training_id = trainingId;
                                }
                                step_vo.get(i).setCourse_id(courseId);
                                step_vo.get(i).setLesson_id(lessonId);
                                step_vo.get(i).setPeriod_id(periodId);
                                step_vo.get(i).setPeriod_name(periodName);
                                step_vo.get(i).setCourse_name(courseName);
                                step_vo.get(i).setIstry(isTrial);
                                // downLoadType "1" or "2" turns video download on; "0", null or
                                // any other value turns it off.
                                if (intentBean.downLoadType != null && (intentBean.downLoadType.equals("1") || intentBean.downLoadType.equals("2"))) {
                                    step_vo.get(i).isDownloadVideo = true;
                                } else if (intentBean.downLoadType != null && intentBean.downLoadType.equals("0")) {
                                    step_vo.get(i).isDownloadVideo = false;
                                } else {
                                    step_vo.get(i).isDownloadVideo = false;
                                }
                            }
                            // Clearing and refilling the list in place keeps the adapter bound to
                            // the same list.
                            stepInfos.clear();
                            stepInfos.addAll(stepData.getRlt_data());
                            adapter.notifyDataSetChanged();
                            if (closeItemIndex != -1) {
                                pager.setCurrentItem(closeItemIndex);
                                closeItemIndex = -1;
                            }
                            // Header shows current page over total, for example "3/5" when item 2
                            // of 5 is selected.
                            headerTitle.setText((pager.getCurrentItem() + 1) + "/" + stepData.getRlt_data().size());
                        }
                        if (isAllStepsFinished()) {
                            // The dialog shows only when pageHelper has set pageSwitched, and the
                            // flag is cleared first so it appears once per switch.
                            if (pageHelper.pageSwitched) {
                                pageHelper.pageSwitched = false;
                                showShareDialog();
                            }
                            rightImage.setVisibility(View.INVISIBLE);
                            rightImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    prepareShareContent();
                                }
                            });
                        }
                    }
                }

                @Override
                public void failure(String error) {
                    // On failure the pages keep whatever data they had before.
                    loader.dismiss();
                }
            }, 1000L);
        } catch (Exception e) {
            loader.dismiss();
            Logger.e(e);
        }
    }

    /**
     * Both the close button and the share text only dismiss the dialog.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.periodshare_layout, null);
        getWindowManager().getDefaultDisplay();
        final Dialog dialog = new Dialog(this, R.style.ppraDialogTheme);
        dialog.setContentView(view);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView sharetext = dialog.findViewById(R.id.sharetext);
        sharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Needs AppCache.getMember() and loginInfo to be non-null, and the customer and period ids to
     * parse as ints, or Integer.valueOf throws; loginInfo is set by loadSteplist, which onCreate
     * calls.
     */
    public void prepareShareContent() {
        shareSlogan = "\u52a0\u6211\u4e00\u8d77\u5b66\u4e60\u5427\uff01";
        if (StringUtil.isStringEmpty(AppCache.getMember().getChild_name()) || AppCache.getMember().getChild_name().trim().equals("\u8bf7\u586b\u5199")) {
            shareText = "\u6211\u548c\u5b9d\u5b9d\u5728\u3010\u7ed8\u5206\u4eab\u3011\u5b66\u4e60\u4e86\uff3b" + courseName + "\uff3d\u8bfe\u7a0b\uff0c\u6765\u5e2e\u6211\u4eec\u70b9\u8bc4";
        } else {
            shareText = "\u6211\u548c" + AppCache.getMember().getChild_name() + "\u5728\u3010\u7ed8\u5206\u4eab\u3011\u5b66\u4e60\u4e86\uff3b" + courseName + "\uff3d\u8bfe\u7a0b\uff0c\u6765\u5e2e\u6211\u4eec\u70b9\u8bc4";
        }
        if (StringUtil.isStringNotEmpty(lessonPic)) {}
        byte[] b_customerID = intToBytes(Integer.valueOf(loginInfo.getCustomer_id()));
        byte[] b_periodId = intToBytes(Integer.valueOf(periodId));
        // Eight bytes: four of customer id followed by four of period id, for example ids 1 and
        // 258 give 0,0,0,1,0,0,1,2.
        byte[] combined = new byte[b_customerID.length + b_periodId.length];
        System.arraycopy(b_customerID, 0, combined, 0, b_customerID.length);
        System.arraycopy(b_periodId, 0, combined, b_customerID.length, b_periodId.length);
        // NO_WRAP keeps the Base64 text on one line so it can sit in a query parameter.
        String s = new String(Base64.encode(desEncrypt(combined, "CHANGEME"), Base64.NO_WRAP));
        CommonUtils.logDebug("GXT", "\u5f53\u524d\u9644\u52a0\u503c " + s);
        try {
            // Base64 output can hold '+', '/' and '=', which must be escaped in a URL; if encoding
            // fails the raw text is used.
            s = URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
        }
        shareUrl = StatisHelper.getMobileUrl() + "/mobile/course/showlearning.do?qcode=" + s + "&share=true";
        CommonUtils.logDebug("GXT", "\u4f5c\u4e1a\u5206\u4eabURL " + shareUrl);
    }

    /**
     * 退出当前页面
     */
    public synchronized void exitPage() {
        ((ApplicationController) getApplication()).getActivityStack().finishActivity(this);
        // Plays the slide-out animation after the activity stack finishes this page.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * 从闪卡练习界面返回时转回闪卡界面
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The static flag is cleared before starting FlashcardActivity, so this redirect fires
            // once rather than on every resume.
            if (StatisHelper.showBanner) {
                StatisHelper.showBanner = false;
                Intent toFlashcard = new Intent(this, FlashcardActivity.class);
                toFlashcard.putExtra("close", true);
                // The current page is passed as closeitem, so the flashcard screen knows which
                // step to return to.
                toFlashcard.putExtra("closeitem", pager.getCurrentItem());
                Intent2SteplistBean toFlashcardBean = new Intent2SteplistBean();
                toFlashcardBean.courseid = courseId;
                toFlashcardBean.lessonid = lessonId;
                toFlashcardBean.coursename = courseName;
                toFlashcardBean.periodid = periodId;
                toFlashcardBean.periodname = periodName;
                toFlashcardBean.training_id = trainingId;
                toFlashcardBean.training_name = this.intentBean.training_name;
                Intent i = getIntent();
                if (i.hasExtra("LESSION_PIC")) {
                    toFlashcardBean.lessonpic = i.getStringExtra("LESSION_PIC");
                }
                if (i.hasExtra("PERIODLIST4SHARE")) {
                    toFlashcardBean.periodlistshare = "PERIODLIST4SHARE";
                }
                if (i.hasExtra("istry")) {
                    toFlashcardBean.istry = i.getStringExtra("istry");
                }
                // A trial session overrides any istry extra copied from this activity's intent.
                if (isTrial) {
                    toFlashcardBean.istry = "COURSE_ISTRY_INTENT";
                }
                toFlashcard.putExtra("GEC_INTENT_KEY", toFlashcardBean);
                this.startActivity(toFlashcard);
                // This activity finishes, and the return skips consumePendingFlag.
                finish();
                return;
            }
            pageHelper.consumePendingFlag();
        } catch (Exception e) {
            CommonUtils.logWarning("GXT", e.getMessage());
        }
    }

    @Override
    public void onFlipRequested() {
        // Reissues the full server request; a successful reply replaces the contents of stepInfos
        // and updates the header.
        this.loadSteplist();
    }
}
