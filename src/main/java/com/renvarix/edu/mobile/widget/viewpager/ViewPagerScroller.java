/*
 * Replaces the duration of each five-argument startScroll call with SCROLL_DURATION, 600 ms, so a
 * page change takes the same time however far it moves.
 */
package com.renvarix.edu.mobile.widget.viewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * 让 ViewPager 翻页以固定的时长过渡.
 */
public class ViewPagerScroller extends Scroller {
    private static final int SCROLL_DURATION = 600;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
