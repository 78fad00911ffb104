/*
 * Stateless static helpers for text checks, escaping request text, building URLs, network state,
 * price and time formatting, and screen width.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvarix.edu.mobile.constant.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so "  " returns true just as null does.
        return text == null || text.trim().length() == 0;
    }

    /**
     * 请求体里单引号括起的值: 转义其中的反斜杠与单引号, null 照旧写成 null.
     */
    public static String escapeQuote(String text) {
        // Backslashes are doubled before quotes are escaped. The reverse order would also double
        // the backslash just added before each quote: it's must become it\'s, not it\\'s.
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 接口路径拼上服务器地址.
     */
    public static String andUrl(String path) {
        return Constant.HOST + path;
    }

    /**
     * 播放器可用 (直播与点播都由播放器处理).
     */
    public static boolean isLiveStreamingAvailable() {
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 金额保留两位小数.
     */
    public static String formatPrice(double price) {
        // Locale.US keeps a dot as the decimal mark on every device: 3.14159 gives "3.14" and 2.5
        // gives "2.50".
        return String.format(Locale.US, "%.2f", price);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 当前时间, 如 "2000-01-31 13:05:09".
     */
    public static String getTime() {
        // Uses the device's default time zone and default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
