package com.renvarix.edu.mobile;

import android.os.Looper;
import android.view.View;

import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the gateway stand-in, waiting for the app's HTTP calls, and logging in. */
public class Net {

    private static Gateway gateway;

    public static Gateway gateway() {
        gateway = Gateway.start();
        return gateway;
    }

    /** Clicks as a user would: ButterKnife's click guard re-arms itself through the main looper. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's callbacks arrive there). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; gateway saw " + gateway.log);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the login call the app makes (rest/auth) and keeps the answer where the app keeps it. */
    public static LoginBean login(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("body", "{mid='', captcha='', password='" + password + "', account='" + account + "'}");
        params.put("siteId", Constant.SITEID);
        final LoginBean[] answer = new LoginBean[1];
        OkHttpUtils.post().url(Constant.LOGINURL).params(params).build()
                .execute(new GenericsCallback<LoginBean>(new JsonGenericsSerializator()) {
                    public void onError(Call call, Exception e, int id) {
                        fail(e.toString());
                    }

                    public void onResponse(LoginBean response, int id) {
                        answer[0] = response;
                    }
                });
        waitUntil(() -> answer[0] != null);
        App.getInstance().setLoginBean(answer[0]);
        Constant.isLogin = "000".equals(answer[0].getCode());
        return answer[0];
    }
}
