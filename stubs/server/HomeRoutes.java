package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Stand-in routes of the home screen's Learn tab: the member's classes and courses. */
public class HomeRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("org/user/getmyclasspage", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement c : store.list("classes")) {
                if (c.getAsJsonObject().getAsJsonArray("students").contains(new JsonPrimitive(member))) {
                    mine.add(Store.without(c.getAsJsonObject(), "students"));
                }
            }
            return ask.page(mine);
        });
        // my courses: the free ones and those the member's paid orders opened
        server.route("course/mycourselist", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!"1".equals(CourseRoutes.courseStatus(store, ask, c))) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[]{"course_id", "course_name", "course_list_pic", "course_square_pic", "show_lesson"}) {
                    item.add(f, c.get(f));
                }
                item.addProperty("course_order_status", "1");
                item.addProperty("course_status", "0");
                item.addProperty("percent", CourseRoutes.percent(store, member, c.get("course_id").getAsString()));
                mine.add(item);
            }
            return ask.page(mine);
        });
    }
}
