/*
 * A ViewPager that adds only the constructor used by layout inflation, so layouts can declare it;
 * all paging behaviour is inherited unchanged.
 */
package com.renvarix.edu.mobile.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 答题翻页用的 ViewPager; 翻页速度由 ViewPagerScroller 决定 (见 ExaminationActivity.initViewPagerScroll).
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
