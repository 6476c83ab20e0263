package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files with form fields by HTTP POST and reports to its Listener on the main thread:
 * onStart, then onResult(RESULT_OK or RESULT_FAILURE, the reply body or the error text), then
 * onFinish. Each getInstance() is a new client, so every upload keeps its own listener.
 */
public class HttpClient2 {
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAILURE = 0;
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static final OkHttpClient HTTP = new OkHttpClient();

    public interface Listener {
        void onStart(int statusCode);

        void onFinish(int statusCode);

        /** statusCode is RESULT_OK with the reply body, or RESULT_FAILURE with the error. */
        void onResult(int statusCode, String apiResult);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;

    public static HttpClient2 getInstance() {
        return new HttpClient2();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Sends the file as a multipart part named partName, with params as form fields. */
    public void uploadFile(File file, String partName, String url, Map<String, String> params) {
        uploadFiles(Collections.singletonList(file), partName, url, params);
    }

    /** Sends the file (none when file is null) as a multipart part named partName, with params as form fields. */
    public void uploadFileRaw(File file, String partName, String url, Map<String, String> params) {
        uploadFiles(file == null ? Collections.<File>emptyList() : Collections.singletonList(file), partName, url, params);
    }

    /** Sends each file as a multipart part named partName, with params as form fields. */
    public void uploadFiles(List<File> files, String partName, String url, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        for (File f : files) {
            body.addFormDataPart(partName, f.getName(), RequestBody.create(OCTET, f));
        }
        if (files.isEmpty() && (params == null || params.isEmpty())) {
            body.addFormDataPart(partName, "");
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            fail(e.getMessage());
            return;
        }
        send(request);
    }

    private void send(Request request) {
        post(() -> { if (listener != null) listener.onStart(0); });
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    fail(String.valueOf(e.getMessage()));
                    return;
                }
                int code = response.code();
                boolean ok = response.isSuccessful();
                response.close();
                post(() -> {
                    if (listener != null) {
                        listener.onResult(ok ? RESULT_OK : RESULT_FAILURE, ok ? text : "HTTP " + code);
                        listener.onFinish(code);
                    }
                });
            }
        });
    }

    private void fail(String message) {
        post(() -> {
            if (listener != null) {
                listener.onResult(RESULT_FAILURE, message);
                listener.onFinish(-1);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
