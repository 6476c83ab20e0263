// Stands in for OkGo 3's base Request (not served by any registry): runs the request on OkGo's
// OkHttpClient and reports to the callback on the main thread. As in OkGo, a 404 or 5xx answer is
// an error and any other answer a success carrying its body.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(url).build();
    }

    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            finish(callback, new Response<String>(null, e, 0));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure goes to onError at once, while OkGo 3 by default retries a
                // failed call up to three times first.
                finish(callback, new Response<String>(null, e, 0));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        finish(callback, new Response<String>(null,
                                new IOException("network error, code " + code), code));
                    } else {
                        finish(callback, new Response<String>(response.body().string(), null, code));
                    }
                } catch (IOException e) {
                    finish(callback, new Response<String>(null, e, response.code()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void finish(final StringCallback callback, final Response<String> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
