/*
 * Runs one prepared OkHttp request asynchronously and delivers the outcome to a Callback on the
 * main thread. Optional per-call timeouts derive a client from the shared one in OkHttpUtils. The
 * callback's parseNetworkResponse runs on OkHttp's worker thread, then onResponse or onError is
 * posted through OkHttpUtils.runOnMain, and the id passed is always 0.
 */
package com.renvarix.edu.mobile.okHttp.request;

import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次请求: 可设超时, execute 后在主线程回调.
 */
public class RequestCall {
    private final Request request;
    /**
     * Milliseconds. The default 0 keeps the shared client's value, and only values above 0
     * override it.
     */
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        // Example: readTimeOut(20000) alone builds a client with a 20 s read timeout and the
        // shared client's connect and write timeouts; newBuilder keeps the shared connection pool
        // and dispatcher.
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.runOnMain(new Runnable() {
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so that it reaches onError
                    // through the catch, like a parse failure; the message carries the code, for
                    // example 500.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    utils.runOnMain(new Runnable() {
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (final Exception e) {
                    onFailureOnMain(call, e);
                } finally {
                    // Closed on every path, after parsing has read the body and also when parsing
                    // throws.
                    response.close();
                }
            }

            private void onFailureOnMain(final Call call, final Exception e) {
                utils.runOnMain(new Runnable() {
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }
        });
    }
}
