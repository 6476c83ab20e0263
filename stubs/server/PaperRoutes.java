package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in routes of the newspapers and their comments (readingpaper, systemutil/readingpaper), the
 * dictionary (flip), and the found page's events (activity) and pickup sites (site). Favourites,
 * likes, sign-ups, default sites and a member's own word pictures and voices are kept for this run
 * only, in the tables (data files, empty at the start) "favourites", "admirations", "signups", "defaultsites" and "customized".
 */
public class PaperRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        papers(server, store);
        comments(server, store);
        dictionary(server, store);
        events(server, store);
        sites(server, store);
    }

    private void papers(StandInServer server, Store store) {
        server.route("readingpaper/paperrecommend", ask -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : store.where("papers", "paper_belong", "1")) list.add(paperItem(store, ask, p));
            return list;
        });
        server.route("readingpaper/paperclassinfo", ask -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("paperclasses")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                // the papers its list shows: the newspapers (paper_belong "1") of the type
                int count = 0;
                for (JsonObject p : store.where("papers", "paper_type", c.get("paper_type").getAsString())) {
                    if ("1".equals(text(p, "paper_belong"))) count++;
                }
                c.addProperty("paper_type_count", String.valueOf(count));
                list.add(c);
            }
            return list;
        });
        server.route("readingpaper/paperlist", ask -> {
            JsonArray found = new JsonArray();
            String belong = ask.str("paper_belong");
            String type = ask.str("paper_type");
            String column = ask.str("specol_id");
            for (JsonElement e : store.list("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (belong != null && !belong.equals(text(p, "paper_belong"))) continue;
                if (column != null && !column.isEmpty() && !column.equals(text(p, "specol_id"))) continue;
                if (type != null && !type.isEmpty() && !type.equals(text(p, "paper_type"))) continue;
                found.add(paperItem(store, ask, p));
            }
            return paperPage(ask, found);
        });
        server.route("readingpaper/storequery", ask -> {
            String member = ask.member().get("customer_id").getAsString();
            JsonArray found = new JsonArray();
            for (JsonObject s : store.where("favourites", "customer_id", member)) {
                JsonObject p = store.find("papers", "paper_id", text(s, "paper_id"));
                if (p != null) found.add(paperItem(store, ask, p));
            }
            return paperPage(ask, found);
        });
        server.route("readingpaper/paperdetail", ask -> {
            JsonObject p = paper(store, ask.need("paper_id"));
            p.addProperty("paper_review_times", String.valueOf(num(p, "paper_review_times") + 1));
            JsonObject d = Store.without(p, "paper_content", "paper_belong", "paper_type", "specol_id", "paper_list_pic");
            d.addProperty("paper_comment_count", String.valueOf(topComments(store, text(p, "paper_id")).size()));
            d.addProperty("paper_admiration_count", String.valueOf(store.where("admirations", "target_id", "p" + text(p, "paper_id")).size()));
            String member = memberId(store, ask);
            d.addProperty("paper_store_status", has(store, "favourites", "paper_id", text(p, "paper_id"), member) ? "1" : "0");
            d.addProperty("paper_admiration_status", has(store, "admirations", "target_id", "p" + text(p, "paper_id"), member) ? "1" : "0");
            JsonArray models = p.has("modelbean") ? p.getAsJsonArray("modelbean").deepCopy() : new JsonArray();
            if (models.size() == 0) {
                // one text module of the paper's content, its tags left out
                JsonObject m = new JsonObject();
                m.addProperty("paper_model_type", "2");
                m.addProperty("paper_model_name", text(p, "paper_title"));
                m.addProperty("paper_model_text", text(p, "paper_content").replaceAll("<[^>]*>", "").trim());
                models.add(m);
            }
            d.add("modelbean", models);
            return d;
        });
        String sys = "systemutil/readingpaper/";
        server.route(sys + "storeadd", ask -> {
            JsonObject m = ask.member();
            String id = text(paper(store, ask.need("product_detail_id")), "paper_id");
            if (!has(store, "favourites", "paper_id", id, text(m, "customer_id"))) {
                store.list("favourites").add(row("paper_id", id, text(m, "customer_id")));
            }
            // the paper screens read rlt_data (as text) before they show the change: the paper's id
            return new JsonPrimitive(id);
        });
        server.route(sys + "storedel", ask -> {
            remove(store, "favourites", "paper_id", ask.need("product_detail_id"), text(ask.member(), "customer_id"));
            return new JsonPrimitive(ask.need("product_detail_id"));
        });
        server.route(sys + "admire", ask -> admire(store, ask, "p" + text(paper(store, ask.need("product_detail_id")), "paper_id")));
        server.route(sys + "admiredel", ask -> unadmire(store, ask, "p" + ask.need("product_detail_id")));
        server.route(sys + "commentadmire", ask -> admire(store, ask, "c" + text(comment(store, ask.need("product_detail_id")), "comment_id")));
        server.route(sys + "commentadmiredel", ask -> unadmire(store, ask, "c" + ask.need("product_detail_id")));
    }

    private void comments(StandInServer server, Store store) {
        String sys = "systemutil/readingpaper/";
        server.route(sys + "commentlist", ask -> {
            String paperId = text(paper(store, ask.need("product_detail_id")), "paper_id");
            String member = memberId(store, ask);
            List<JsonObject> top = topComments(store, paperId);
            JsonArray all = new JsonArray();
            for (int i = 0; i < top.size(); i++) {
                JsonObject c = top.get(i).deepCopy();
                c.addProperty("floor", String.valueOf(i + 1));
                List<JsonObject> subs = store.where("comments", "parent_comment_id", text(c, "comment_id"));
                c.addProperty("sub_comment_count", subs.size());
                JsonArray firstSubs = new JsonArray();
                for (int j = 0; j < Math.min(3, subs.size()); j++) firstSubs.add(subs.get(j));
                c.add("commentBean", firstSubs);
                c.addProperty("comment_admiration_count", String.valueOf(store.where("admirations", "target_id", "c" + text(c, "comment_id")).size()));
                c.addProperty("comment_admiration_status", has(store, "admirations", "target_id", "c" + text(c, "comment_id"), member) ? "1" : "0");
                all.add(c);
            }
            // pos "2": the newest first; else by floor, from start_floor or from the comment comment_id
            JsonArray ordered = new JsonArray();
            boolean reverse = "2".equals(ask.str("pos"));
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (text(c, "comment_id").equals(ask.str("comment_id")) || text(c, "floor").equals(ask.str("start_floor"))) from = i;
            }
            if (reverse) {
                for (int i = ask.str("start_floor") != null ? from : all.size() - 1; i >= 0; i--) ordered.add(all.get(i));
            } else {
                for (int i = from; i < all.size(); i++) ordered.add(all.get(i));
            }
            JsonObject page = ask.page(ordered);
            page.add("commentList", page.remove("list"));
            page.addProperty("total", all.size());
            page.addProperty("page_id", Math.max(ask.num("page_id", 1), 1));
            return page;
        });
        server.route(sys + "subcommentlist", ask -> {
            JsonObject page = ask.page(Store.array(store.where("comments", "parent_comment_id", text(comment(store, ask.need("parent_comment_id")), "comment_id"))));
            page.add("commentList", page.remove("list"));
            return page;
        });
        server.route(sys + "commentadd", ask -> addComment(store, ask, ""));
        server.route(sys + "subcommentadd", ask -> addComment(store, ask, text(comment(store, ask.need("parent_comment_id")), "comment_id")));
        server.route(sys + "subcommentaddv2", ask -> addComment(store, ask, text(comment(store, ask.need("parent_comment_id")), "comment_id")));
        server.route(sys + "commentdel", ask -> deleteComment(store, ask));
        server.route(sys + "subcommentdel", ask -> deleteComment(store, ask));
    }

    private JsonElement addComment(Store store, Ask ask, String parentId) {
        JsonObject m = ask.member();
        String paperId = text(paper(store, ask.need("product_detail_id")), "paper_id");
        String text = ask.str("comment") == null ? "" : ask.str("comment").trim();
        String photo = upload(store, ask, "photo");
        String voice = upload(store, ask, "voice");
        if (text.isEmpty() && photo.isEmpty() && voice.isEmpty()) throw Ask.refuse("01", "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.nextId("comments", "comment_id"));
        c.addProperty("paper_id", paperId);
        c.addProperty("parent_comment_id", parentId);
        c.addProperty("customer_id", text(m, "customer_id"));
        c.addProperty("customer_name", text(m, "customer_name"));
        c.addProperty("customer_photo", text(m, "customer_photo"));
        c.addProperty("comment", text);
        c.addProperty("comment_photo", photo);
        c.addProperty("comment_voice", voice);
        c.addProperty("comment_date", now());
        store.list("comments").add(c);
        return c.get("comment_id");
    }

    private JsonElement deleteComment(Store store, Ask ask) {
        JsonObject c = comment(store, ask.need("comment_id"));
        if (!text(c, "customer_id").equals(text(ask.member(), "customer_id"))) throw Ask.refuse("01", "只能删除自己的评论");
        JsonArray all = store.list("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o != c && !text(o, "parent_comment_id").equals(text(c, "comment_id"))) continue;
            all.remove(i);
            // a new comment may take a deleted one's id: its likes go with it
            for (JsonObject a : store.where("admirations", "target_id", "c" + text(o, "comment_id"))) store.list("admirations").remove(a);
        }
        return null;
    }

    private void dictionary(StandInServer server, Store store) {
        server.route("flip/flipcatalog", ask -> {
            String member = memberId(store, ask);
            JsonArray catalogs = new JsonArray();
            int words = 0;
            for (JsonElement e : store.list("catalogs")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("catalog_id", text(c, "catalog_id"));
                item.addProperty("catalog_name", text(c, "catalog_name"));
                catalogs.add(item);
                words += store.where("words", "catalog_id", text(c, "catalog_id")).size();
            }
            JsonObject info = new JsonObject();
            JsonObject first = store.list("catalogs").size() > 0 ? store.list("catalogs").get(0).getAsJsonObject() : new JsonObject();
            info.addProperty("course_id", text(first, "course_id"));
            // nothing is sold here, so every catalogue is open; the app itself keeps a logged-out user to the first
            info.addProperty("lock_status", "0");
            info.addProperty("totalflipcount", String.valueOf(words));
            info.addProperty("myflipcount", String.valueOf(member == null ? store.list("customized").size() : store.where("customized", "customer_id", member).size()));
            info.add("flipCataloglist", catalogs);
            return info;
        });
        server.route("flip/flipword", ask -> {
            JsonObject page = ask.page(Store.array(store.where("words", "catalog_id", ask.need("catalog_id"))));
            JsonObject data = new JsonObject();
            data.add("flipWordList", page.get("list"));
            data.addProperty("total", page.get("total").getAsString());
            return data;
        });
        server.route("flip/flipworddetail", ask -> {
            JsonObject word = ask.str("word_id") != null ? store.find("words", "word_id", ask.str("word_id")) : null;
            if (word == null && ask.str("word_name") != null) {
                for (JsonElement e : store.list("words")) {
                    if (text(e.getAsJsonObject(), "word_name").equalsIgnoreCase(ask.str("word_name").trim())) word = e.getAsJsonObject();
                }
            }
            if (word == null) throw Ask.refuse("01", "没有找到这个单词");
            String member = memberId(store, ask);
            JsonArray cards = new JsonArray();
            // the word between its neighbours in its catalogue, wrapping round, as the app reloads at either end
            List<JsonObject> all = store.where("words", "catalog_id", text(word, "catalog_id"));
            int at = all.indexOf(word), n = all.size();
            for (JsonObject w : n == 1 ? all : List.of(all.get((at + n - 1) % n), word, all.get((at + 1) % n))) {
                JsonObject card = w.deepCopy();
                JsonObject own = own(store, member, text(w, "word_id"));
                card.addProperty("my_word_pic", own == null ? "" : text(own, "customized_pic"));
                card.addProperty("my_word_audio", own == null ? "" : text(own, "customized_audio"));
                card.addProperty("self_status", w == word ? "1" : "0");
                cards.add(card);
            }
            return cards;
        });
        server.route("flip/uploadcustomized", ask -> {
            String member = text(ask.member(), "customer_id");
            JsonObject w = store.find("words", "word_id", ask.need("word_id"));
            if (w == null) throw Ask.refuse("01", "没有找到这个单词");
            JsonObject own = own(store, member, text(w, "word_id"));
            if (own == null) {
                own = row("word_id", text(w, "word_id"), member);
                own.addProperty("customized_pic", "");
                own.addProperty("customized_audio", "");
                store.list("customized").add(own);
            }
            String pic = upload(store, ask, "customized_pic");
            String audio = upload(store, ask, "customized_audio");
            if (pic.isEmpty() && audio.isEmpty()) throw Ask.refuse("01", "请选择要上传的文件");
            if (!pic.isEmpty()) own.addProperty("customized_pic", pic);
            if (!audio.isEmpty()) own.addProperty("customized_audio", audio);
            if (ask.str("word_desc") != null) own.addProperty("word_desc", ask.str("word_desc"));
            JsonObject m = ask.member();
            own.addProperty("customer_name", text(m, "customer_name"));
            own.addProperty("customer_photo", text(m, "customer_photo"));
            own.addProperty("customer_age", ClassRoutes.ageOf(m));
            return Store.without(own, "customer_id", "word_id", "word_desc", "customer_name", "customer_photo", "customer_age");
        });
        server.route("flip/deletecustomized", ask -> {
            JsonObject own = own(store, memberId(store, ask), ask.need("word_id"));
            if (own == null) throw Ask.refuse("01", "没有自定义的内容");
            store.list("customized").remove(own);
            return null;
        });
        server.route("flip/othercustomized", ask -> {
            String member = memberId(store, ask);
            JsonArray list = new JsonArray();
            for (JsonObject o : store.where("customized", "word_id", ask.need("word_id"))) {
                if (text(o, "customer_id").equals(member) || text(o, "customized_audio").isEmpty()) continue;
                list.add(Store.without(o, "customer_id", "word_id", "customized_pic"));
            }
            return list;
        });
    }

    private void events(StandInServer server, Store store) {
        server.route("activity/activityquery", ask -> {
            String member = memberId(store, ask);
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("events")) {
                JsonObject a = e.getAsJsonObject();
                if (ask.str("activity_hotspot") != null && !ask.str("activity_hotspot").isEmpty()
                        && !ask.str("activity_hotspot").equals(text(a, "activity_hotspot"))) continue;
                found.add(event(store, a, member));
            }
            JsonObject page = ask.page(found);
            page.add("activitys", page.remove("list"));
            page.addProperty("page_id", Math.max(ask.num("page_id", 1), 1));
            return page;
        });
        server.route("activity/activitydetail", ask -> {
            JsonObject a = event(store, eventOf(store, ask.need("activity_id")), memberId(store, ask));
            a.addProperty("signup_num", String.valueOf(activeSignups(store, text(a, "activity_id"), null).size()));
            if (!a.has("limit_num")) a.addProperty("limit_num", "50");
            return a;
        });
        server.route("activity/commentlist", ask -> {
            JsonObject page = ask.page(Store.array(store.where("eventcomments", "activity_id", ask.need("activity_id"))));
            page.add("comments", page.remove("list"));
            return page;
        });
        server.route("activity/commentadd", ask -> {
            JsonObject m = ask.member();
            JsonObject a = eventOf(store, ask.need("activity_id"));
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", store.nextId("eventcomments", "comment_id"));
            c.addProperty("activity_id", text(a, "activity_id"));
            c.addProperty("customer_id", text(m, "customer_id"));
            c.addProperty("customer_name", text(m, "customer_name"));
            c.addProperty("customer_photo", text(m, "customer_photo"));
            c.addProperty("comment", ask.need("comment"));
            c.addProperty("comment_score", ask.str("comment_score") == null ? "5" : ask.str("comment_score"));
            c.addProperty("comment_status", "1");
            c.addProperty("comment_date", now());
            store.list("eventcomments").add(c);
            return null;
        });
        server.route("activity/storeadd", ask -> {
            String member = text(ask.member(), "customer_id");
            String id = text(eventOf(store, ask.need("activity_id")), "activity_id");
            if (!has(store, "favourites", "activity_id", id, member)) {
                JsonObject s = row("activity_id", id, member);
                s.addProperty("store_id", "s" + id);
                s.addProperty("store_date", now());
                store.list("favourites").add(s);
            }
            return null;
        });
        server.route("activity/storebatchdel", ask -> {
            String member = text(ask.member(), "customer_id");
            JsonElement ids = ask.params.get("activity_ids");
            if (ids == null || !ids.isJsonArray()) throw Ask.refuse("01", "缺少参数 activity_ids");
            for (JsonElement id : ids.getAsJsonArray()) remove(store, "favourites", "activity_id", id.getAsString(), member);
            return null;
        });
        server.route("activity/signupadd", ask -> {
            JsonObject m = ask.member();
            JsonObject a = eventOf(store, ask.need("activity_id"));
            if (!activeSignups(store, text(a, "activity_id"), text(m, "customer_id")).isEmpty()) throw Ask.refuse("01", "您已报名该活动");
            JsonObject s = row("activity_id", text(a, "activity_id"), text(m, "customer_id"));
            s.addProperty("signup_id", "9" + store.nextId("signups", "signup_id"));
            s.addProperty("signup_name", ask.str("signup_name") == null ? text(m, "customer_name") : ask.str("signup_name"));
            s.addProperty("signup_phone", ask.str("signup_phone") == null ? text(m, "customer_phone") : ask.str("signup_phone"));
            s.addProperty("signup_gender", ask.str("signup_gender") == null ? text(m, "customer_gender") : ask.str("signup_gender"));
            // a date as yyyy-MM-dd, as the sign-up's other dates (the account keeps its birthday as yyyyMMdd)
            String birth = ask.str("signup_birthdate") == null ? text(m, "customer_birthday") : ask.str("signup_birthdate");
            s.addProperty("signup_birthdate", birth.replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
            s.addProperty("signup_status", "1");
            s.addProperty("signup_date", now());
            store.list("signups").add(s);
            return s.get("signup_id");
        });
        server.route("activity/signupdetail", ask -> {
            JsonObject s = signup(store, ask);
            JsonObject d = eventOf(store, text(s, "activity_id")).deepCopy();
            for (String f : s.keySet()) d.add(f, s.get(f));
            return d;
        });
        server.route("activity/canclesignup", ask -> {
            JsonObject s = signup(store, ask);
            if (!"1".equals(text(s, "signup_status"))) throw Ask.refuse("01", "报名已取消");
            s.addProperty("signup_status", "0");
            return null;
        });
        server.route("activity/signupbatchdel", ask -> {
            JsonObject s = signup(store, ask);
            store.list("signups").remove(s);
            return null;
        });
    }

    private void sites(StandInServer server, Store store) {
        server.route("site/sitequery", ask -> {
            String member = memberId(store, ask);
            JsonObject def = member == null ? null : store.find("defaultsites", "customer_id", member);
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("sites")) {
                JsonObject s = e.getAsJsonObject();
                if (ask.str("site_type") != null && !ask.str("site_type").isEmpty() && !ask.str("site_type").equals(text(s, "site_type"))) continue;
                if (ask.str("site_area") != null && !text(s, "site_area").startsWith(ask.str("site_area"))) continue;
                if (ask.str("site_name") != null && !text(s, "site_name").toLowerCase().contains(ask.str("site_name").trim().toLowerCase())) continue;
                JsonObject item = site(s, ask);
                item.addProperty("default_site_status", def != null && text(def, "site_id").equals(text(s, "site_id")) ? "1" : "0");
                found.add(item);
            }
            JsonObject page = ask.page(found);
            page.add("sites", page.remove("list"));
            return page;
        });
        server.route("site/sitedetails", ask -> {
            String member = memberId(store, ask);
            JsonObject def = member == null ? null : store.find("defaultsites", "customer_id", member);
            String id = ask.str("site_id");
            if ((id == null || id.isEmpty()) && def != null) id = text(def, "site_id");
            JsonObject s = id == null ? null : store.find("sites", "site_id", id);
            if (s == null) throw Ask.refuse("01", "没有设置默认站点");
            JsonObject d = site(s, ask);
            JsonArray subs = s.has("sub_sites") ? s.getAsJsonArray("sub_sites").deepCopy() : new JsonArray();
            for (JsonElement sub : subs) {
                JsonObject o = sub.getAsJsonObject();
                o.addProperty("default_subsite_status", def != null && text(def, "sub_site_id").equals(text(o, "sub_site_id")) ? "1" : "0");
            }
            d.add("subSiteBean", subs);
            JsonObject m = member == null ? null : store.find("users", "customer_id", member);
            d.addProperty("child_name", def != null && !text(def, "child_name").isEmpty() ? text(def, "child_name") : m == null ? "" : text(m, "child_name"));
            return d;
        });
        server.route("site/defaultsite", ask -> {
            String member = text(ask.member(), "customer_id");
            JsonObject s = store.find("sites", "site_id", ask.need("default_takesite"));
            if (s == null) throw Ask.refuse("01", "站点不存在");
            if ("2".equals(text(s, "site_type")) && (ask.str("child_name") == null || ask.str("child_name").trim().isEmpty())) {
                throw Ask.refuse("01", "请填写孩子姓名");
            }
            JsonObject def = store.find("defaultsites", "customer_id", member);
            if (def == null) {
                def = row("site_id", "", member);
                store.list("defaultsites").add(def);
            }
            def.addProperty("site_id", text(s, "site_id"));
            def.addProperty("sub_site_id", ask.str("default_subtakesite") == null ? "" : ask.str("default_subtakesite"));
            def.addProperty("child_name", ask.str("child_name") == null ? "" : ask.str("child_name").trim());
            return null;
        });
    }

    // ---- helpers

    private static JsonObject paperPage(Ask ask, JsonArray found) {
        JsonObject page = ask.page(found);
        page.add("paperbean", page.remove("list"));
        page.addProperty("page_id", Math.max(ask.num("page_id", 1), 1));
        return page;
    }

    private static JsonObject paperItem(Store store, Ask ask, JsonObject p) {
        JsonObject item = Store.without(p, "paper_content", "modelbean");
        item.addProperty("paper_author_pic", text(p, "paper_author_photo"));
        // list rows carry the publish time to the millisecond, as the favourites list reads it
        if (text(p, "paper_publish_date").length() == 10) item.addProperty("paper_publish_date", text(p, "paper_publish_date") + " 00:00:00.000");
        item.addProperty("paper_comment_count", String.valueOf(topComments(store, text(p, "paper_id")).size()));
        item.addProperty("paper_store_count", String.valueOf(store.where("favourites", "paper_id", text(p, "paper_id")).size()));
        item.addProperty("paper_desc", text(p, "paper_content").replaceAll("<[^>]*>", "").trim());
        JsonObject c = store.find("paperclasses", "paper_type", text(p, "paper_type"));
        item.addProperty("paper_type_name", c == null ? "" : text(c, "paper_type_name"));
        return item;
    }

    private static List<JsonObject> topComments(Store store, String paperId) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : store.where("comments", "paper_id", paperId)) {
            if (text(c, "parent_comment_id").isEmpty()) top.add(c);
        }
        return top;
    }

    private static JsonObject paper(Store store, String id) {
        JsonObject p = store.find("papers", "paper_id", id);
        if (p == null) throw Ask.refuse("01", "报刊不存在");
        return p;
    }

    private static JsonObject comment(Store store, String id) {
        JsonObject c = store.find("comments", "comment_id", id);
        if (c == null) throw Ask.refuse("01", "评论不存在");
        return c;
    }

    private static JsonObject eventOf(Store store, String id) {
        JsonObject a = store.find("events", "activity_id", id);
        if (a == null) throw Ask.refuse("01", "活动不存在");
        return a;
    }

    private static JsonObject event(Store store, JsonObject a, String member) {
        JsonObject item = a.deepCopy();
        String id = text(a, "activity_id");
        item.addProperty("store_status", has(store, "favourites", "activity_id", id, member) ? "1" : "0");
        List<JsonObject> mine = member == null ? new ArrayList<>() : activeSignups(store, id, member);
        item.addProperty("signup_status", mine.isEmpty() ? "0" : "1");
        if (!mine.isEmpty()) {
            for (String f : new String[]{"signup_id", "signup_name", "signup_phone", "signup_date"}) item.add(f, mine.get(0).get(f));
        }
        return item;
    }

    private static List<JsonObject> activeSignups(Store store, String activityId, String member) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.where("signups", "activity_id", activityId)) {
            if ("1".equals(text(s, "signup_status")) && (member == null || member.equals(text(s, "customer_id")))) found.add(s);
        }
        return found;
    }

    private static JsonObject signup(Store store, Ask ask) {
        JsonObject s = store.find("signups", "signup_id", ask.need("signup_id"));
        if (s == null || !text(s, "customer_id").equals(text(ask.member(), "customer_id"))) throw Ask.refuse("01", "报名不存在");
        return s;
    }

    private static JsonObject site(JsonObject s, Ask ask) {
        JsonObject item = s.deepCopy();
        String distance = "";
        try {
            double lat = Double.parseDouble(ask.str("user_latitude")), lon = Double.parseDouble(ask.str("user_longitude"));
            double dLat = Math.toRadians(Double.parseDouble(text(s, "site_latitude")) - lat);
            double dLon = Math.toRadians(Double.parseDouble(text(s, "site_longitude")) - lon) * Math.cos(Math.toRadians(lat));
            distance = String.format("%.1fkm", 6371 * Math.sqrt(dLat * dLat + dLon * dLon));
        } catch (RuntimeException ignored) {
            // no position posted
        }
        item.addProperty("site_distance", distance);
        return item;
    }

    /** The member's own picture and voice for the word; the app asks for them without its member, then the latest one. */
    private static JsonObject own(Store store, String member, String wordId) {
        JsonObject found = null;
        for (JsonObject o : store.where("customized", "word_id", wordId)) {
            if (member == null || member.equals(text(o, "customer_id"))) found = o;
        }
        return found;
    }

    private static JsonElement admire(Store store, Ask ask, String target) {
        String member = text(ask.member(), "customer_id");
        if (!has(store, "admirations", "target_id", target, member)) store.list("admirations").add(row("target_id", target, member));
        return new JsonPrimitive(String.valueOf(store.where("admirations", "target_id", target).size()));
    }

    private static JsonElement unadmire(Store store, Ask ask, String target) {
        remove(store, "admirations", "target_id", target, text(ask.member(), "customer_id"));
        return new JsonPrimitive(String.valueOf(store.where("admirations", "target_id", target).size()));
    }

    private static JsonObject row(String field, String value, String member) {
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        o.addProperty("customer_id", member);
        return o;
    }

    private static boolean has(Store store, String table, String field, String value, String member) {
        if (member == null) return false;
        for (JsonObject o : store.where(table, field, value)) {
            if (member.equals(text(o, "customer_id"))) return true;
        }
        return false;
    }

    private static void remove(Store store, String table, String field, String value, String member) {
        JsonArray all = store.list(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (value.equals(text(o, field)) && member.equals(text(o, "customer_id"))) all.remove(i);
        }
    }

    /** The posted member's id, or null when the app asks without a login. */
    private static String memberId(Store store, Ask ask) {
        try {
            return text(ask.member(), "customer_id");
        } catch (Ask.Refusal e) {
            return null;
        }
    }

    private static String upload(Store store, Ask ask, String field) {
        Object[] f = ask.files.get(field);
        if (f == null || ((byte[]) f[1]).length == 0) return "";
        try {
            return ask.fileUrl(store.saveUpload((String) f[0], (byte[]) f[1]));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
