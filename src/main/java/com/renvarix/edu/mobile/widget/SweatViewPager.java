/*
 * A plain ViewPager subclass with both the code constructor and the XML-inflation constructor; it
 * adds no behavior of its own.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 分类页面的 ViewPager.
 */
public class SweatViewPager extends ViewPager {

    public SweatViewPager(Context context) {
        super(context);
    }

    public SweatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
