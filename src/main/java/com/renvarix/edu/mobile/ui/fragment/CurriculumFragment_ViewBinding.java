/*
 * Wires the curriculum fragment's title and drop-down menu fields to its layout and routes clicks
 * on the search and shopping-car views to the fragment's onClick. Both click views are kept in
 * fields so unbind can remove their listeners, which capture the fragment. unbind nulls the target
 * first, so a second call throws, then clears the fields and the listeners.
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
import com.renvarix.edu.mobile.widget.DropDownMenu;

public class CurriculumFragment_ViewBinding implements Unbinder {
    private CurriculumFragment target;

    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    private View searchView;
    private View shoppingCarView;

    @UiThread
    public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // the turn in which an earlier click was handled. Otherwise it calls doClick, which passes
        // the clicked view on so onClick can switch on its id.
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
        CurriculumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mDropDownMenu = null;

        // Removing the listener drops the view's reference to the fragment captured inside it.
        searchView.setOnClickListener(null);
        searchView = null;
        shoppingCarView.setOnClickListener(null);
        shoppingCarView = null;
    }
}
