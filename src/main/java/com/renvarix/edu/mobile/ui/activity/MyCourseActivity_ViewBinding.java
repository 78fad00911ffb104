/*
 * Binds MyCourseActivity's six view fields under a root view and routes debounced clicks on
 * more_back to the activity's moreBack method. The other five views (title, progress bar, tab
 * strip, ViewPager and shopping car) are bound without listeners, so moreBackView is the only view
 * this object keeps for unbind. unbind can run once: it clears target, nulls the activity's
 * fields, then detaches the listener.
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

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View moreBackView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the exception message names both the field moreBack and the method
    // moreBack.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'moreBack'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.moreBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The views with these ids must be a PagerSlidingTabStrip and a SweatViewPager, or the cast
    // fails and binding throws IllegalStateException.
    target.courseSliding = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'courseSliding'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SweatViewPager.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.progressbar = null;
    target.courseSliding = null;
    target.viewPager = null;
    target.shoppingCar = null;

    // Removing the listener drops its captured reference to the activity before the stored view is
    // released.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
