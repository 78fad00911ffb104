/*
 * Each constant carries the packed ARGB color that TSnackbar paints as the bar background.
 */
package com.renvarix.edu.mobile.widget.mysnackbar;

import android.graphics.Color;

/**
 * 提示条的样式: 成功为绿色, 错误为红色.
 */
public enum Prompt {
    SUCCESS(Color.parseColor("#4CAF50")),
    ERROR(Color.parseColor("#F44336"));

    final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
