/*
 * Wires the order-details activity to its layout. The two-argument constructor finds each required
 * view by id under a root view and stores it in the matching target field. It also attaches
 * debounced click listeners that call target.setBtnPayP() and target.back(). The one-argument
 * constructor uses the activity window's decor view as that root. unbind() reverses the binding a
 * single time: it nulls the target's view fields, detaches both listeners and drops the views it
 * kept, and a second call throws.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class OrderDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null the binding counts as cleared and any
   * further unbind throws.
   */
  private OrderDetails target;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  private View btnPayView;

  private View moreBackView;

  @UiThread
  public OrderDetails_ViewBinding(OrderDetails target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  /**
   * Each findRequired call throws if its id is missing under source or the view has another class,
   * so the layout must contain all ten bound ids.
   */
  @UiThread
  public OrderDetails_ViewBinding(final OrderDetails target, View source) {
    this.target = target;

    View view;
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.courseNumber = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'courseNumber'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'coursePrice'", TextView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    // btn_pay is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'setBtnPayP'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches setBtnPayP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.setBtnPayP();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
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
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a repeated unbind fails at the null check above instead of
    // touching the views again.
    this.target = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderState = null;
    target.courseNumber = null;
    target.coursePrice = null;
    target.orderList = null;
    target.btnPay = null;
    target.progressBar = null;
    target.more_back = null;
    target.title = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the old target.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
