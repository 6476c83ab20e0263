// Stands in for xUtils 2's HttpUtils (not served by any registry): sends requests and downloads
// files through OkHttp and calls the RequestCallBack on the main thread. Like xUtils, String results
// of GET requests are kept in memory for the current cache expiry (60 s unless configured).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final long DEFAULT_CACHE_EXPIRY = 60 * 1000;
    private static final Map<String, Object[]> CACHE = new HashMap<String, Object[]>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttpClient client = new OkHttpClient();
    private long currentCacheExpiry = DEFAULT_CACHE_EXPIRY;

    public HttpUtils configTimeout(int timeout) {
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long currentCacheExpiry) {
        this.currentCacheExpiry = currentCacheExpiry;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        final Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (IOException | IllegalArgumentException e) {
            post(new Runnable() {
                public void run() {
                    callBack.onFailure(new HttpException(e), e.getMessage());
                }
            });
            return handler;
        }
        final String cacheKey = method == HttpRequest.HttpMethod.GET ? request.url().toString() : null;
        final long expiry = currentCacheExpiry;
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        if (cacheKey != null) {
            synchronized (CACHE) {
                Object[] cached = CACHE.get(cacheKey);
                if (cached != null && (Long) cached[1] > System.currentTimeMillis()) {
                    final ResponseInfo<T> info = new ResponseInfo<T>((T) cached[0], 200);
                    post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                    return handler;
                }
            }
        }
        Call call = client.newCall(request);
        handler.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 300) {
                        final HttpException error = new HttpException(response.code(), response.message());
                        post(new Runnable() {
                            public void run() {
                                callBack.onFailure(error, error.getMessage());
                            }
                        });
                        return;
                    }
                    // The body is read in one step with no onLoading calls. xUtils also reports
                    // progress to the callback while a request uploads or its response is read.
                    String result = response.body().string();
                    if (cacheKey != null && expiry > 0) {
                        synchronized (CACHE) {
                            CACHE.put(cacheKey, new Object[]{result, System.currentTimeMillis() + expiry});
                        }
                    }
                    final ResponseInfo<T> info = new ResponseInfo<T>((T) result, response.code());
                    post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(handler, callBack, e);
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    /**
     * Downloads url into the file target. With autoResume an existing file is continued by a Range
     * request; with autoRename the file takes the name from the response's Content-Disposition.
     */
    public HttpHandler<File> download(String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        final File file = new File(target);
        final long existing = autoResume && file.isFile() ? file.length() : 0;
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (final IllegalArgumentException e) {
            fail(handler, callBack, e);
            return handler;
        }
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        Call call = client.newCall(builder.build());
        handler.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    File result = file;
                    if (code == 416 && existing > 0) {
                        succeed(callBack, result, code);
                        return;
                    }
                    if (code >= 300) {
                        final HttpException error = new HttpException(code, response.message());
                        post(new Runnable() {
                            public void run() {
                                callBack.onFailure(error, error.getMessage());
                            }
                        });
                        return;
                    }
                    boolean append = existing > 0 && code == 206;
                    long current = append ? existing : 0;
                    long contentLength = response.body().contentLength();
                    final long total = contentLength < 0 ? -1 : current + contentLength;
                    File parent = file.getAbsoluteFile().getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buffer = new byte[8192];
                        long lastPost = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            // Progress is posted at most every 200 ms, whatever rate the callback
                            // asks for. xUtils paces onLoading by the RequestCallBack's rate,
                            // which is 1000 ms by default.
                            if (now - lastPost >= 200) {
                                lastPost = now;
                                loading(callBack, total, current);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    loading(callBack, total, current);
                    if (autoRename) {
                        String name = fileName(response.header("Content-Disposition"));
                        if (name != null) {
                            File renamed = new File(file.getAbsoluteFile().getParentFile(), name);
                            if (file.renameTo(renamed)) {
                                result = renamed;
                            }
                        }
                    }
                    succeed(callBack, result, code);
                } catch (IOException e) {
                    fail(handler, callBack, e);
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws IOException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        Request.Builder builder = new Request.Builder();
        String contentType = null;
        if (params != null) {
            for (String[] query : params.getQueryStringParams()) {
                urlBuilder.addQueryParameter(query[0], query[1]);
            }
            for (String[] header : params.getHeaders()) {
                builder.addHeader(header[0], header[1]);
                if (header[0].equalsIgnoreCase("Content-Type")) {
                    contentType = header[1];
                }
            }
        }
        builder.url(urlBuilder.build());
        RequestBody body = null;
        HttpEntity entity = params == null ? null : params.getEntity();
        if (entity != null) {
            if (contentType == null && entity.getContentType() != null) {
                contentType = entity.getContentType().getValue();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            entity.writeTo(bytes);
            body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), bytes.toByteArray());
        } else if (params != null && !params.getBodyParams().isEmpty()) {
            boolean multipart = false;
            for (Object value : params.getBodyParams().values()) {
                multipart |= value instanceof File;
            }
            if (multipart) {
                MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> param : params.getBodyParams().entrySet()) {
                    if (param.getValue() instanceof File) {
                        File file = (File) param.getValue();
                        multi.addFormDataPart(param.getKey(), file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    } else {
                        multi.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                body = multi.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.getBodyParams().entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
                body = form.build();
            }
        }
        if (method == HttpRequest.HttpMethod.GET || method == HttpRequest.HttpMethod.HEAD) {
            // OkHttp sends no body with GET or HEAD; a body entity given to them is left out.
            body = null;
        } else if (body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(method.name(), body).build();
    }

    private static String fileName(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
        return m.find() ? new File(m.group(1)).getName() : null;
    }

    private static <T> void fail(HttpHandler<?> handler, final RequestCallBack<T> callBack, final Exception e) {
        if (handler.isCancelled()) {
            post(new Runnable() {
                public void run() {
                    callBack.onCancelled();
                }
            });
            return;
        }
        post(new Runnable() {
            public void run() {
                callBack.onFailure(new HttpException(e), e.getMessage());
            }
        });
    }

    private static void succeed(final RequestCallBack<File> callBack, File file, int code) {
        final ResponseInfo<File> info = new ResponseInfo<File>(file, code);
        post(new Runnable() {
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private static void loading(final RequestCallBack<?> callBack, final long total, final long current) {
        post(new Runnable() {
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
