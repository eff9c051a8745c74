/**
 * Stand-in for RxEasyHttp's PostRequest (com.zhouyou.http.request), not served by any registry: sends a JSON or
 * multipart POST with HttpURLConnection on a background thread and hands the {"code","msg","data"} reply to the
 * callback on the main thread.
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Unlike RxEasyHttp, whose requests go through its own configured HTTP client and an RxJava chain,
 * this stub opens a plain HttpURLConnection on a private daemon thread pool. As a result,
 * client-level settings such as interceptors, cache or common headers have no effect on these
 * requests.
 */
public class PostRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EasyHttp");
        t.setDaemon(true);
        return t;
    });
    private static final Gson GSON = new Gson();

    private final String url;
    private String json;
    private final List<FilePart> files = new ArrayList<>();

    private static final class FilePart {
        final String key, fileName;
        final File file;
        final ProgressResponseCallBack listener;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack listener) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.listener = listener;
        }
    }

    public PostRequest(String url) {
        this.url = url;
    }

    /** Sends {@code json} as an application/json body. */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** Adds a multipart/form-data file part named after the file. */
    public PostRequest params(String key, File file, ProgressResponseCallBack listener) {
        return params(key, file, file.getName(), listener);
    }

    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack listener) {
        files.add(new FilePart(key, file, fileName, listener));
        return this;
    }

    /** Runs the request; the callback runs on the main thread. Disposing drops the pending callbacks. */
    public <T> Disposable execute(CallBack<T> callBack) {
        Type type = dataType(callBack);
        runOnMain(callBack::onStart);
        Future<?>[] task = new Future<?>[1];
        Disposable disposable = Disposables.fromRunnable(() -> {
            if (task[0] != null) task[0].cancel(true);
        });
        task[0] = EXECUTOR.submit(() -> {
            Object data = null;
            ApiException error = null;
            try {
                data = parse(send(), type);
            } catch (ApiException e) {
                error = e;
            } catch (Exception e) {
                error = new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString());
            }
            Object result = data;
            ApiException failure = error;
            main().post(() -> {
                if (disposable.isDisposed()) return;
                if (failure != null) {
                    callBack.onError(failure);
                } else {
                    @SuppressWarnings("unchecked") T t = (T) result;
                    callBack.onSuccess(t);
                }
                callBack.onCompleted();
            });
        });
        return disposable;
    }

    private String send() throws IOException, ApiException {
        String base = EasyHttp.getInstance().getBaseUrl();
        URL target = new URL(base != null ? new URL(base) : null, url);
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        try {
            conn.setConnectTimeout(60_000);
            conn.setReadTimeout(60_000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Accept", "application/json");
            if (files.isEmpty()) {
                byte[] body = (json != null ? json : "").getBytes(StandardCharsets.UTF_8);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            } else {
                writeMultipart(conn);
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in != null ? readAll(in) : "";
            if (status < 200 || status >= 300) {
                throw new ApiException(status, "HTTP " + status + " " + conn.getResponseMessage());
            }
            return text;
        } finally {
            conn.disconnect();
        }
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        String boundary = "----EasyHttp" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (FilePart part : files) {
                String mime = URLConnection.guessContentTypeFromName(part.fileName);
                String head = "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.key + "\"; filename=\""
                        + part.fileName.replace("\"", "%22") + "\"\r\n"
                        + "Content-Type: " + (mime != null ? mime : "application/octet-stream") + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                long total = part.file.length(), written = 0;
                try (InputStream in = new FileInputStream(part.file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        written += n;
                        if (part.listener != null) {
                            long w = written;
                            main().post(() -> part.listener.onResponseProgress(w, total, w >= total));
                        }
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = is.read(b)) != -1; ) buf.write(b, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** code 0 gives {@code data} as {@code type} (null when absent); any other code is an ApiException. */
    private static Object parse(String body, Type type) throws ApiException {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        JsonElement code = root.get("code"), msg = root.get("msg"), data = root.get("data");
        if (code == null || code.isJsonNull()) throw new ApiException(-1, "reply has no code: " + body);
        int c = code.getAsInt();
        if (c != 0) throw new ApiException(c, msg != null && !msg.isJsonNull() ? msg.getAsString() : "");
        return data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
    }

    /** The callback's type argument, read from the generic superclass of its (usually anonymous) class. */
    private static Type dataType(CallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null && c != CallBack.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && CallBack.class.isAssignableFrom((Class<?>) ((ParameterizedType) sup).getRawType())) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return arg instanceof TypeVariable ? Object.class : arg;
            }
        }
        return Object.class;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main().post(r);
    }
}
