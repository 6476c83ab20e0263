package server;

import com.google.gson.JsonElement;

/** One path of the stand-in server: returns the rlt_data of the answer, or throws Ask.refuse(...). */
public interface Route {
    JsonElement answer(Ask ask);
}
