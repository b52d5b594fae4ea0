/*
 * Runs HTTP requests on a shared thread pool and delivers each outcome on the main thread through
 * a Handler. Every request becomes a Call held in a static list shared by all clients until it is
 * delivered or cancelled; cancelByTag marks matching calls so the main-thread step skips their
 * callbacks. Requests with a body are sent as a JSON POST and those without as a GET, and the
 * reply is parsed into state, message and data before the callback.
 */
package com.dordelio.teaworm.utils;

import android.os.Handler;
import android.os.Looper;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.base.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求: 在后台线程发送JSON请求, 在主线程回调结果
 * 服务器返回 {"state":1, "msg":"", "data":...}, state 为 1 表示成功, -1 表示需要登录
 */
public class ApiClient {

    public enum ErrorType {
        NETWORK, STATE, VOLLEY
    }

    /**
     * 服务器返回需要重新登录
     */
    public static final int STATE_NEED_LOGIN = -1;

    /**
     * One cached pool serves all clients and starts threads as needed, so concurrent requests do
     * not wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger STATUS_IDS = new AtomicInteger(1);
    /**
     * Holds the pending calls of every client and is guarded by synchronizing on the list itself.
     */
    private static final List<Call> CALLS = new ArrayList<>();

    private final LoginCallback loginCallback;
    private final String tag;
    /**
     * Each client gets its own number when created: the first gets 1, the second 2.
     */
    private final int status = STATUS_IDS.getAndIncrement();

    public ApiClient() {
        this(null, null);
    }

    public ApiClient(LoginCallback loginCallback, String tag) {
        this.loginCallback = loginCallback;
        this.tag = tag;
    }

    /**
     * 本请求对象的编号(用作通知的id)
     */
    public int getStatus() {
        return status;
    }

    public void sendJsonWithCallback(String url, JSONObject params, RequestCallback callback) {
        sendJsonRequest(url, params, callback, tag);
    }

    public void sendJson(String url, JSONObject params) {
        sendJsonRequest(url, params, null, tag);
    }

    public void sendJsonRequest(String url, JSONObject params, RequestCallback callback, String tag) {
        // A null params object still sends the body {}, so this path always makes a POST.
        enqueue(new Call(fullUrl(url), params == null ? "{}" : params.toString(), callback, tag));
    }

    public void sendGetRequest(String url, RequestCallback callback, String tag) {
        enqueue(new Call(fullUrl(url), null, callback, tag));
    }

    /**
     * 取消该tag的请求, 其结果不再回调
     */
    public void cancelByTag(String tag) {
        synchronized (CALLS) {
            // The loop runs over a copy so calls can be removed during it. A null tag matches
            // nothing, so untagged calls cannot be cancelled this way.
            for (Call call : new ArrayList<>(CALLS)) {
                if (tag != null && tag.equals(call.tag)) {
                    // Cancelling only stops delivery; a request that is already running still
                    // completes on its thread.
                    call.cancelled = true;
                    CALLS.remove(call);
                }
            }
        }
    }

    private static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiConfig.getApiUrl() + url;
    }

    private void enqueue(final Call call) {
        synchronized (CALLS) {
            // The call is registered before the task is queued, so a cancel issued right after
            // sending already finds it.
            CALLS.add(call);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                execute(call);
            }
        });
    }

    private void execute(Call call) {
        Logger.i("request " + call.url + " " + (call.body == null ? "" : call.body));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(call.url).openConnection();
            // Connecting may take up to 15 s and each read up to 30 s; a timeout is an IOException
            // and is reported as a network error.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (call.body != null) {
                byte[] body = call.body.getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status other than 200, such as 500, is reported as a VOLLEY error with the code
            // in the message.
            if (code != HttpURLConnection.HTTP_OK) {
                deliverError(call, ErrorType.VOLLEY, "服务器错误(" + code + ")");
                return;
            }
            String text = read(connection.getInputStream());
            Logger.i("response " + call.url + " " + text);
            deliverResult(call, new JSONObject(text));
        } catch (IOException e) {
            deliverError(call, ErrorType.NETWORK, "网络连接失败，请检查网络");
        } catch (JSONException e) {
            deliverError(call, ErrorType.VOLLEY, "数据解析错误");
        } finally {
            // Disconnect runs on every path, including the early return after a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // The whole stream is read before decoding, so a UTF-8 character split across two
        // 4096-byte chunks still decodes correctly.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private void deliverResult(final Call call, final JSONObject json) {
        // A missing state reads as 0 and a missing msg as an empty string.
        final int state = json.optInt("state");
        final String msg = json.optString("msg");
        Object data = json.opt("data");
        // Missing or JSON null data gives "", a JSON string gives its text, and an object or array
        // gives its JSON text.
        final String dataString = data == null || data == JSONObject.NULL ? "" : data.toString();
        post(call, new Runnable() {
            @Override
            public void run() {
                // Need-login runs the login callback first, and then the result still goes to the
                // callback; both run only for a call that is not cancelled and has a callback, so
                // sendJson never triggers login.
                if (state == STATE_NEED_LOGIN && loginCallback != null) {
                    loginCallback.login();
                }
                call.callback.onResult(state, msg, dataString, json);
            }
        });
    }

    private void deliverError(final Call call, final ErrorType errorType, final String msg) {
        post(call, new Runnable() {
            @Override
            public void run() {
                call.callback.onError(errorType, msg);
            }
        });
    }

    private static void post(final Call call, final Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Removal and the cancelled check both run on the main thread right before
                // delivery, so a cancel made earlier on the main thread suppresses the callback.
                synchronized (CALLS) {
                    CALLS.remove(call);
                }
                if (!call.cancelled && call.callback != null) {
                    delivery.run();
                }
            }
        });
    }

    private static class Call {
        final String url;
        final String body;
        final RequestCallback callback;
        final String tag;
        /**
         * Written by cancelByTag and read in post; volatile makes the write visible across
         * threads.
         */
        volatile boolean cancelled;

        Call(String url, String body, RequestCallback callback, String tag) {
            this.url = url;
            this.body = body;
            this.callback = callback;
            this.tag = tag;
        }
    }
}
