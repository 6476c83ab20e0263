package presenter;

import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.HashMap;
import java.util.Map;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;

/**
 * The class presenters' posts: a JSON body of the logged-in member, version, os type and the given
 * fields (name, value, name, value, ...), answered to the listener under the path.
 */
public final class OrgRequest {
    private OrgRequest() {
    }

    public static void post(String path, Class ansClass, INetinfo2Listener listener, String... fields) {
        Map<String, String> body = new HashMap<>();
        body.put("customer_id", CommonUtils.appHelper.getCustomerId());
        body.put("version", StatisHelper.getVersion());
        body.put("os_type", StatisHelper.platformType);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.put(fields[i], fields[i + 1]);
        }
        CommonUtils.modelCache.postRawJson(path, JsonManage.getGson().toJson(body), ansClass, listener, null);
    }
}
