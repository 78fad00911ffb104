/*
 * Holds one static window helper: on API 19 and up it marks the activity's status bar translucent,
 * and on older releases it does nothing.
 */
package com.renvarix.edu.mobile.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class UtilTools {

    /** 透明状态栏: 内容延伸到状态栏下面. */
    public static void TransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
