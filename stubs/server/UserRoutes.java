package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in routes of the login screens and the account: user/*. Accounts are data/users.json; each
 * keeps customer_password = hash(password), as the app registers it, and a login posts
 * password = hash(hash(password) + timestamp).
 */
public class UserRoutes implements Area {
    /** Profile fields that user/changedata may change. */
    static final List<String> PROFILE = Arrays.asList("customer_name", "customer_gender", "customer_birthday",
            "customer_address", "customer_zipcode", "customer_area", "child_name", "delivery_name",
            "delivery_phone", "code_area", "province_code", "city_code", "district_code", "default_takesite");

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("user/login", ask -> {
            String name = ask.need("login_name");
            JsonObject user = store.find("users", "customer_phone", name);
            if (user == null) user = store.find("users", "customer_account", name);
            if (user == null) throw Ask.refuse("10", "账号不存在");
            String expected = Store.hash(user.get("customer_password").getAsString() + ask.need("timestamp"));
            if (!expected.equals(ask.need("password"))) throw Ask.refuse("11", "密码错误");
            store.logIn(user.get("customer_id").getAsString(), ask);
            ask.message = "登录成功";
            return shown(user);
        });
        server.route("user/phonelogin", ask -> {
            JsonObject user = store.find("users", "customer_phone", ask.need("customer_phone"));
            if (user == null) throw Ask.refuse("10", "账号不存在");
            if (!store.checkSms(ask.need("customer_phone"), ask.str("check_code"))) throw Ask.refuse("12", "验证码错误");
            store.logIn(user.get("customer_id").getAsString(), ask);
            ask.message = "登录成功";
            return shown(user);
        });
        server.route("user/sendcode", ask -> {
            String phone = ask.need("customer_phone");
            boolean known = store.find("users", "customer_phone", phone) != null;
            String type = String.valueOf(ask.str("send_type"));
            // 1: register and 3: new phone need a free number; 4: SMS login needs an account
            if (known && (type.equals("1") || type.equals("3"))) throw Ask.refuse("13", "该手机号已注册");
            if (!known && type.equals("4")) throw Ask.refuse("10", "账号不存在");
            store.sendSms(phone);
            ask.message = "验证码已发送";
            return null;
        });
        server.route("user/checkcode", ask -> {
            if (!store.checkSms(ask.need("customer_phone"), ask.str("check_code"))) throw Ask.refuse("12", "验证码错误");
            return null;
        });
        server.route("user/register", ask -> {
            String phone = ask.need("customer_phone");
            if (store.find("users", "customer_phone", phone) != null) throw Ask.refuse("13", "该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("customer_id", store.nextId("users", "customer_id"));
            user.addProperty("customer_phone", phone);
            user.addProperty("customer_account", phone);
            user.addProperty("customer_name", "");
            user.addProperty("customer_status", "2");
            user.addProperty("has_pwd", "1");
            user.addProperty("register_status", "1");
            user.addProperty("customer_password", ask.need("customer_password"));
            store.list("users").add(user);
            ask.message = "注册成功";
            return shown(user);
        });
        server.route("user/changedata", ask -> {
            JsonObject user = ask.member();
            for (String field : PROFILE) {
                if (ask.str(field) != null) user.addProperty(field, ask.str(field));
            }
            ask.message = "修改成功";
            return shown(user);
        });
        server.route("user/changephoto", ask -> {
            JsonObject user = ask.member();
            Object[] photo = ask.files.get("photo");
            if (photo == null) throw Ask.refuse("01", "缺少参数 photo");
            try {
                user.addProperty("customer_photo", ask.fileUrl(store.saveUpload((String) photo[0], (byte[]) photo[1])));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return shown(user);
        });
        server.route("user/initiativechangepwd", ask -> {
            JsonObject user = ask.member();
            user.addProperty("customer_password", ask.need("new_password"));
            user.addProperty("has_pwd", "1");
            ask.message = "密码修改成功";
            return null;
        });
        server.route("user/resetaccount", ask -> {
            JsonObject user = ask.member();
            String phone = ask.need("new_account");
            if (store.find("users", "customer_phone", phone) != null) throw Ask.refuse("13", "该手机号已注册");
            if (!store.checkSms(phone, ask.str("check_code"))) throw Ask.refuse("12", "验证码错误");
            user.addProperty("customer_phone", phone);
            user.addProperty("customer_account", phone);
            ask.message = "手机号修改成功";
            return shown(user);
        });
        // third-party sign-in services are not rebuilt here
        server.route("user/thirdpartylogin", ask -> {
            throw Ask.refuse("20", "第三方登录不可用");
        });
    }

    /** The account as the app sees it (LoginBackVo): without its password hash. */
    static JsonObject shown(JsonObject user) {
        return Store.without(user, "customer_password");
    }
}
