package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in routes of the lesson steps: a step's models, the study info of the flashcards, the steps
 * the member learned, and the member's homework of a step (recordings uploaded one model at a time, then submitted; the photo homework's pictures
 * uploaded at once, then submitted).
 */
public class StepRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("course/stepmodel", ask -> Store.array(store.where("stepmodels", "step_id", ask.need("step_id"))));
        // what was studied: kept for this run
        server.route("course/uploadstudyinfo", ask -> {
            JsonObject info = ask.params.deepCopy();
            store.list("studyinfos").add(info);
            return null;
        });
        // the time spent in steps, a visit's step and its begin and end: kept for this run
        server.route("course/studytime", ask -> {
            for (JsonElement visit : ask.params.getAsJsonArray("studytimelist")) {
                JsonObject kept = visit.getAsJsonObject().deepCopy();
                kept.addProperty("customer_id", ask.str("customer_id"));
                store.list("studytimes").add(kept);
            }
            return null;
        });
        // a step the member learned (its screen gone through, or its homework handed in): step_status "1" in the step lists
        server.route("course/stepcomplete", ask -> {
            learned(store, ask.member().get("customer_id").getAsString(), ask.need("step_id"));
            return null;
        });
        server.route("course/gethomework", ask -> {
            String member = ask.str("student_cust_id") != null ? ask.str("student_cust_id")
                    : ask.member().get("customer_id").getAsString();
            return homework(store, member, ask.need("step_id"), ask.str("course_id"));
        });
        // one recording (or photo) of a model of the step, with its recognized text (and its score); the photo homework
        // sends all its new pictures at once with the ids of the earlier ones it keeps (homework_ids)
        server.route("course/dohomework", ask -> {
            JsonObject user = ask.member();
            String step = ask.need("step_id");
            JsonObject hw = homework(store, user.get("customer_id").getAsString(), step, ask.str("course_id"));
            List<String> kept = Arrays.asList(String.valueOf(ask.str("homework_ids")).split(","));
            if (ask.str("model_id") != null) {
                JsonArray list = hw.getAsJsonArray("list");
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject old = list.get(i).getAsJsonObject();
                    JsonElement m = old.get("model_id");
                    if (m != null && !m.isJsonNull() && m.getAsString().equals(ask.str("model_id"))
                            && !(old.has("homework_id") && kept.contains(old.get("homework_id").getAsString()))) list.remove(i);
                }
            }
            List<Object[]> files = new ArrayList<>(ask.files.values());
            if (files.isEmpty()) files.add(null);
            JsonObject item = null;
            for (Object[] f : files) {
                item = new JsonObject();
                int uploads = hw.has("uploads") ? hw.get("uploads").getAsInt() + 1 : 1;
                hw.addProperty("uploads", uploads);
                item.addProperty("homework_id", hw.get("hc_id").getAsString() + "-" + uploads);
                item.addProperty("model_id", ask.str("model_id"));
                item.addProperty("homework_desc", ask.str("homework_desc"));
                item.addProperty("step_properties_scores", ask.str("step_properties_scores"));
                if (f != null && ask.str("step_properties_scores") == null && ((String) f[0]).endsWith(".wav")) {
                    item.addProperty("step_properties_scores", score(store, ask));
                }
                try {
                    if (f != null) item.addProperty("path", ask.fileUrl(store.saveUpload((String) f[0], (byte[]) f[1])));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                hw.getAsJsonArray("list").add(item);
            }
            ask.message = "上传成功";
            // the uploaded file's address, a String, as the upload's answer is read (UploadFileResultBean)
            return item.get("path");
        });
        server.route("course/submithomework", ask -> {
            JsonObject user = ask.member();
            JsonObject hw = homework(store, user.get("customer_id").getAsString(), ask.need("step_id"), ask.str("course_id"));
            submitted(hw);
            learned(store, user.get("customer_id").getAsString(), ask.need("step_id"));
            if (ask.str("step_properties_scores") != null) {
                JsonArray props = new JsonArray();
                JsonObject prop = new JsonObject();
                prop.addProperty("codename", "score");
                // "<property>:<level>": the level is what the screens read
                String scores = ask.str("step_properties_scores");
                prop.addProperty("hotspot", scores.substring(scores.indexOf(':') + 1));
                props.add(prop);
                hw.add("steppropertylist", props);
            }
            ask.message = "提交成功";
            return new com.google.gson.JsonPrimitive(hw.get("hc_id").getAsString());
        });
    }

    private static void learned(Store store, String member, String step) {
        JsonObject learned = new JsonObject();
        learned.addProperty("customer_id", member);
        learned.addProperty("step_id", step);
        if (!store.list("learnedsteps").contains(learned)) store.list("learnedsteps").add(learned);
    }

    /**
     * The score of a recording the recognizer wrote (.wav), uploaded with its recognized text and
     * no score, as the service scores it: "step_properties:stars", 0 to 3 stars for the share of
     * the model's words in the text.
     */
    private static String score(Store store, Ask ask) {
        JsonObject step = store.find("steps", "step_id", ask.str("step_id"));
        JsonObject model = store.find("stepmodels", "model_id", ask.str("model_id"));
        List<String> heard = Arrays.asList(String.valueOf(ask.str("homework_desc")).toLowerCase().split("[^a-z']+"));
        int found = 0;
        int all = 0;
        for (String word : (model == null ? "" : model.get("model_text").getAsString()).toLowerCase().split("[^a-z']+")) {
            if (word.isEmpty()) continue;
            all++;
            if (heard.contains(word)) found++;
        }
        return (step == null ? "" : step.get("step_properties").getAsString()) + ":" + (all == 0 ? 0 : Math.round(3f * found / all));
    }

    /** A homework submitted once more, now. */
    private static void submitted(JsonObject hw) {
        hw.addProperty("status", "1");
        hw.addProperty("submit_times", String.valueOf(hw.get("submit_times").getAsInt() + 1));
        // when, as the homework records read it
        hw.addProperty("submit_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒")));
    }

    /** The member's homework of a step; an empty one (nothing done yet) is made on first use. */
    public static JsonObject homework(Store store, String member, String step, String courseId) {
        for (JsonElement e : store.list("homeworks")) {
            JsonObject h = e.getAsJsonObject();
            if (member.equals(h.get("customer_id").getAsString()) && step.equals(h.get("step_id").getAsString())) return h;
        }
        JsonObject h = new JsonObject();
        h.addProperty("hc_id", store.nextId("homeworks", "hc_id"));
        h.addProperty("customer_id", member);
        h.addProperty("course_id", courseId == null ? "" : courseId);
        h.addProperty("step_id", step);
        h.addProperty("status", "0");
        h.addProperty("submit_times", "0");
        h.addProperty("max_times", "3");
        h.addProperty("flower_status", "0");
        h.add("list", new JsonArray());
        h.add("steppropertylist", new JsonArray());
        store.list("homeworks").add(h);
        return h;
    }
}
