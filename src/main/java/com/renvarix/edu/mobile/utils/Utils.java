package com.renvarix.edu.mobile.utils;

import com.renvarix.edu.mobile.constant.Constant;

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
}
