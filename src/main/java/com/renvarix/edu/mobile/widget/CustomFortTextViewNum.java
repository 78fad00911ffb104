/*
 * A plain TextView subclass for layout XML that adds no behavior beyond the two-argument inflation
 * constructor.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示课程数目的文字控件.
 */
public class CustomFortTextViewNum extends TextView {

    public CustomFortTextViewNum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
