/*
 * Base for screens: sets the subclass's layout in onCreate and, while the activity exists, reports
 * each connectivity change to onNetChange with the code from inspectNet.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 界面基类: 设置布局, 监听网络变化 (-1 无网络, 0 移动网络, 1 WIFI).
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChange(inspectNet());
        }
    };

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Registered after setContentView and unregistered in onDestroy; because this broadcast is
        // sticky, onNetChange also runs once soon after registration with the current state.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    public int inspectNet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected network that is not WIFI, such as mobile or ethernet, gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    public void onNetChange(int netMobile) {
    }
}
