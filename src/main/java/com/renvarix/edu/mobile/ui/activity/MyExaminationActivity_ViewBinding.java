/*
 * Connects MyExaminationActivity's bound fields and its back-button click method to views under a
 * source view, and clears them in unbind. The one-argument constructor takes the source from the
 * window's decor view. Every lookup is required and throws, naming the field, when the id is
 * missing or the type does not match.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class MyExaminationActivity_ViewBinding implements Unbinder {
  private MyExaminationActivity target;

  private View view2131558553;

  @UiThread
  public MyExaminationActivity_ViewBinding(MyExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExaminationActivity_ViewBinding(final MyExaminationActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the moreBack field and the onClick listener, so both use the same
    // view.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onClick'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    view2131558553 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap finishes the activity
    // only once.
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
    // shoppingCar is bound only so the activity can hide it.
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.progressbar = null;
    target.courseSliding = null;
    target.viewPager = null;
    target.shoppingCar = null;

    // The stored back-button view loses its listener, so it no longer refers back to the activity.
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
  }
}
