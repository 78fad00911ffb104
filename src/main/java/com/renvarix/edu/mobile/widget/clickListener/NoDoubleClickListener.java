/*
 * Runs a subclass's click handler only when more than one second has passed since the last
 * accepted click, and silently drops quicker taps.
 */
package com.renvarix.edu.mobile.widget.clickListener;

import android.view.View;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.util.Calendar;

/**
 * 防止重复点击
 * 在setOnClickListener()之后实现这个抽象方法
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    //设置时间为1000=1s
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public NoDoubleClickListener() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The test is strictly greater, so a click exactly 1000 ms after an accepted one is
            // dropped and one at 1001 ms passes; dropped clicks leave lastClickTime unchanged.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
