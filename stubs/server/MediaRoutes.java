package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in routes of the media lists: the member's course music (the steps of type 12, "listen to
 * music") or, with step_type, the course videos (type 1), grouped by course, of the courses open to
 * the member. The lesson resources that the downloads fetch are the files of data/files named by
 * the step models (course/stepmodel, StepRoutes).
 */
public class MediaRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("course/coursemusiclist", ask -> {
            String type = ask.str("step_type") == null || ask.str("step_type").isEmpty() ? "12" : ask.str("step_type");
            JsonArray courses = new JsonArray();
            for (JsonElement e : store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!"1".equals(CourseRoutes.courseStatus(store, ask, c))) continue;
                JsonArray steps = new JsonArray();
                for (JsonObject s : store.where("steps", "course_id", c.get("course_id").getAsString())) {
                    if (!type.equals(s.get("step_type").getAsString())) continue;
                    JsonObject step = new JsonObject();
                    for (String f : new String[]{"lesson_id", "period_id", "step_id", "step_name", "step_pic", "step_status"}) {
                        step.add(f, s.get(f));
                    }
                    steps.add(step);
                }
                if (steps.size() == 0) continue;
                JsonObject course = new JsonObject();
                course.add("course_id", c.get("course_id"));
                course.add("course_name", c.get("course_name"));
                course.addProperty("step_count", String.valueOf(steps.size()));
                course.add("musicStepBean", steps);
                courses.add(course);
            }
            JsonObject data = ask.page(courses);
            data.add("musicCourseList", data.remove("list"));
            data.addProperty("page_id", ask.str("page_id"));
            return data;
        });
    }
}
