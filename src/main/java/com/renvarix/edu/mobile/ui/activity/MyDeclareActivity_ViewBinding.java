/*
 * Connects MyDeclareActivity's bound fields and click methods to views found under a source view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * source. Each required lookup throws, naming the field, if the id is missing or the view has the
 * wrong type. The two clickable views are kept in fields so that unbind can clear their listeners.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

public class MyDeclareActivity_ViewBinding implements Unbinder {
  private MyDeclareActivity target;

  private View view2131558553;

  private View view2131558765;

  @UiThread
  public MyDeclareActivity_ViewBinding(MyDeclareActivity target) {
    // The decor view holds the content view only after it has been set, so this constructor must
    // run after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeclareActivity_ViewBinding(final MyDeclareActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the moreBack field and the onClick handler, so the same view instance
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onClick'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    view2131558553 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.courseSliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'courseSliding'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SweatViewPager.class);
    view = Utils.findRequiredView(source, R.id.years, "field 'year' and method 'yearClick'");
    target.year = Utils.castView(view, R.id.years, "field 'year'", Button.class);
    view2131558765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on to yearClick, which hands it to onOptionPicker.
        target.yearClick(p0);
      }
    });
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeclareActivity target = this.target;
    // unbind may run only once, because the cleared target marks the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.progressbar = null;
    target.courseSliding = null;
    target.viewPager = null;
    target.year = null;
    target.shoppingCar = null;

    // The listeners are removed from the stored views so those views stop referring back to the
    // activity.
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558765.setOnClickListener(null);
    view2131558765 = null;
  }
}
