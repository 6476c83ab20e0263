package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Stand-in routes of my account: messages (list, mark read, delete) and points. */
public class MessageRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        // one page of the member's messages of the posted types, newest first, as UserMessage;
        // rlt_data null when the page is empty
        server.route("message/usermessage", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            List<String> types = Arrays.asList(ask.need("message_type").split(","));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : store.where("usermessages", "customer_id", member)) {
                if (types.contains(m.get("message_type").getAsString())) mine.add(m);
            }
            mine.sort((a, b) -> b.get("send_date").getAsString().compareTo(a.get("send_date").getAsString()));
            JsonObject page = ask.page(Store.array(mine));
            if (page.getAsJsonArray("list").size() == 0) return JsonNull.INSTANCE;
            JsonObject data = new JsonObject();
            data.add("pushMessageBean", page.get("list"));
            data.addProperty("page_id", String.valueOf(ask.num("page_id", 1)));
            data.addProperty("total", page.get("total").getAsString());
            return data;
        });
        server.route("message/updatemessage", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonObject m = store.find("usermessages", "message_id", ask.need("message_id"));
            if (m == null || !member.equals(m.get("customer_id").getAsString())) throw Ask.refuse("01", "消息不存在");
            m.addProperty("status", "1");
            // its callers read rlt_data as text: the message's id
            return m.get("message_id");
        });
        // message_id: one id or several, comma-separated
        server.route("message/deletemessage", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            List<String> ids = Arrays.asList(ask.need("message_id").split(","));
            for (Iterator<JsonElement> it = store.list("usermessages").iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (member.equals(m.get("customer_id").getAsString()) && ids.contains(m.get("message_id").getAsString())) {
                    it.remove();
                }
            }
            return null;
        });
        server.route("points/getpoints", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonArray mine = Store.array(store.where("points", "customer_id", member));
            JsonObject page = ask.page(mine);
            JsonObject data = new JsonObject();
            data.add("pointslist", page.get("list"));
            data.addProperty("page_id", String.valueOf(ask.num("page_id", 1)));
            data.addProperty("total", page.get("total").getAsString());
            return data;
        });
    }
}
