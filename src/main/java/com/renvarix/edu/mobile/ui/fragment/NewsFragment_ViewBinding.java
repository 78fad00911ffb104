/*
 * Wires NewsFragment's title, tab strip and pager fields from the root view. Clicks on both the
 * search view and the shopping-cart view go to the fragment's single onClick, which tells them
 * apart by the view passed in. The two clicked views are kept in fields so unbind can remove their
 * listeners. unbind then nulls the fragment's fields and these view fields, and it may run only
 * once.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    private View searchView;
    private View shoppingCarView;

    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.course_sliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'course_sliding'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SweatViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        // DebouncingOnClickListener ignores a click on any bound view that arrives before the main
        // thread has processed the click it last accepted, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_car, "method 'onClick'");
        shoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        if (Boolean.FALSE)
            System.out.println(AntilazyLoad.str);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.course_sliding = null;
        target.viewPager = null;

        // Removing the listeners lets the views drop their references to this binding and, through
        // the anonymous listeners, to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
        shoppingCarView.setOnClickListener(null);
        shoppingCarView = null;
    }
}
