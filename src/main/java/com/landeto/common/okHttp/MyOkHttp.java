/*
 * Sends HTTP requests through one shared OkHttp client and reports each result as a parsed JSON
 * object or an error message. get, post, upload and uploadFileArr each build a request body,
 * rewrite the url with target, and hand off to execute. execute adds the current headers, sends
 * the call asynchronously and posts exactly one onSuccess or onFailure to the main thread. A
 * static header map is replaced whole by setHeader and read by every request.
 */
package com.landeto.common.okHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.landeto.common.okHttp.response.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

/**
 * 网络请求：GET 带查询参数，POST 用表单，上传用 multipart 表单。回调都在主线程。
 * <p>
 * When the system property {@code shop.server} is set (e.g. {@code http://127.0.0.1:8080}),
 * every request goes to that scheme, host and port, keeping its path and query.
 */
public class MyOkHttp {
    public static final String SERVER_PROPERTY = "shop.server";

    /**
     * Lazily created singleton; get() is the only way to reach it.
     */
    private static MyOkHttp instance;
    /**
     * Never changed in place; setHeader swaps in a new map so execute can read it without copying.
     */
    private static Map<String, String> sHeaders = new HashMap<>();

    /**
     * One client for all requests so connections are pooled; connect times out after 15s, read and
     * write after 30s.
     */
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MyOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so two threads calling at once cannot create two clients.
     */
    public static synchronized MyOkHttp get() {
        if (instance == null) instance = new MyOkHttp();
        return instance;
    }

    /**
     * Replaces the headers sent with every later request. A null map or null values clear them.
     */
    public static synchronized void setHeader(Map<String, String> headers) {
        // Builds a fresh map, so later changes to the caller's map do not reach requests; null
        // keys are dropped as well.
        Map<String, String> map = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null)
                    map.put(entry.getKey(), entry.getValue());
            }
        }
        sHeaders = map;
    }

    /**
     * GET with the params as query; a null map sends none, and entries with a null value are left
     * out.
     */
    public void get(Context context, String url, Map<String, String> params, JsonResponseHandler handler) {
        // The url is redirected first, then the params are appended to whatever query it already
        // has.
        HttpUrl.Builder builder = target(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(builder.build()).get(), handler);
    }

    /**
     * POST with the params as a form body, so they stay out of the url; entries with a null value
     * are left out.
     */
    public void post(Context context, String url, Map<String, String> params, JsonResponseHandler handler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) body.add(entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(target(url)).post(body.build()), handler);
    }

    /**
     * Multipart POST of the files, one part per key.
     */
    public void upload(Context context, String url, Map<String, File> files, JsonResponseHandler handler) {
        upload(context, url, null, files, handler);
    }

    /**
     * Multipart POST of the params and the files, one part per key.
     */
    public void upload(Context context, String url, Map<String, String> params, Map<String, File> files,
                       JsonResponseHandler handler) {
        // Params are added as parts before any file parts.
        MultipartBody.Builder body = form(params);
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                addFile(body, entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(target(url)).post(body.build()), handler);
    }

    /**
     * Multipart POST of the params and the files; all files of a key share that part name.
     */
    public void uploadFileArr(Context context, String url, Map<String, String> params, Map<String, File[]> files,
                              JsonResponseHandler handler) {
        MultipartBody.Builder body = form(params);
        if (files != null) {
            for (Map.Entry<String, File[]> entry : files.entrySet()) {
                // A key mapped to null sends nothing; null files inside an array are skipped in
                // addFile.
                if (entry.getValue() == null) continue;
                for (File file : entry.getValue()) {
                    addFile(body, entry.getKey(), file);
                }
            }
        }
        execute(new Request.Builder().url(target(url)).post(body.build()), handler);
    }

    /**
     * The url, pointed at the {@code shop.server} property's scheme, host and port when it is set.
     */
    static HttpUrl target(String url) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, so a bad url fails in
        // the caller's thread, not in a callback.
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        // Unset or empty property: the url is used as given.
        if (TextUtils.isEmpty(server)) return httpUrl;
        HttpUrl serverUrl = HttpUrl.get(server);
        // Scheme, host and port come from the server, path and query from the url; port() gives
        // the scheme default when the server names none, e.g. 80 for http, so the url's own port
        // never survives.
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    private static MultipartBody.Builder form(Map<String, String> params) {
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return body;
    }

    private static void addFile(MultipartBody.Builder body, String key, File file) {
        if (file == null) return;
        // Guessed from the file extension, e.g. "photo.png" gives image/png; an unknown extension
        // falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) type = "application/octet-stream";
        body.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(type), file));
    }

    private void execute(Request.Builder request, final JsonResponseHandler responseHandler) {
        Map<String, String> headers;
        // Reads the reference under the same lock setHeader writes it with, so a request sees one
        // whole header set.
        synchronized (MyOkHttp.class) {
            headers = sHeaders;
        }
        // header() replaces any earlier value of the same name.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        // enqueue returns at once; the callbacks run on an OkHttp worker thread, so every result
        // is posted to the main thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status 0 marks that no reply came, as JsonResponseHandler.onFailure documents.
                fail(responseHandler, 0, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                String body;
                try {
                    // The body is read into one string; closing in finally frees the connection
                    // even when reading fails.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(responseHandler, code, "网络连接失败，请检查网络");
                    return;
                } finally {
                    response.close();
                }
                // Any non-2xx status is a failure whatever the body holds.
                if (!response.isSuccessful()) {
                    fail(responseHandler, code, "服务器错误：" + code);
                    return;
                }
                final JSONObject json;
                try {
                    // The body must be a JSON object; an array or non-JSON text goes to onFailure
                    // with the real status code.
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    fail(responseHandler, code, "数据解析失败");
                    return;
                }
                handler.post(() -> {
                    if (responseHandler != null) responseHandler.onSuccess(code, json);
                });
            }
        });
    }

    /**
     * A null handler is allowed; the request still runs and its result is dropped.
     */
    private void fail(final JsonResponseHandler responseHandler, final int code, final String msg) {
        handler.post(() -> {
            if (responseHandler != null) responseHandler.onFailure(code, msg);
        });
    }
}
