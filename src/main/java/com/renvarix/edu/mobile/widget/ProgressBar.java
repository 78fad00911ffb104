package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 提交时显示的加载圈: an indeterminate spinner that the screen shows while a request runs.
 */
public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
