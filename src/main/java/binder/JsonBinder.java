/*
 * Converts a JSON object to text, then parses it into the requested class with JsonManage's shared
 * Gson.
 */
package binder;

import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.util.reflect.ReflectException;

import org.json.JSONObject;

/**
 * 把服务器返回的 JSON 对象绑定到数据类（按字段名）
 */
public final class JsonBinder {

    public static Object fromJson(Class<?> cls, JSONObject json) throws ReflectException {
        return JsonManage.getGson().fromJson(json.toString(), cls);
    }
}
