package app.tab;

import android.app.Activity;
import android.widget.Button;

import com.lanmetro.pbook.entity.LoginBackVo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.Logger;
import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

/**
 * 消息中心两个标签上的未读数：系统消息（类型 5,6,11）与用户消息（类型 1,2）
 */
public class MessageBadgeHelper {
    private final Activity activity;
    private final Button sysButton;
    private final Button userButton;
    private final CharSequence sysLabel;
    private final CharSequence userLabel;

    public MessageBadgeHelper(Activity activity, Button sysButton, Button userButton) {
        this.activity = activity;
        this.sysButton = sysButton;
        this.userButton = userButton;
        this.sysLabel = sysButton.getText();
        this.userLabel = userButton.getText();
    }

    public void refreshBadges() {
        countUnread(sysButton, sysLabel, "5,6,11");
        countUnread(userButton, userLabel, "1,2");
    }

    /**
     * Reads the first page of the tab's messages and shows the number of those with status "0"
     * (unread) after the tab's label; with none, the label alone.
     */
    private void countUnread(final Button button, final CharSequence label, String types) {
        LoginBackVo member = AppCache.getMember();
        if (member == null) return;
        try {
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", member.getCustomer_phone());
            jo.put("customer_id", member.getCustomer_id());
            jo.put("message_type", types);
            jo.put("page_id", "1");
            jo.put("count", "100");
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("is_encrypt", "0");
            HttpRequestHelper.sendPostJson("message/usermessage.json", jo.toString(), new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String message) {
                }

                @Override
                public void postFileResult(Object result, String msg, String code) {
                    if (activity.isFinishing() || !"00".equals(code)) return;
                    JSONObject data = ((JSONObject) result).optJSONObject("rlt_data");
                    JSONArray list = data == null ? null : data.optJSONArray("pushMessageBean");
                    int unread = 0;
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        if (item != null && "0".equals(item.optString("status"))) unread++;
                    }
                    button.setText(unread > 0 ? label + "(" + unread + ")" : label);
                }
            }, null, 0);
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
