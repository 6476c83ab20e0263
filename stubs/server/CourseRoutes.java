/*
 * Serves the app's course and column requests from the shared Store, building lists and details
 * from its courses, columns, lessons, periods, steps and coupons. Each course or column's open
 * state comes from courseStatus, which reads the member's orders. Placing, cancelling and address
 * updates change those same stored orders, so the lists and locks follow them at once.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Stand-in routes of the course catalogue and the columns (specol): course lists and details,
 * lessons, periods and steps with their trial locks, orders with their coupon check, the payment
 * ids and pre-payments, and the book-bag bills. The payment services can't be had: no order or bill
 * is ever paid here, so an ordered paid course stays unpaid (order_status "0") until it is cancelled
 * or its time runs out; only the free courses and columns are open, and those ordered with a coupon
 * that covers the whole price (such an order is paid, order_status "1", at once).
 */
public class CourseRoutes implements Area {
    /** Seconds an unpaid order waits for its payment. */
    static final int ORDER_SECONDS = 1800;

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("course/courselist", ask -> {
            JsonArray found = new JsonArray();
            String name = ask.str("course_name");
            for (JsonElement e : store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (name != null && !c.get("course_name").getAsString().toLowerCase().contains(name.trim().toLowerCase())) continue;
                JsonObject item = Store.without(c, "packagelist");
                item.addProperty("course_order_status", courseStatus(store, ask, c));
                found.add(item);
            }
            return page(ask, found, "courseList");
        });
        server.route("course/coursedetail", ask -> course(store, ask.need("course_id")).deepCopy());
        server.route("course/qrycourseorder", ask -> {
            JsonObject c = course(store, ask.need("course_id"));
            return orderState(store, ask, c, "course");
        });
        server.route("course/courseorder", ask -> {
            JsonObject c = course(store, ask.need("course_id"));
            if (free(c, "course_price")) return new JsonPrimitive("3");
            JsonObject pack = null;
            for (JsonElement p : c.getAsJsonArray("packagelist")) {
                if (p.getAsJsonObject().get("package_id").getAsString().equals(ask.str("package_id"))) pack = p.getAsJsonObject();
            }
            if (pack == null) throw Ask.refuse("01", "请选择课程套餐");
            return placed(newOrder(store, ask, "course", c.get("course_id").getAsString(),
                    pack.get("package_price").getAsString(), pack));
        });
        server.route("course/cancleorder", ask -> cancel(store, ask, "course", ask.need("course_id")));
        server.route("course/updatedelivery", ask -> {
            // the pending order of the course, or of the column of that id
            JsonObject o = openOrder(store, ask, "course", ask.need("course_id"));
            if (o == null) o = openOrder(store, ask, "specol", ask.need("course_id"));
            if (o == null) throw Ask.refuse("01", "订单不存在");
            for (String f : new String[]{"delivery_name", "delivery_phone", "delivery_post", "delivery_address",
                    "province_code", "city_code", "district_code", "code_area"}) {
                if (ask.str(f) != null) o.addProperty(f, ask.str(f));
            }
            return null;
        });
        server.route("course/lessonlist", ask -> lessons(store, ask, false));
        server.route("course/triallessonlist", ask -> lessons(store, ask, true));
        server.route("course/periodlist", ask -> periods(store, ask, false));
        server.route("course/trialperiodlist", ask -> periods(store, ask, true));
        server.route("course/steplist", ask -> steps(store, ask, ask.need("period_id"), false));
        server.route("course/trialsteplist", ask -> steps(store, ask, ask.need("period_id"), true));
        // one step (a step push message), as the step list of its period gives it
        server.route("course/getsinglestep", ask -> {
            JsonObject step = store.find("steps", "step_id", ask.need("step_id"));
            if (step == null) throw Ask.refuse("01", "步骤不存在");
            for (JsonElement s : steps(store, ask, step.get("period_id").getAsString(), false)) {
                if (s.getAsJsonObject().get("step_id").equals(step.get("step_id"))) return s;
            }
            return null;
        });
        // one period (a class's course task), as its course's period list gives it
        server.route("course/getsingleperiod", ask -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement p : periods(store, ask, false).getAsJsonArray("list")) {
                if (p.getAsJsonObject().get("period_id").getAsString().equals(ask.need("period_id"))) list.add(p);
            }
            data.add("list", list);
            return data;
        });
        // a scanned course code, or coupon link (its course is the coupon's): the course to open
        server.route("course/courseorderforscan", ask -> {
            String id = ask.str("course_id");
            if (id == null || id.isEmpty()) {
                JsonObject coupon = store.find("coupons", "coupon_code", ask.str("coupon_code_str"));
                if (coupon == null || !"course".equals(coupon.get("product_type").getAsString())) throw Ask.refuse("01", "二维码无效");
                id = coupon.get("product_detail_id").getAsString();
            }
            JsonObject c = course(store, id);
            if (!free(c, "course_price") && couponFor(store, ask.str("coupon_code_str"), "course", c) == null) {
                throw Ask.refuse("01", "二维码无效");
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"course_id", "course_name", "show_lesson"}) data.add(f, c.get(f));
            return data;
        });
        // a scanned book's bar code (data/books.json): the course, lesson, period or step it is for
        server.route("course/getcoursebookforscan", ask -> {
            JsonObject book = store.find("books", "book_code", ask.need("book_code"));
            if (book == null) throw Ask.refuse("01", "未找到该书对应的课程");
            JsonObject c = course(store, book.get("course_id").getAsString());
            JsonObject data = book.deepCopy();
            data.add("course_name", c.get("course_name"));
            data.add("show_lesson", c.get("show_lesson"));
            JsonObject period = store.find("periods", "period_id", book.get("period_id").getAsString());
            data.add("period_name", period == null ? null : period.get("period_name"));
            JsonObject step = store.find("steps", "step_id", book.get("step_id").getAsString());
            data.add("step_type", step == null ? null : step.get("step_type"));
            return data;
        });
        // the member's open courses with their first period: for a member, the free ones and those ordered
        server.route("V3/course/myLessonRecommend", ask -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                String status = courseStatus(store, ask, c);
                if ("-1".equals(status)) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[]{"course_id", "course_name", "course_square_pic", "show_lesson"}) item.add(f, c.get(f));
                item.addProperty("course_order_status", status);
                item.addProperty("course_status", "0");
                item.addProperty("percent", percent(store, ask.str("customer_id"), c.get("course_id").getAsString()));
                List<JsonObject> periods = store.where("periods", "course_id", c.get("course_id").getAsString());
                item.add("period_name", periods.isEmpty() ? null : periods.get(0).get("period_name"));
                mine.add(item);
            }
            JsonObject data = ask.page(mine);
            data.addProperty("total", mine.size());
            return data;
        });
        // the showcase of shared homework, and one shared homework with its lesson
        server.route("course/getcoursehomeworksharerelist", ask -> {
            JsonObject data = ask.page(store.list("shares"));
            data.addProperty("page_id", String.valueOf(ask.num("page_id", 1)));
            data.addProperty("total", String.valueOf(store.list("shares").size()));
            return data;
        });
        server.route("course/getcoursehomeworksharedetail", ask -> {
            JsonObject share = store.find("shares", "share_id", ask.need("share_id"));
            if (share == null) throw Ask.refuse("01", "作业不存在");
            JsonObject course = course(store, share.get("course_id").getAsString());
            JsonObject lesson = store.find("lessons", "lesson_id", share.get("lesson_id").getAsString());
            JsonObject period = store.find("periods", "period_id", share.get("period_id").getAsString());
            JsonObject data = share.deepCopy();
            data.add("course_name", course.get("course_name"));
            data.add("course_detail_pic", course.get("course_detail_pic"));
            data.add("lesson_name", lesson.get("lesson_name"));
            data.add("lesson_pic", lesson.get("lesson_pic"));
            data.add("period_name", period.get("period_name"));
            data.add("period_desc", period.get("period_desc"));
            data.addProperty("isdownload", "1");
            // the member's order of the course (null when it isn't open to the member) and the period's lock
            boolean open = "1".equals(courseStatus(store, ask, course));
            data.add("courseOrderBean", open ? orderState(store, ask, course, "course") : JsonNull.INSTANCE);
            data.addProperty("period_lock", open || "1".equals(period.get("is_trial").getAsString()) ? "0" : "1");
            share.addProperty("review_times", String.valueOf(share.get("review_times").getAsInt() + 1));
            return data;
        });
        server.route("couponcode/isvalidforcourse", ask -> coupon(store, ask, "course"));
        server.route("couponcode/isvalidforspecol", ask -> coupon(store, ask, "specol"));
        // the payment id of an unpaid order
        server.route("servicepay/servicepay", ask -> {
            JsonObject o = store.find("orders", "order_id", ask.need("service_id"));
            if (o == null || !"0".equals(o.get("order_status").getAsString())) throw Ask.refuse("01", "订单已失效");
            JsonObject pay = new JsonObject();
            pay.add("customer_id", o.get("customer_id"));
            pay.addProperty("pay_id", "P" + o.get("order_id").getAsString());
            pay.addProperty("pay_reason", o.get("product_name").getAsString());
            pay.addProperty("activityname", o.get("product_name").getAsString());
            pay.add("pay_value", o.get("pay_value"));
            return pay;
        });
        // what the WeChat Pay or Alipay client needs to start; the payment itself never completes
        server.route("pay/prepay", ask -> {
            String payId = ask.need("pay_id");
            ask.member();
            JsonObject pre = new JsonObject();
            // For pay channel "2" the fields take the shape of a WeChat Pay app request, but here
            // app_id and mch_id are fixed and sign comes from the pay id alone. WeChat Pay itself
            // issues prepay_id from its own order call and checks a signature made with the
            // merchant's key, so these values are not ones it would have issued.
            if ("2".equals(ask.str("pay_channel"))) {
                pre.addProperty("app_id", "standin");
                pre.addProperty("mch_id", "standin");
                pre.addProperty("noncestr", Store.hash(payId).substring(0, 16));
                pre.addProperty("prepay_id", payId);
                pre.addProperty("sign", Store.hash(payId + "standin"));
                pre.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            } else {
                // Alipay's app payment takes a signed order string made by the merchant's server,
                // whereas this body is only the pay id with no signature.
                pre.addProperty("body", "pay_id=" + payId);
                pre.addProperty("pay_id", payId);
                pre.addProperty("pay_channel", ask.str("pay_channel"));
            }
            return pre;
        });
        server.route("pay/paystatus", ask -> {
            JsonObject status = new JsonObject();
            status.addProperty("pay_id", ask.need("pay_id"));
            // In this stub pay_status is "0" for every pay id, so polling never reports a payment,
            // unlike a real payment service, which reports it once the member has paid.
            status.addProperty("pay_status", "0");
            // nothing was paid: the member's state stays as it is
            status.add("customer_status", ask.member().get("customer_status"));
            return status;
        });

        server.route("specol/specollist", ask -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("columns")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("specol_order_status", courseStatus(store, ask, e.getAsJsonObject()));
                found.add(item);
            }
            return page(ask, found, "specollist");
        });
        // my columns: the free ones and those ordered
        server.route("specol/myspecollist", ask -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("columns")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String status = courseStatus(store, ask, e.getAsJsonObject());
                if ("-1".equals(status)) continue;
                item.addProperty("specol_order_status", status);
                mine.add(item);
            }
            return page(ask, mine, "specollist");
        });
        server.route("specol/specoldetail", ask -> column(store, ask.need("specol_id")).deepCopy());
        server.route("specol/qryspecolorder", ask -> orderState(store, ask, column(store, ask.need("specol_id")), "specol"));
        server.route("specol/specolorder", ask -> {
            JsonObject c = column(store, ask.need("specol_id"));
            if (free(c, "specol_price")) return new JsonPrimitive("3");
            return placed(newOrder(store, ask, "specol", c.get("specol_id").getAsString(),
                    c.get("specol_price").getAsString(), null));
        });
        // the paper types of the column's papers, one tab each
        server.route("specol/getspetypelist", ask -> {
            String id = column(store, ask.need("specol_id")).get("specol_id").getAsString();
            JsonArray types = new JsonArray();
            for (JsonElement e : store.list("paperclasses")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonObject p : store.where("papers", "specol_id", id)) {
                    if (p.get("paper_type").getAsString().equals(t.get("paper_type").getAsString())) {
                        JsonObject type = new JsonObject();
                        type.add("codename", t.get("paper_type_name"));
                        type.add("codevalue", t.get("paper_type"));
                        types.add(type);
                        break;
                    }
                }
            }
            return types;
        });
        server.route("specol/cancleorder", ask -> cancel(store, ask, "specol", ask.need("specol_id")));

        // the book-bag bills of the member: frozen ones are unlocked by paying them
        server.route("lock/billlist", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonObject data = new JsonObject();
            JsonArray bills = new JsonArray();
            for (JsonObject b : store.where("bills", "customer_id", member)) {
                if (ask.str("bill_status") != null && !ask.str("bill_status").equals(b.get("bill_status").getAsString())) continue;
                if (ask.str("bill_type") != null && !ask.str("bill_type").equals(b.get("bill_type").getAsString())) continue;
                bills.add(b);
            }
            data.add("bills", bills);
            data.addProperty("total", String.valueOf(bills.size()));
            JsonObject coupons = new JsonObject();
            coupons.addProperty("delay_coupon", "0");
            coupons.addProperty("delay_couponvalid", "0");
            data.add("delayCouponLessBean", coupons);
            return data;
        });
        // unlocking the member's frozen bills: what they owe, less the bills paid with a delay coupon
        server.route("lock/unlocksubmit", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            List<String> coupons = java.util.Arrays.asList(String.valueOf(ask.str("couponbill_ids")).split(","));
            JsonArray bills = new JsonArray();
            long value = 0;
            for (JsonObject bill : store.where("bills", "customer_id", member)) {
                if (!"0".equals(bill.get("bill_status").getAsString())) continue;
                bills.add(bill);
                if (!coupons.contains(bill.get("bill_id").getAsString())) value += Long.parseLong(bill.get("bill_value").getAsString());
            }
            if (bills.size() == 0) throw Ask.refuse("01", "没有冻结的账单");
            JsonObject pay = new JsonObject();
            pay.addProperty("customer_id", member);
            pay.addProperty("pay_id", "B" + member + "-" + bills.size());
            pay.addProperty("pay_reason", "解冻账单");
            pay.addProperty("pay_status", "0");
            pay.addProperty("pay_type", "1");
            pay.addProperty("pay_value", String.valueOf(value));
            JsonObject data = new JsonObject();
            data.add("bills", bills);
            data.add("pay", pay);
            data.addProperty("usedcouponcount", String.valueOf(ask.str("couponbill_ids") == null || ask.str("couponbill_ids").isEmpty() ? 0 : coupons.size()));
            return data;
        });
    }

    static JsonObject course(Store store, String id) {
        JsonObject c = store.find("courses", "course_id", id);
        if (c == null) throw Ask.refuse("01", "课程不存在");
        return c;
    }

    static JsonObject column(Store store, String id) {
        JsonObject c = store.find("columns", "specol_id", id);
        if (c == null) throw Ask.refuse("01", "专栏不存在");
        return c;
    }

    static boolean free(JsonObject product, String priceField) {
        JsonElement p = product.get(priceField);
        return p == null || p.getAsString().trim().isEmpty() || Double.parseDouble(p.getAsString()) == 0;
    }

    /** {key: items of the page, total} by page_id (from 1) and count. */
    static JsonObject page(Ask ask, JsonArray all, String key) {
        JsonObject p = ask.page(all);
        JsonObject data = new JsonObject();
        data.add(key, p.get("list"));
        data.addProperty("total", String.valueOf(all.size()));
        return data;
    }

    /** "1": open (free, or ordered free with a coupon), "0": an unpaid order waits, "-1": nothing ordered (or no member). */
    static String courseStatus(Store store, Ask ask, JsonObject product) {
        boolean course = product.has("course_id");
        if (free(product, course ? "course_price" : "specol_price")) return "1";
        if (store.find("users", "customer_id", ask.str("customer_id")) == null) return "-1";
        String type = course ? "course" : "specol", id = product.get(course ? "course_id" : "specol_id").getAsString();
        if (order(store, ask, type, id, "1") != null) return "1";
        return openOrder(store, ask, type, id) == null ? "-1" : "0";
    }

    /** The member's order of the product that is still unpaid and not cancelled, or null. */
    static JsonObject openOrder(Store store, Ask ask, String type, String productId) {
        return order(store, ask, type, productId, "0");
    }

    /** The member's order of the product with that order_status ("0" unpaid, "1" paid), or null. */
    static JsonObject order(Store store, Ask ask, String type, String productId, String status) {
        String member = ask.member().get("customer_id").getAsString();
        for (JsonObject o : store.where("orders", "product_id", productId)) {
            if (type.equals(o.get("product_type").getAsString()) && member.equals(o.get("customer_id").getAsString())
                    && status.equals(o.get("order_status").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The answer of qrycourseorder / qryspecolorder: the state of the product for the member. */
    static JsonObject orderState(Store store, Ask ask, JsonObject product, String type) {
        boolean course = "course".equals(type);
        String id = product.get(course ? "course_id" : "specol_id").getAsString();
        boolean free = free(product, course ? "course_price" : "specol_price");
        JsonObject o = free ? null : openOrder(store, ask, type, id);
        if (o == null && !free) o = order(store, ask, type, id, "1");
        JsonObject data = o == null ? new JsonObject() : o.deepCopy();
        data.addProperty(course ? "course_id" : "specol_id", id);
        data.add(course ? "course_name" : "specol_name", product.get(course ? "course_name" : "specol_name"));
        if (course) data.add("show_lesson", product.get("show_lesson"));
        if (o == null) {
            // no order: its id is empty (LearningrecordActivity reads it before the status)
            data.addProperty("order_id", "");
            data.addProperty("order_status", free ? "1" : "-1");
        } else if ("0".equals(o.get("order_status").getAsString())) {
            long left = ORDER_SECONDS - (System.currentTimeMillis() - o.get("created").getAsLong()) / 1000;
            data.addProperty("left_second", String.valueOf(left));
        }
        return data;
    }

    /** The answer of an order: "3" (open now) for an order that a coupon made free, else the order's id. */
    static JsonPrimitive placed(JsonObject order) {
        return new JsonPrimitive("1".equals(order.get("order_status").getAsString()) ? "3" : order.get("order_id").getAsString());
    }

    /**
     * An order of the member, with the delivery address and the checked coupon it was posted with:
     * unpaid, or paid (order_status "1") when the coupon covers the whole price.
     */
    static JsonObject newOrder(Store store, Ask ask, String type, String productId, String price, JsonObject pack) {
        JsonObject member = ask.member();
        JsonObject product = "course".equals(type) ? course(store, productId) : column(store, productId);
        JsonObject o = openOrder(store, ask, type, productId);
        if (o != null) return o;
        long value = Long.parseLong(price.trim());
        JsonObject coupon = couponFor(store, ask.str("coupon_code_str"), type, product);
        long discount = coupon == null ? 0 : Long.parseLong(coupon.get("coupon_code_discount").getAsString());
        o = new JsonObject();
        String orderId = String.valueOf(90000 + store.list("orders").size() + 1);
        o.addProperty("order_id", orderId);
        o.addProperty("order_status", discount >= value ? "1" : "0");
        o.addProperty("product_type", type);
        o.addProperty("product_id", productId);
        o.add("product_name", product.get("course".equals(type) ? "course_name" : "specol_name"));
        o.add("customer_id", member.get("customer_id"));
        o.addProperty("created", System.currentTimeMillis());
        o.add("course_detail_pic", product.get("course".equals(type) ? "course_detail_pic" : "specol_detail_pic"));
        o.addProperty("package_name", pack == null ? product.get("specol_name").getAsString() : pack.get("package_name").getAsString());
        o.addProperty("package_price", price);
        o.addProperty("package_listprice", pack == null ? product.get("specol_list_price").getAsString() : pack.get("package_listprice").getAsString());
        o.addProperty("package_delivery_status", pack == null ? product.get("is_delivery").getAsString() : pack.get("package_delivery_status").getAsString());
        if (pack == null) {
            for (String f : new String[]{"specol_detail_pic", "specol_price", "specol_list_price", "is_delivery"}) o.add(f, product.get(f));
        }
        o.addProperty("coupon_code_discount", String.valueOf(discount));
        o.addProperty("pay_value", String.valueOf(Math.max(0, value - discount)));
        for (String f : new String[]{"delivery_name", "delivery_phone", "delivery_post", "delivery_address",
                "province_code", "city_code", "district_code", "code_area"}) {
            o.addProperty(f, ask.str(f) == null ? "" : ask.str(f));
        }
        store.list("orders").add(o);
        return o;
    }

    static JsonElement cancel(Store store, Ask ask, String type, String productId) {
        JsonObject o = openOrder(store, ask, type, productId);
        if (o == null) throw Ask.refuse("01", "订单不存在");
        o.addProperty("order_status", "4");
        ask.message = "订单已取消";
        return null;
    }

    /** The coupon with that code for the product, if it is valid; else null. */
    static JsonObject couponFor(Store store, String code, String type, JsonObject product) {
        if (code == null || code.trim().isEmpty()) return null;
        String id = product.get("course".equals(type) ? "course_id" : "specol_id").getAsString();
        List<JsonObject> found = store.where("coupons", "coupon_code", code.trim());
        for (JsonObject c : found) {
            if (type.equals(c.get("product_type").getAsString()) && id.equals(c.get("product_detail_id").getAsString())
                    && "1".equals(c.get("coupon_status").getAsString())) {
                return c;
            }
        }
        return null;
    }

    static JsonElement coupon(Store store, Ask ask, String type) {
        ask.member();
        String id = ask.need("product_detail_id");
        JsonObject product = "course".equals(type) ? course(store, id) : column(store, id);
        JsonObject c = couponFor(store, ask.str("coupon_code_str"), type, product);
        if (c == null) throw Ask.refuse("01", "优惠码无效");
        JsonObject data = new JsonObject();
        data.add("coupon_code_discount", c.get("coupon_code_discount"));
        return data;
    }

    /** The lessons of the course (the trial ones only, for a trial); their periods carry the locks. */
    static JsonObject lessons(Store store, Ask ask, boolean trial) {
        JsonObject c = course(store, ask.need("course_id"));
        JsonArray list = new JsonArray();
        for (JsonObject l : store.where("lessons", "course_id", c.get("course_id").getAsString())) {
            if (trial && !"1".equals(l.get("is_trial").getAsString())) continue;
            list.add(Store.without(l, "is_trial"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        // Lessons are not downloaded as a whole: the download service takes their periods.
        data.addProperty("isdownload", "0");
        data.addProperty("paper_id", "");
        return data;
    }

    /** The periods of the course (or of one lesson): locked, unless the course is open or the period is a trial one. */
    static JsonObject periods(Store store, Ask ask, boolean trial) {
        JsonObject c = course(store, ask.need("course_id"));
        boolean open = "1".equals(courseStatus(store, ask, c));
        String lesson = ask.str("lesson_id");
        JsonArray list = new JsonArray();
        for (JsonObject p : store.where("periods", "course_id", c.get("course_id").getAsString())) {
            if (lesson != null && !lesson.isEmpty() && !lesson.equals(p.get("lesson_id").getAsString())) continue;
            boolean isTrial = "1".equals(p.get("is_trial").getAsString());
            if (trial && !isTrial) continue;
            JsonObject item = Store.without(p, "is_trial", "course_id");
            item.add("courseid", c.get("course_id"));
            item.add("coursename", c.get("course_name"));
            item.addProperty("period_lock", open || isTrial ? "0" : "1");
            List<JsonObject> steps = store.where("steps", "period_id", p.get("period_id").getAsString());
            item.addProperty("period_percent", (steps.isEmpty() ? 0 : 100 * learned(store, ask.str("customer_id"), steps) / steps.size()) + "%");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("isdownload", "1");
        data.addProperty("myProcess", "0");
        data.addProperty("planProcess", "0");
        data.add("course_detail_pic", c.get("course_detail_pic"));
        data.add("course_desc_url", c.get("course_desc_url"));
        data.addProperty("paper_id", "");
        return data;
    }

    /** The steps of a period (step_status "1" those the member learned), refused while the period is locked for the member. */
    static JsonArray steps(Store store, Ask ask, String periodId, boolean trial) {
        JsonObject period = store.find("periods", "period_id", periodId);
        if (period == null) throw Ask.refuse("01", "课时不存在");
        boolean isTrial = "1".equals(period.get("is_trial").getAsString());
        boolean open = "1".equals(courseStatus(store, ask, course(store, period.get("course_id").getAsString())));
        if (!isTrial && (trial || !open)) throw Ask.refuse("05", "请先购买课程");
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("steps", "period_id", period.get("period_id").getAsString())) {
            JsonObject step = Store.without(s, "is_trial");
            if (learned(store, ask.str("customer_id"), List.of(s)) == 1) step.addProperty("step_status", "1");
            list.add(step);
        }
        return list;
    }

    /** How many of the steps the member learned (course/stepcomplete, or a handed-in homework). */
    static int learned(Store store, String member, List<JsonObject> steps) {
        int n = 0;
        for (JsonObject s : steps) {
            if (store.where("learnedsteps", "step_id", s.get("step_id").getAsString()).stream()
                    .anyMatch(l -> l.get("customer_id").getAsString().equals(member))) n++;
        }
        return n;
    }

    /** The steps of the course, over all its periods. */
    static List<JsonObject> courseSteps(Store store, String courseId) {
        List<JsonObject> steps = new java.util.ArrayList<>();
        for (JsonObject p : store.where("periods", "course_id", courseId)) steps.addAll(store.where("steps", "period_id", p.get("period_id").getAsString()));
        return steps;
    }

    /** The member's learned steps of the course over its steps, with two decimals: "2.63%". */
    static String percent(Store store, String member, String courseId) {
        List<JsonObject> steps = courseSteps(store, courseId);
        return String.format(java.util.Locale.ROOT, "%.2f%%", steps.isEmpty() ? 0.0 : 100.0 * learned(store, member, steps) / steps.size());
    }
}
