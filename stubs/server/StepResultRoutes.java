package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in routes of the lesson steps' results (steps 19 to 36): "do it again" on a result screen
 * clears the member's homework of the step, so the step starts empty and unsubmitted.
 */
public class StepResultRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("course/refreshhomework", ask -> {
            JsonObject user = ask.member();
            JsonObject hw = StepRoutes.homework(store, user.get("customer_id").getAsString(), ask.need("step_id"), ask.str("course_id"));
            hw.addProperty("status", "0");
            hw.add("list", new JsonArray());
            hw.add("steppropertylist", new JsonArray());
            ask.message = "已重置";
            return null;
        });
    }
}
