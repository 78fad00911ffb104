/*
 * Holds two mutable static settings for the picker package: a log tag and a debug flag that starts
 * disabled.
 */
package com.renvarix.edu.mobile.widget.picker;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class AppConfig {
    public static String DEBUG_TAG = "PickerDev";
    public static boolean DEBUG_ENABLE = false;

    public AppConfig() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }
}
