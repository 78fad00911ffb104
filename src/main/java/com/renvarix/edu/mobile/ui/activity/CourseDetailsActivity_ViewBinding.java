/*
 * Connects CourseDetailsActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields, and wires the advisory, back and shopping-cart views to
 * consulting, back and shopping_car through debouncing click listeners. The three clickable views
 * are kept in fields so unbind can detach their listeners, and unbind also nulls every view field
 * on the activity. It may run only once.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  private View view2131558592;

  private View view2131558553;

  private View view2131558557;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
    // As in the activity, Boolean.FALSE unboxes to false, so this guard never runs.
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has the
    // wrong type. The quoted description names the field in that message.
    target.classifytabs = Utils.findRequiredViewAsType(source, R.id.course_sliding, "field 'classifytabs'", PagerSlidingTabStrip.class);
    target.classifyViewpager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'classifyViewpager'", SweatViewPager.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    target.creditnum = Utils.findRequiredViewAsType(source, R.id.creditnum, "field 'creditnum'", TextView.class);
    target.course_type_name = Utils.findRequiredViewAsType(source, R.id.course_type_name, "field 'course_type_name'", TextView.class);
    target.basecourse_type_name = Utils.findRequiredViewAsType(source, R.id.basecourse_type_name, "field 'basecourse_type_name'", TextView.class);
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // One lookup serves both the field and the click wiring, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.advisory, "field 'advisory' and method 'consulting'");
    target.advisory = Utils.castView(view, R.id.advisory, "field 'advisory'", TextView.class);
    view2131558592 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls consulting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.consulting();
      }
    });
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    view2131558553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // shopping_car has only a click binding, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.shopping_car, "method 'shopping_car'");
    view2131558557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.shopping_car();
      }
    });
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    CourseDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.classifytabs = null;
    target.classifyViewpager = null;
    target.ratingbar = null;
    target.creditnum = null;
    target.course_type_name = null;
    target.basecourse_type_name = null;
    target.cname = null;
    target.progressbar = null;
    target.advisory = null;
    target.btn_add_to_cart = null;
    target.more_back = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558557.setOnClickListener(null);
    view2131558557 = null;
  }
}
