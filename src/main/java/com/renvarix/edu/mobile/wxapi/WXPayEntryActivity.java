/*
 * Activity that takes WeChat SDK callbacks: onCreate and onNewIntent hand the delivering intent to
 * an IWXAPI built with the app id, and that API calls back onReq or onResp on this handler. onResp
 * acts only on pay responses. It shows a toast for success, communication error or user cancel,
 * posts a MessageDataEvent on the default EventBus on success, and finishes the activity. Requests
 * are ignored.
 */
package com.renvarix.edu.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.constant.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.xiaopan.android.widget.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Set in onCreate, and onNewIntent depends on it being set there before it is used.
     */
    private IWXAPI api;

    public WXPayEntryActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //微信终端返回给第三方的关于支付结果的结构体
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            // Only pay responses get here.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.toastS(WXPayEntryActivity.this, "支付成功");
                EventBus.getDefault().post(new MessageDataEvent("微信支付成功"));
            }else if(resp.errCode==BaseResp.ErrCode.ERR_COMM){
                ToastUtils.toastS(WXPayEntryActivity.this, "支付失败,请重试");
            }else if(resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
                ToastUtils.toastS(WXPayEntryActivity.this, "支付取消");
            }
            // Runs for every pay response, including error codes none of the branches above match,
            // so in those cases the activity closes with no toast.
            finish();
        }
    }
}
