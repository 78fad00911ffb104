/*
 * Wires HomeFragment's course list, refresh layout and title fields to views in its layout, and
 * forwards clicks on the search and shopping_car views to HomeFragment.onClick. The constructor
 * looks each field up by id and type through Utils, which throws when a view is missing, and keeps
 * the two click views so unbind can clear their listeners. unbind nulls the target first, so a
 * second call throws, then nulls the three fields and both listeners.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and null after unbind. The anonymous listeners below capture the
     * constructor's target parameter, not this field.
     */
    private HomeFragment target;

    private View searchView;
    private View shoppingCarView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.homeCourse = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'homeCourse'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        // The debouncing listener drops a click that arrives while another is still being handled,
        // and otherwise calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE)
                    System.out.println(AntilazyLoad.str);
            }

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_car, "method 'onClick'");
        shoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE)
                    System.out.println(AntilazyLoad.str);
            }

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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeCourse = null;
        target.swipeToLoadLayout = null;
        target.title = null;

        // Dropping the listener releases the view's hold on the fragment captured inside it.
        searchView.setOnClickListener(null);
        searchView = null;
        shoppingCarView.setOnClickListener(null);
        shoppingCarView = null;
    }
}
