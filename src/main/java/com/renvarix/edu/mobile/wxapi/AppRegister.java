/*
 * Broadcast receiver that, on each broadcast delivered to it, creates a WeChat API instance and
 * registers the app id from Constant with it.
 */
package com.renvarix.edu.mobile.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.constant.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    public AppRegister() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The app id is left null at creation and supplied on the next line through registerApp.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(Constant.WXAPP_ID);
    }
}
