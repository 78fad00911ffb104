/*
 * Stand-in for OkGo 2 (com.lzy.okgo, not served by any registry): the members the app calls; each request is
 * handed to OkHttp.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostRequest post(String url) {
        return new PostRequest(url, CLIENT, MAIN);
    }
}
