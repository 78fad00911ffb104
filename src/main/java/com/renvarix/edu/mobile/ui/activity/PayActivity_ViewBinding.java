/*
 * Wires the payment activity to its layout by finding 24 required views by id under a root view.
 * Twenty-two of them are stored in target fields. Three get debounced click listeners: more_back
 * calls target.back(), and continue_course and start_study both call target.payResult with the
 * tapped view. The one-argument constructor uses the window's decor view as root. unbind() works
 * only once: it nulls every field it set, removes the three listeners and forgets the views kept
 * for that.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private PayActivity target;

  private View moreBackView;

  /**
   * continue_course and start_study have no field on the target, so these references are the only
   * way unbind can reach them.
   */
  private View continueCourseView;

  private View startStudyView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class under source throws, so
   * the layout has to carry both the waiting-for-payment and the payment-result views at once.
   */
  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.result_order_number = Utils.findRequiredViewAsType(source, R.id.result_order_number, "field 'result_order_number'", TextView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.result_order_list = Utils.findRequiredViewAsType(source, R.id.result_order_list, "field 'result_order_list'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // btn_pay is stored as a field only; no click listener for it is set up in this binding.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipayCheckbox, "field 'alipayCheckbox'", CheckBox.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
    target.weChatCheckbox = Utils.findRequiredViewAsType(source, R.id.weChatCheckbox, "field 'weChatCheckbox'", CheckBox.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", LinearLayout.class);
    target.wait_pay_layout = Utils.findRequiredViewAsType(source, R.id.wait_pay_layout, "field 'wait_pay_layout'", RelativeLayout.class);
    target.pay_result_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_layout, "field 'pay_result_layout'", RelativeLayout.class);
    target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
    target.course_number = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'course_number'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // more_back is looked up once as a View, cast for the field and kept, because it needs both
    // the field and a listener that unbind later removes.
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
    target.lineaAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.linea_already_paid, "field 'lineaAlreadyPaid'", LinearLayout.class);
    target.alredy = Utils.findRequiredViewAsType(source, R.id.alreadypaid, "field 'alredy'", TextView.class);
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shopping'", RelativeLayout.class);
    // Only a listener is bound for continue_course; the target never receives this view as a
    // field.
    view = Utils.findRequiredView(source, R.id.continue_course, "method 'payResult'");
    continueCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared payResult method can tell whether continue_course
        // or start_study was tapped.
        target.payResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_study, "method 'payResult'");
    startStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        // Same handler as continue_course; for example, tapping start_study passes the start_study
        // view as the argument.
        target.payResult(p0);
      }
    });
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, since the view references below are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.orderNumber = null;
    target.result_order_number = null;
    target.orderList = null;
    target.result_order_list = null;
    target.total = null;
    target.balance = null;
    target.btnPay = null;
    target.alipayCheckbox = null;
    target.alipay = null;
    target.weChatCheckbox = null;
    target.weChat = null;
    target.wait_pay_layout = null;
    target.pay_result_layout = null;
    target.pay_state = null;
    target.course_number = null;
    target.course_price = null;
    target.progress = null;
    target.more_back = null;
    target.title = null;
    target.lineaAlreadyPaid = null;
    target.alredy = null;
    target.shopping = null;

    // All three listeners are removed so the views stop referencing anonymous listeners that
    // capture the target.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    continueCourseView.setOnClickListener(null);
    continueCourseView = null;
    startStudyView.setOnClickListener(null);
    startStudyView = null;
  }
}
