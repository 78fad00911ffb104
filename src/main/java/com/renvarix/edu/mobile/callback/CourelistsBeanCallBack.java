/*
 * Turns an HTTP response body into a list of course entries. parseNetworkResponse reads the whole
 * body as one string and has Gson map a JSON array onto CourelistsBean.DataBean items. The
 * anonymous TypeToken subclass keeps the generic List type available at run time.
 */
package com.renvarix.edu.mobile.callback;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvarix.edu.mobile.bean.CourelistsBean;
import com.renvarix.edu.mobile.okHttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourelistsBeanCallBack  extends Callback<List<CourelistsBean.DataBean>> {

    public CourelistsBeanCallBack() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public List<CourelistsBean.DataBean> parseNetworkResponse(Response response, int id) throws Exception {
        // OkHttp's ResponseBody.string() reads the full body into memory and can be consumed only
        // once, so a second read of this response fails.
        String string = response.body().string();
        // If the body is a JSON object instead of an array, Gson throws, and the exception leaves
        // through the method's throws clause.
        return new Gson().fromJson(string, new TypeToken<List<CourelistsBean.DataBean>>() {}.getType());
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(List<CourelistsBean.DataBean> response, int id) {

    }
}
