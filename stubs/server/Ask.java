package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in server: what the app posted (a JSON body, form fields or multipart
 * fields and files, and the query string) as one JSON object, and helpers to read it.
 */
public class Ask {
    public final StandInServer server;
    public final Store store;
    public final String path;
    public final JsonObject params = new JsonObject();
    /** Uploaded files of a multipart body: field name (name1, name2, ... for a name's further files) to {file name, bytes}. */
    public final Map<String, Object[]> files = new LinkedHashMap<>();
    /** Fields of the answer beside rlt_code, rlt_msg and rlt_data. */
    public final JsonObject extra = new JsonObject();
    /** rlt_msg of a success. */
    public String message = "处理成功";

    Ask(StandInServer server, String path, HttpExchange ex) throws IOException {
        this.server = server;
        this.store = server.store;
        this.path = path;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            multipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonReader reader = new JsonReader(new StringReader(text));
                reader.setLenient(true);
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                } catch (RuntimeException e) {
                    System.out.println("[stand-in] " + path + ": body is no JSON object: " + text);
                }
            } else {
                form(text);
            }
        }
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private void multipart(byte[] body, byte[] boundary) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    String key = name.group(1);
                    for (int i = 1; files.containsKey(key); i++) key = name.group(1) + i;
                    if (file.find()) files.put(key, new Object[]{file.group(1), value});
                    else params.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A posted value as text (objects and arrays as JSON text), or null. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A posted value that must be there and not empty. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw refuse("01", "缺少参数 " + name);
        return v.trim();
    }

    public int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** One page of a list as the app's paged answers carry it: {list, total}, by page_id (from 1) and count. */
    public JsonObject page(JsonArray all) {
        int count = num("count", 20);
        int from = (Math.max(num("page_id", 1), 1) - 1) * count;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + count); i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return data;
    }

    /** The account named by the posted customer_id (or customer_phone), or a refusal. */
    public JsonObject member() {
        JsonObject m = store.find("users", "customer_id", str("customer_id"));
        if (m == null) m = store.find("users", "customer_phone", str("customer_phone"));
        if (m == null) throw refuse("02", "请先登录");
        return m;
    }

    /** The address under which this server serves a file of data/files or an upload. */
    public String fileUrl(String name) {
        return store.base + "files/" + name;
    }

    /**
     * A posted "secret" ({seed, timestamp, secretkey}, as an object or as JSON text) must carry a
     * seed that security/getSeed gave out and secretkey = hash(hash(seed) + timestamp).
     */
    void checkSecret() {
        String text = str("secret");
        if (text == null || !text.trim().startsWith("{")) return;
        JsonObject s = JsonParser.parseString(text).getAsJsonObject();
        String seed = s.has("seed") ? s.get("seed").getAsString() : null;
        String key = s.has("secretkey") ? s.get("secretkey").getAsString() : "";
        String time = s.has("timestamp") ? s.get("timestamp").getAsString() : "";
        if (seed == null || !store.seeds.contains(seed) || !key.equals(Store.hash(Store.hash(seed) + time))) {
            throw refuse("03", "校验失败");
        }
    }

    public static Refusal refuse(String code, String msg) {
        return new Refusal(code, msg);
    }

    /** An answer with an error code. */
    public static class Refusal extends RuntimeException {
        public final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
