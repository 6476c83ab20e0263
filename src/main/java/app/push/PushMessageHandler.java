/*
 * Turns a push message string into navigation for the host activity. dispatch stores the message
 * and takes its first six characters as a type code. It then either opens a screen directly or,
 * for course and paper messages, splits the message on "_" and reports it to the message update
 * endpoint through NetAskAnsDoer. The update reply returns to onSuccessAfterNet with the split
 * fields, which then opens a paper message detail or requests a single course step that StepRouter
 * handles. pushMessage is shared state: dispatch must set it before any open or handle method
 * reads it.
 */
package app.push;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.borrowactivity.BillLockActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.Ask4TrueInfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.entity.EpoMsgBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.fragment.FragmentMySysMsg;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.logging.Logger;
import app.net.callback.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息处理器
 */
public class PushMessageHandler implements IGxtConstants, IntentConstants, INetinfoListener, StepRouter.StepHost {
    /**
     * Supplies the activity used to start and finish screens, and the NEED_RESTART flag check.
     */
    public ActivityHost host;
    /**
     * Starts empty; the substring(7) calls in the open methods need it to hold at least seven
     * characters.
     */
    private String pushMessage = "";
    /**
     * Receives this handler as its StepHost and is given each Stepinfo that arrives for the single
     * step path.
     */
    private StepRouter stepLoader;

    public PushMessageHandler(ActivityHost host) {
        this.host = host;
        this.stepLoader = new StepRouter(this);
    }

    /**
     * Parameters go in order step id, role code; the Stepinfo reply is routed to stepLoader in
     * onSuccessAfterNet.
     */
    private void requestSingleStep(String stepId, String roleCode) {
        NetAskAnsDoer ansDoer = new NetAskAnsDoer(this);
        List<Object> params = new ArrayList<>();
        params.add(stepId);
        params.add(roleCode);
        ansDoer.netInfo(params, "/course/getsinglestep.json");
    }

    private void openCourseDetails() {
        // Skips the six-character code and one separator, e.g. 002002_88 gives course id 88; a
        // message of exactly six characters throws StringIndexOutOfBoundsException here.
        String courseId = pushMessage.substring(7);
        Intent intent = new Intent(host.getActivity(), CoursedetaisActivity.class);
        intent.putExtra("courseid", courseId);
        host.getActivity().startActivity(intent);
    }

    /**
     * 处理课堂消息
     */
    private void handleCourseMessage() {
        // Course messages must split into exactly four fields, e.g. 002003_s7_r2_m1; any other
        // count just finishes the activity.
        String[] data = pushMessage.split("_");
        if (data == null || data.length != 4) {
            host.getActivity().finish();
        } else {
            sendUpdateMessage(data, "002003");
        }
    }

    private void openBillLock() {
        Intent lendInfo = new Intent(host.getActivity(), BillLockActivity.class);
        lendInfo.putExtra("PUSH_YM_JUMPAGE", "PUSH_YM_JUMPAGE");
        host.getActivity().startActivity(lendInfo);
        // The fade transition is applied after starting the new screen and before finishing this
        // one.
        host.getActivity().overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
        host.getActivity().finish();
    }

    /**
     * 处理试卷推送消息
     */
    private void handlePaperMessage() {
        // A paper message needs exactly six "_" fields. The last one becomes the reported code.
        String[] field = pushMessage.split("_");
        if (field == null || field.length != 6) {
            host.getActivity().finish();
        } else {
            sendUpdateMessage(field, "003001");
        }
    }

    private void openLanneNo() {
        // Uses the same seven-character offset as for courses, so 001004_p5 opens paper p5,
        // flagged as coming from a paper collection.
        String paperid = pushMessage.substring(7);
        Intent intent = new Intent(host.getActivity(), LanneNoActivity.class);
        intent.putExtra("paperid", paperid);
        intent.putExtra("isfrompapercollect", "true");
        host.getActivity().startActivity(intent);
    }

