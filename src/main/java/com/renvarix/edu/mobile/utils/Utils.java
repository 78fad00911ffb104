package com.renvarix.edu.mobile.utils;

import com.renvarix.edu.mobile.constant.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * 接口路径拼上服务器地址.
     */
    public static String andUrl(String path) {
        return Constant.HOST + path;
    }

    /**
     * 当前时间, 如 "2000-01-31 13:05:09".
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
