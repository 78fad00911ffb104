/*
 * A request reports through it: the response is parsed first, then onResponse gets the result or
 * onError gets the failure.
 */
package com.renvarix.edu.mobile.okHttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调: parseNetworkResponse 在后台线程解析, onError/onResponse 在主线程.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