    private void markMessageRead(String msgId) {
        // Without a cached member nothing is sent. The body carries phone, id, message id,
        // version, platform and is_encrypt "0", and the reply is only logged.
        try {
            JSONObject jsonObject = new JSONObject();
            LoginBackVo member = AppCache.getMember();
            if (member == null) {
                return;
            }

            String mobile = member == null ? "00000000000" : member.getCustomer_phone();
            jsonObject.put("customer_phone", mobile);
            String customerId = member == null ? "2" : member.getCustomer_id();
            jsonObject.put("customer_id", customerId);
            jsonObject.put("message_id", msgId);
            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);
            jsonObject.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("message/updatemessage.json", jsonObject.toString(), new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String error) {
                    Log.e("GXT", error);
                }

                @Override
                public void postFileResult(Object result, String msg, String filePath) {
                    try {
                        Log.d("content:", result.toString());
                        ((JSONObject) result).getString("rlt_data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 更新推送消息
     */
    private void sendUpdateMessage(String[] data, String bookType) {
        // Requires a logged-in member. The request parameters are code, type and the whole split
        // array; onSuccessAfterNet reads them back as the Ask4TrueInfo fields messagetype and
        // pushids.
        if (AppCache.getMember() == null) {
            return;// 未登录用户无法汇报更新
        }

        // The code is the last field of the split message: index 5 for 003001, 3 for 002003, 2 for
        // 002002. Any other type sends an empty code.
        String code = "";
        if (bookType.equals("003001")) {
            code = data[5];
        }

        if (bookType.equals("002003")) {
            code = data[3];
        }

        if (bookType.equals("002002")) {
            code = data[2];
        }

        NetAskAnsDoer ansDoer = new NetAskAnsDoer(this);
        List<Object> params = new ArrayList<>();
        params.add(code);
        params.add(bookType);
        params.add(data);
        ansDoer.netInfo(params, "message/updatemessage.json");
    }

    @Override
    public void onUnknownStep() {
        Log.i("GXT", "消息推送获取未知名的page");
    }

    /**
     * 分派推送消息
     */
    public void dispatch(String message) {
        // The type code is the first six characters. An empty or shorter message is matched whole
        // and falls to the default branch, e.g. 0010 goes home or to login. A null message makes
        // the switch throw NullPointerException.
        this.pushMessage = message;
        String contenthead = message;
        if (StringUtil.isStringNotEmpty(message)) {
            if (this.pushMessage.length() >= 6) {
                contenthead = this.pushMessage.substring(0, 6);
            }
        }

        switch (contenthead) {
            case "001001":
                openBillLock();
                break;
            case "001004":
                openLanneNo();
                break;
            case "002002":
                openCourseDetails();
                break;
            case "002003":
                handleCourseMessage();
                break;
            case "003001":
                handlePaperMessage();
                break;
            default:
                // Unknown codes open home for a logged-in member, or login with source "0"
                // otherwise.
                if (AppCache.getMember() != null) {
                    Intent intent = new Intent(host.getActivity(), HomeActivity.class);
                    host.getActivity().startActivity(intent);
                    host.getActivity().overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);

                } else {
                    Intent intent = new Intent(host.getActivity(), LoginActivity.class);
                    intent.putExtra("source", "0");
                    host.getActivity().startActivity(intent);
                }
        }

        // The host activity is finished after every branch, so it serves only as a launcher for
        // the target screen.
        host.getActivity().finish();
    }

    @Override
    public void onFailuerAfterNet(String uri, String params, String error, Object requestObject) {
        switch (uri) {
            // Only a lenddetails failure is handled, by going home; other failed paths do nothing.
            case "bag/lenddetails.json":
                Intent intent = new Intent(host.getActivity(), HomeActivity.class);
                host.getActivity().startActivity(intent);
                host.getActivity().overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
                host.getActivity().finish();
                break;
        }

    }

    @Override
    public Activity onGetContext() {
        return host.getActivity();
    }

    @Override
    public void onSuccessAfterNet(String uri, Object result, Object requestObject) {
        try {
            switch (uri) {
                case "/course/getsinglestep.json":
                    // Assumes the listener delivers a Stepinfo for this path; a wrong type is
                    // caught and logged below.
                    Stepinfo stepinfo = (Stepinfo) result;
                    stepLoader.dispatchStep(stepinfo);
                    break;
                case "message/updatemessage.json":
                    Ask4TrueInfo info = (Ask4TrueInfo) requestObject;
                    String msgtype = info.messagetype;
                    String[] pushids = info.pushids;
                    // For paper replies, pushids keeps the type at index 0, then style, item id,
                    // course id, paper style and message id. For example, 003001_4_p1_c1_2_m9
                    // marks m9 read and opens paper p1 of course c1 with paper style 2. Styles
                    // other than 4 do nothing.
                    if (msgtype.equals("003001")) {
                        String style = pushids[1];
                        String itemId = pushids[2];
                        String courseId = pushids[3];
                        if (style.equals("4")) {
                            String id = pushids[5];
                            String paperStyle = pushids[4];
                            markMessageRead(id);
                            PushMessageBean topMsg = new PushMessageBean();
                            topMsg.setExtend_product_detail_id(itemId);
                            topMsg.setExtend_origin_id(courseId);

                            EpoMsgBean bean = new EpoMsgBean();
                            bean.setPaper_style(paperStyle);
                            // When the host reports NEED_RESTART, the message is tagged as coming
                            // from a push.
                            if (host.isFlagSet("NEED_RESTART")) {
                                topMsg.setIsFromPush("true");
                            }

                            bean.setPaper_id(itemId);
                            topMsg.setExtend_product_obj(bean);
                            FragmentMySysMsg.openMessageDetail(host.getActivity(), topMsg);
                            host.getActivity().finish();
                        }
                    }
                    // Course replies request step pushids[1] for role pushids[2], e.g. s7 and r2
                    // from 002003_s7_r2_m1.
                    if (msgtype.equals("002003")) {
                        requestSingleStep(pushids[1], pushids[2]);
                    }
                    break;
            }

        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
