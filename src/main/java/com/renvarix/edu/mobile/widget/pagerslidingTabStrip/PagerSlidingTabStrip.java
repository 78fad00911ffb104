/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager's adapter, one tab per page,
 * titled by getPageTitle. It keeps the tabs and the pager in step in both directions. setViewPager
 * must run after the pager has its adapter, because it reads the page count and the titles at that
 * moment and builds the tabs only once. A tab click moves the pager, and the pager's page-selected
 * callback recolours the tabs, so the highlight follows both swipes and clicks.
 */
package com.renvarix.edu.mobile.widget.pagerslidingTabStrip;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏: 每页一个标签, 点击切换页面, 当前页高亮.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport makes the container at least as wide as this view, so the weighted
        // tabs spread across the whole width.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // A width of zero with weight 1 gives each tab an equal share of the container's
            // width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
    }

    /**
     * Gives the tab at the pager's current item the highlight colour and every other tab dark
     * grey. It reads pager, so it can only run after setViewPager.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? Color.parseColor("#2196F3") : Color.DKGRAY);
        }
    }
}
