/*
 * Holds one lazily created instance with a single OkHttpClient and a main-looper Handler;
 * RequestCall uses both to send requests and to post callbacks to the UI thread. post() starts a
 * form request, and cancelTag stops calls by tag.
 */
package com.renvarix.edu.mobile.okHttp;

import android.os.Handler;
import android.os.Looper;

import com.renvarix.edu.mobile.okHttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口: 持有一个 OkHttpClient, 回调切回主线程.
 */
public class OkHttpUtils {
    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void runOnMain(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Cancels both waiting and running calls whose request tag equals the given tag; the tag must
     * be non-null.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
