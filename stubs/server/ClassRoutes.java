/*
 * Registers handlers, one per path, that read posted fields through Ask and change records of the
 * shared Store in place, by adding to or removing from the lists that Store.list gives and by
 * setting fields on the objects that find and where return. A handler reports a missing record, a
 * missing field or a forbidden step by throwing a Refusal with a code and message; otherwise it
 * returns a JSON value, or null.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of classes, their tasks and messages, task completions with their comments and
 * likes (systemutil/common, product type 31), and the teacher's office: the classes a teacher leads,
 * their students, and the students' homework with its review; a member's homework records and list
 * (course/gethistoryhomework, getotherhomework, homeworkcourselist, gethomeworkperiodlist,
 * getmycoursehomework). Data: classes (students are
 * customer ids; class_code is the invitation code), tasks, feedbacks, messages, taskcomments,
 * homeworks (kept by StepRoutes); all changes are kept for the run.
 */
public class ClassRoutes implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // ---- a member's classes ----
        server.route("org/user/classsearch", ask -> {
            JsonObject c = store.find("classes", "class_code", ask.need("class_code").toUpperCase());
            if (c == null) throw Ask.refuse("01", "邀请码不存在");
            JsonObject info = pick(c, "class_id", "class_name", "class_desc", "order_condition");
            info.add("original_order_condition", c.get("order_condition"));
            JsonArray courses = new JsonArray();
            courses.add(pick(c, "course_name", "course_square_pic"));
            info.add("course_list", courses);
            return info;
        });
        server.route("org/user/classorder", ask -> {
            String member = id(ask.member());
            JsonArray students = classOf(store, ask.need("class_id")).getAsJsonArray("students");
            if (students.contains(new JsonPrimitive(member))) throw Ask.refuse("01", "已加入该班级");
            students.add(member);
            return null;
        });
        server.route("org/user/cancelclassorder", ask -> {
            String member = id(ask.member());
            if (!classOf(store, ask.need("class_id")).getAsJsonArray("students").remove(new JsonPrimitive(member))) {
                throw Ask.refuse("01", "未加入该班级");
            }
            return null;
        });
        server.route("org/user/gettaskpage", ask -> ask.page(tasks(store, ask.need("class_id"), id(ask.member()))));
        server.route("org/leader/gettaskpage", ask -> ask.page(tasks(store, ask.need("class_id"), null)));
        server.route("org/user/getmessagepage", ask -> ask.page(messages(store, ask.need("class_id"))));
        server.route("org/leader/getmessagepage", ask -> ask.page(messages(store, ask.need("class_id"))));
        server.route("org/user/getmessagedetail", ask -> {
            JsonObject m = store.find("messages", "message_id", ask.need("message_id"));
            if (m == null) throw Ask.refuse("01", "消息不存在");
            return pick(m, "leader_name", "leader_photo", "message_info", "message_name", "send_date");
        });

        // ---- a task and its completions ----
        Route taskDetail = ask -> {
            JsonObject t = taskOf(store, ask.need("task_id"));
            JsonObject info = pick(t, "task_name", "task_desc", "task_info", "leader_id", "task_type", "task_attrobj");
            info.addProperty("can_reply", t.has("can_reply") ? t.get("can_reply").getAsString() : "1");
            String member = ask.str("customer_id");
            JsonObject mine = member == null ? null : feedbackOf(store, t, member);
            info.addProperty("feedback_id", mine == null ? "0" : mine.get("feedback_id").getAsString());
            return info;
        };
        server.route("org/user/gettaskdetail", taskDetail);
        server.route("org/leader/gettaskdetail", taskDetail);
        server.route("org/user/gettaskfeedbackpage", ask -> {
            String member = ask.str("customer_id");
            JsonArray list = new JsonArray();
            for (JsonObject f : store.where("feedbacks", "task_id", ask.need("task_id"))) {
                JsonObject row = Store.without(f, "admirers");
                row.addProperty("admiration_status", admirers(f).contains(new JsonPrimitive(String.valueOf(member))) ? "1" : "0");
                list.add(row);
            }
            return ask.page(list);
        });
        server.route("org/user/taskcomplete", ask -> {
            JsonObject user = ask.member();
            JsonObject t = taskOf(store, ask.need("task_id"));
            if (feedbackOf(store, t, id(user)) != null) throw Ask.refuse("01", "已完成该任务");
            JsonObject f = new JsonObject();
            f.addProperty("feedback_id", store.nextId("feedbacks", "feedback_id"));
            f.add("task_id", t.get("task_id"));
            f.add("class_id", t.get("class_id"));
            f.add("customer_id", user.get("customer_id"));
            f.add("customer_name", user.get("customer_name"));
            f.add("customer_photo", user.get("customer_photo"));
            f.addProperty("feedback_info", ask.str("feedback_info") == null ? "" : ask.str("feedback_info"));
            f.addProperty("feedback_date", now());
            f.addProperty("admiration_count", "0");
            f.addProperty("comment_count", "0");
            store.list("feedbacks").add(f);
            return null;
        });
        server.route("org/user/canceltaskfeedback", ask -> {
            JsonObject f = store.find("feedbacks", "feedback_id", ask.need("feedback_id"));
            if (f == null) throw Ask.refuse("01", "记录不存在");
            store.list("feedbacks").remove(f);
            return null;
        });
        Route upload = ask -> new JsonPrimitive(upload(store, ask));
        server.route("org/user/uploadfile", upload);
        server.route("org/leader/uploadfile", upload);

        // ---- comments and likes of a completion ----
        server.route("systemutil/common/commentlist", ask -> {
            List<JsonObject> mine = store.where("taskcomments", "product_detail_id", ask.need("product_detail_id"));
            JsonObject page = ask.page(Store.array(mine));
            JsonObject data = new JsonObject();
            data.add("commentList", page.get("list"));
            data.addProperty("total", page.get("total").getAsString());
            return data;
        });
        server.route("systemutil/common/commentadd", ask -> {
            JsonObject user = ask.member();
            JsonObject f = feedback(store, ask.need("product_detail_id"));
            String text = ask.str("comment") == null ? "" : ask.str("comment").trim();
            String voice = ask.files.isEmpty() ? "" : upload(store, ask);
            if (text.isEmpty() && voice.isEmpty()) throw Ask.refuse("01", "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", store.nextId("taskcomments", "comment_id"));
            c.add("product_detail_id", f.get("feedback_id"));
            c.addProperty("comment", text);
            c.addProperty("comment_voice", voice);
            c.addProperty("comment_date", now());
            c.add("customer_id", user.get("customer_id"));
            c.add("customer_name", user.get("customer_name"));
            c.add("customer_photo", user.get("customer_photo"));
            store.list("taskcomments").add(c);
            f.addProperty("comment_count", String.valueOf(f.get("comment_count").getAsInt() + 1));
            return null;
        });
        server.route("systemutil/common/commentdel", ask -> {
            JsonObject c = store.find("taskcomments", "comment_id", ask.need("comment_id"));
            if (c == null) throw Ask.refuse("01", "评论不存在");
            store.list("taskcomments").remove(c);
            return null;
        });
        server.route("systemutil/common/admire", ask -> like(store, ask, true));
        server.route("systemutil/common/admiredel", ask -> like(store, ask, false));

        // ---- the teacher's classes, tasks and messages ----
        server.route("org/leader/getmyclasspage", ask -> {
            String leader = leaderOf(store, ask);
            JsonArray mine = new JsonArray();
            for (JsonObject c : store.where("classes", "leader_id", leader)) {
                JsonObject row = pick(c, "class_id", "class_name", "class_desc", "org_name");
                row.addProperty("user_name", c.get("leader_name").getAsString());
                row.addProperty("customer_num", String.valueOf(c.getAsJsonArray("students").size()));
                mine.add(row);
            }
            return ask.page(mine);
        });
        server.route("org/leader/classdetail", ask -> {
            JsonObject c = classOf(store, ask.need("class_id"));
            JsonObject data = pick(c, "class_id", "class_name", "class_desc");
            JsonArray courses = new JsonArray();
            courses.add(pick(c, "course_id", "course_name", "course_square_pic"));
            data.add("course_list", courses);
            return data;
        });
        Route publish = ask -> {
            String leader = leaderOf(store, ask);
            JsonObject c = classOf(store, ask.need("class_id"));
            boolean update = ask.path.endsWith("updatetask");
            JsonObject t = update ? taskOf(store, ask.need("task_id")) : new JsonObject();
            if (!update) {
                t.addProperty("task_id", store.nextId("tasks", "task_id"));
                t.add("class_id", c.get("class_id"));
                t.addProperty("leader_id", leader);
                t.addProperty("publish_status", "1");
                t.addProperty("publish_date", now());
                t.addProperty("index", String.valueOf(store.where("tasks", "class_id", c.get("class_id").getAsString()).size()));
                t.addProperty("task_type", ask.str("task_type") == null ? "1" : ask.str("task_type"));
            }
            t.addProperty("task_name", ask.need("task_name"));
            t.addProperty("task_desc", ask.need("task_desc"));
            for (String f : new String[]{"task_info", "can_reply", "task_attrobj"}) {
                if (ask.str(f) != null) t.addProperty(f, ask.str(f));
            }
            if (!update) store.list("tasks").add(t);
            return null;
        };
        server.route("org/leader/publishtask", publish);
        server.route("org/leader/updatetask", publish);
        server.route("org/leader/deletetask", ask -> {
            store.list("tasks").remove(taskOf(store, ask.need("task_id")));
            return null;
        });
        server.route("org/leader/updatetaskpos", ask -> {
            String[] ids = ask.need("task_ids").split(",");
            for (int i = 0; i < ids.length; i++) taskOf(store, ids[i].trim()).addProperty("index", String.valueOf(i));
            return null;
        });
        Route message = ask -> {
            String leader = leaderOf(store, ask);
            boolean update = ask.str("message_id") != null && !ask.str("message_id").isEmpty();
            JsonObject m = update ? store.find("messages", "message_id", ask.str("message_id")) : new JsonObject();
            if (m == null) throw Ask.refuse("01", "消息不存在");
            if (!update) {
                JsonObject c = classOf(store, ask.need("class_id"));
                JsonObject user = store.find("users", "leader_id", leader);
                m.addProperty("message_id", store.nextId("messages", "message_id"));
                m.add("class_id", c.get("class_id"));
                m.addProperty("leader_id", leader);
                m.add("leader_name", user == null ? c.get("leader_name") : user.get("customer_name"));
                m.add("leader_photo", user == null ? c.get("leader_photo") : user.get("customer_photo"));
            }
            m.addProperty("message_name", ask.need("message_name"));
            m.addProperty("message_info", ask.need("message_info"));
            m.addProperty("send_date", now());
            if (!update) store.list("messages").add(m);
            return null;
        };
        server.route("org/leader/publishmessage", message);
        server.route("org/leader/updatemessage", message);
        server.route("org/leader/deletemessage", ask -> {
            JsonObject m = store.find("messages", "message_id", ask.need("message_id"));
            if (m == null) throw Ask.refuse("01", "消息不存在");
            store.list("messages").remove(m);
            return null;
        });

        // ---- the office: a class's students ----
        server.route("org/leader/classstudentlist", ask -> {
            JsonArray list = new JsonArray();
            JsonObject c = classOf(store, ask.need("class_id"));
            List<JsonObject> steps = CourseRoutes.courseSteps(store, c.get("course_id").getAsString());
            for (JsonElement s : c.getAsJsonArray("students")) {
                JsonObject u = store.find("users", "customer_id", s.getAsString());
                if (u == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("order_id", u.get("customer_id").getAsString());
                row.add("student_name", u.has("student_name") ? u.get("student_name") : u.get("customer_name"));
                row.addProperty("student_age", ageOf(u));
                row.add("customer_photo", u.get("customer_photo"));
                int done = CourseRoutes.learned(store, s.getAsString(), steps);
                row.addProperty("learned", String.valueOf(done));
                row.addProperty("not_learned", String.valueOf(steps.size() - done));
                list.add(row);
            }
            return list;
        });
        server.route("org/leader/classstudentedit", ask -> {
            JsonObject u = store.find("users", "customer_id", ask.need("order_id"));
            if (u == null) throw Ask.refuse("01", "学员不存在");
            u.addProperty("student_name", ask.need("student_name"));
            u.addProperty("student_age", ask.need("student_age"));
            return null;
        });
        server.route("org/leader/orgstudentlist", ask -> {
            JsonArray students = classOf(store, ask.need("class_id")).getAsJsonArray("students");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("leader_id") && !u.get("leader_id").isJsonNull()) continue;
                JsonObject row = new JsonObject();
                row.add("customer_id", u.get("customer_id"));
                row.add("customer_photo", u.get("customer_photo"));
                row.add("student_name", u.has("student_name") ? u.get("student_name") : u.get("customer_name"));
                row.add("student_phone", u.get("customer_phone"));
                row.addProperty("is_student", students.contains(u.get("customer_id")) ? "1" : "0");
                list.add(row);
            }
            return list;
        });
        server.route("org/leader/classorder", ask -> {
            JsonArray students = classOf(store, ask.need("class_id")).getAsJsonArray("students");
            for (String s : ask.need("student_ids").split(",")) {
                if (store.find("users", "customer_id", s.trim()) == null) throw Ask.refuse("01", "学员不存在");
                if (!students.contains(new JsonPrimitive(s.trim()))) students.add(s.trim());
            }
            return null;
        });

        // ---- the office: the students' homework and its review ----
        server.route("org/homework/studenthomeworkstat", ask -> {
            JsonArray list = new JsonArray();
            for (JsonElement s : classOf(store, ask.need("class_id")).getAsJsonArray("students")) {
                JsonObject u = store.find("users", "customer_id", s.getAsString());
                if (u == null) continue;
                int finished = 0, pending = 0;
                for (JsonObject h : store.where("homeworks", "customer_id", s.getAsString())) {
                    String status = h.get("status").getAsString();
                    if ("4".equals(status)) finished++;
                    else if (!"0".equals(status)) pending++;
                }
                JsonObject row = pick(u, "customer_id", "customer_name", "customer_photo");
                row.addProperty("finished_num", String.valueOf(finished));
                row.addProperty("pending_num", String.valueOf(pending));
                list.add(row);
            }
            return ask.page(list);
        });
        server.route("org/homework/studenthomeworklist", ask -> {
            String student = ask.str("student_cust_id") != null ? ask.str("student_cust_id") : ask.need("customer_id");
            JsonArray list = new JsonArray();
            // status "4": the reviewed ones; "3" (or none): those waiting for a review
            boolean reviewed = "4".equals(ask.str("status"));
            for (JsonObject h : store.where("homeworks", "customer_id", student)) {
                String status = h.get("status").getAsString();
                if ("0".equals(status) || reviewed != "4".equals(status)) continue;
                JsonObject row = pick(h, "hc_id", "customer_id", "course_id", "step_id");
                JsonObject step = store.find("steps", "step_id", h.get("step_id").getAsString());
                JsonObject course = store.find("courses", "course_id", h.get("course_id").getAsString());
                row.add("step_type", step == null ? null : step.get("step_type"));
                row.add("period_name", step == null ? null : step.get("step_name"));
                row.add("course_name", course == null ? null : course.get("course_name"));
                row.add("period_pic", course == null ? null : course.get("course_square_pic"));
                row.addProperty("customer_submit_date", h.has("submit_date") ? h.get("submit_date").getAsString() : "");
                // "<property>:<level>", as the app sends and reads it
                JsonArray props = h.getAsJsonArray("steppropertylist");
                row.addProperty("step_properties_scores", props.size() > 0 ? props.get(0).getAsJsonObject().get("codename").getAsString()
                        + ":" + props.get(0).getAsJsonObject().get("hotspot").getAsString() : "");
                list.add(row);
            }
            return ask.page(list);
        });
        // ---- a step's homework records: the member's own and the other children's ----
        server.route("course/gethistoryhomework", ask -> {
            String member = id(ask.member());
            JsonArray records = new JsonArray();
            for (JsonObject h : store.where("homeworks", "customer_id", member)) {
                if (!h.get("step_id").getAsString().equals(ask.need("step_id")) || "0".equals(h.get("status").getAsString())) continue;
                JsonObject r = pick(h, "status", "list", "steppropertylist", "teacher_desc", "teacher_file_path", "teacher_name");
                r.addProperty("customer_submit_date", h.has("submit_date") ? h.get("submit_date").getAsString() : "");
                r.addProperty("merge_file", "");
                records.add(r);
            }
            return records;
        });
        server.route("course/getotherhomework", ask -> {
            String member = id(ask.member());
            JsonArray others = new JsonArray();
            for (JsonObject h : store.where("homeworks", "step_id", ask.need("step_id"))) {
                String who = h.get("customer_id").getAsString();
                if (who.equals(member) || "0".equals(h.get("status").getAsString())) continue;
                JsonObject u = store.find("users", "customer_id", who);
                JsonArray items = h.getAsJsonArray("list");
                JsonObject r = pick(u, "customer_name", "customer_photo");
                r.addProperty("customer_age", ageOf(u));
                r.add("merge_file", items.size() > 0 ? items.get(0).getAsJsonObject().get("path") : null);
                JsonArray props = h.getAsJsonArray("steppropertylist");
                r.add("step_properties_scores", props.size() > 0 ? props.get(0).getAsJsonObject().get("hotspot") : null);
                others.add(r);
            }
            return others;
        });
        // ---- my homework list (Me tab): filter by course and period ----
        // the courses with homework steps (the app names no member here)
        server.route("course/homeworkcourselist", ask -> {
            JsonArray courses = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject step : store.where("steps", "submit_homework", "1")) {
                String course = step.get("course_id").getAsString();
                JsonObject c = store.find("courses", "course_id", course);
                if (c == null || seen.contains(course)) continue;
                seen.add(course);
                courses.add(pick(c, "course_id", "course_name"));
            }
            return courses;
        });
        server.route("course/gethomeworkperiodlist", ask -> {
            JsonArray periods = new JsonArray();
            for (JsonObject p : store.where("periods", "course_id", ask.need("course_id"))) {
                periods.add(pick(p, "period_id", "period_name"));
            }
            return periods;
        });
        server.route("course/getmycoursehomework", ask -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : store.where("homeworks", "customer_id", id(ask.member()))) {
                JsonObject step = store.find("steps", "step_id", h.get("step_id").getAsString());
                if (step == null || "0".equals(h.get("status").getAsString())) continue;
                if (ask.str("course_id") != null && !ask.str("course_id").isEmpty()
                        && !ask.str("course_id").equals(step.get("course_id").getAsString())) continue;
                if (ask.str("period_id") != null && !ask.str("period_id").isEmpty()
                        && !ask.str("period_id").equals(step.get("period_id").getAsString())) continue;
                JsonObject row = pick(step, "course_id", "course_name", "lesson_id", "period_id", "period_name", "step_id",
                        "step_name", "step_pic", "step_properties", "step_type", "submit_homework");
                row.add("status", h.get("status"));
                row.addProperty("score_count", h.getAsJsonArray("steppropertylist").size() > 0
                        ? h.getAsJsonArray("steppropertylist").get(0).getAsJsonObject().get("hotspot").getAsString() : "0");
                for (String f : new String[]{"teacher_desc", "teacher_file_path", "teacher_name"}) row.add(f, h.get(f));
                row.addProperty("upload_date", h.has("submit_date") ? h.get("submit_date").getAsString() : "");
                list.add(row);
            }
            JsonObject page = ask.page(list);
            page.addProperty("page_id", ask.num("page_id", 1));
            return page;
        });
        server.route("teacher/updatehomeworkcommentv2", ask -> {
            JsonObject h = store.find("homeworks", "hc_id", ask.need("hc_id"));
            if (h == null) throw Ask.refuse("01", "作业不存在");
            String desc = ask.str("teacher_desc") != null ? ask.str("teacher_desc") : ask.str("desc");
            String voice = ask.files.isEmpty() ? "" : upload(store, ask);
            JsonObject teacher = store.find("users", "leader_id", ask.str("teacher_id"));
            h.addProperty("status", "4"); // reviewed: the screens show the teacher's comment
            h.addProperty("teacher_desc", desc == null ? "" : desc);
            h.addProperty("teacher_file_path", voice);
            h.addProperty("teahcer_submit_date", now());
            if (teacher != null) {
                h.add("teacher_name", teacher.get("customer_name"));
                h.add("teacher_pic", teacher.get("customer_photo"));
            }
            String scores = ask.str("step_properties_scores") != null ? ask.str("step_properties_scores") : ask.str("scores");
            if (scores != null) {
                JsonArray props = new JsonArray();
                JsonObject prop = new JsonObject();
                prop.addProperty("codename", "score");
                // "50:3" is the property 50 graded 3 (apples); the level is what the screens read
                prop.addProperty("hotspot", scores.substring(scores.indexOf(':') + 1));
                props.add(prop);
                h.add("steppropertylist", props);
            }
            return null;
        });
    }

    private static String id(JsonObject user) {
        return user.get("customer_id").getAsString();
    }

    /** the age that the office gave the student, else the child's age in years from the birthday (yyyyMMdd) */
    static String ageOf(JsonObject user) {
        if (user.has("student_age")) return user.get("student_age").getAsString();
        if (!user.has("customer_birthday")) return "";
        return String.valueOf(Period.between(LocalDate.parse(user.get("customer_birthday").getAsString(),
                DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.get(f));
        return o;
    }

    private static JsonObject classOf(Store store, String classId) {
        JsonObject c = store.find("classes", "class_id", classId);
        if (c == null) throw Ask.refuse("01", "班级不存在");
        return c;
    }

    private static JsonObject taskOf(Store store, String taskId) {
        JsonObject t = store.find("tasks", "task_id", taskId);
        if (t == null) throw Ask.refuse("01", "任务不存在");
        return t;
    }

    private static JsonObject feedback(Store store, String feedbackId) {
        JsonObject f = store.find("feedbacks", "feedback_id", feedbackId);
        if (f == null) throw Ask.refuse("01", "记录不存在");
        return f;
    }

    private static JsonObject feedbackOf(Store store, JsonObject task, String member) {
        for (JsonObject f : store.where("feedbacks", "task_id", task.get("task_id").getAsString())) {
            if (member.equals(f.get("customer_id").getAsString())) return f;
        }
        return null;
    }

    private static JsonArray admirers(JsonObject feedback) {
        if (!feedback.has("admirers")) feedback.add("admirers", new JsonArray());
        return feedback.getAsJsonArray("admirers");
    }

    /** The leader id posted, or the logged-in member's. */
    private static String leaderOf(Store store, Ask ask) {
        String leader = ask.str("leader_id");
        if (leader == null || leader.isEmpty()) {
            JsonElement l = ask.member().get("leader_id");
            if (l == null || l.isJsonNull()) throw Ask.refuse("01", "不是老师");
            leader = l.getAsString();
        }
        return leader;
    }

    /** A class's published tasks in their order, each with the member's completion id ("0": none). */
    private static JsonArray tasks(Store store, String classId, String member) {
        List<JsonObject> list = new ArrayList<>(store.where("tasks", "class_id", classId));
        list.sort((a, b) -> Integer.compare(index(a), index(b)));
        JsonArray rows = new JsonArray();
        for (JsonObject t : list) {
            JsonObject row = pick(t, "task_id", "class_id", "leader_id", "task_name", "task_desc", "task_type",
                    "task_attrobj", "publish_status");
            row.addProperty("index", String.valueOf(index(t)));
            JsonObject mine = member == null ? null : feedbackOf(store, t, member);
            row.addProperty("feedback_id", mine == null ? "0" : mine.get("feedback_id").getAsString());
            rows.add(row);
        }
        return rows;
    }

    private static int index(JsonObject task) {
        return task.has("index") ? task.get("index").getAsInt() : 0;
    }

    /** A class's messages, newest first. */
    private static JsonArray messages(Store store, String classId) {
        List<JsonObject> list = new ArrayList<>(store.where("messages", "class_id", classId));
        list.sort((a, b) -> b.get("send_date").getAsString().compareTo(a.get("send_date").getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonObject m : list) {
            rows.add(pick(m, "message_id", "class_id", "leader_id", "leader_name", "leader_photo", "message_name", "send_date"));
        }
        return rows;
    }

    /** The first uploaded file, kept; its address. */
    private static String upload(Store store, Ask ask) {
        for (Map.Entry<String, Object[]> f : ask.files.entrySet()) {
            try {
                return ask.fileUrl(store.saveUpload((String) f.getValue()[0], (byte[]) f.getValue()[1]));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        throw Ask.refuse("01", "没有上传文件");
    }

    /** Likes or takes back the like of a completion by the member posting. */
    private static JsonElement like(Store store, Ask ask, boolean like) {
        JsonObject f = feedback(store, ask.need("product_detail_id"));
        String member = ask.str("customer_id") == null ? "" : ask.str("customer_id");
        JsonArray admirers = admirers(f);
        JsonPrimitive me = new JsonPrimitive(member);
        if (like && !admirers.contains(me)) admirers.add(me);
        if (!like) admirers.remove(me);
        f.addProperty("admiration_count", String.valueOf(admirers.size()));
        return null;
    }
}
