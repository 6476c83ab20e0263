package server;

import com.google.gson.JsonObject;

/** Stand-in routes of the start screen: system/*, security/getSeed, booktype/typelist, area/*. */
public class SystemRoutes implements Area {
    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        // online reports: the app reads "rlt" beside rlt_code
        Route online = ask -> {
            ask.extra.addProperty("rlt", StandInServer.OK);
            return null;
        };
        server.route("system/ping", online);
        // sent by the app right after its login, with its device (unique_identifier)
        server.route("system/systemuseronline", ask -> {
            store.logIn(ask.str("customer_id"), ask);
            return online.answer(ask);
        });
        server.route("system/mymenu", ask -> {
            ask.member();
            return store.object("menu");
        });
        server.route("security/getSeed", ask -> {
            JsonObject secret = new JsonObject();
            secret.addProperty("seed", store.newSeed());
            secret.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return secret;
        });
        server.route("booktype/typelist", ask -> {
            JsonObject data = new JsonObject();
            data.add("types", store.list("booktypes"));
            return data;
        });
        server.route("area/getmarea", ask -> {
            JsonObject data = new JsonObject();
            data.addProperty("area_version", "1");
            data.add("list", store.list("areas"));
            return data;
        });
        server.route("area/getarea", ask -> Store.array(store.where("areas", "parent_code", ask.need("parent_code"))));
    }
}
