/*
 * Looks up the image, description and price views of one order-details list row and stores them in
 * that row's holder. unbind nulls them and refuses a second call. Nothing in this binding handles
 * clicks.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class OrderDetails$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetails.MyViewHolder target;

  @UiThread
  public OrderDetails$MyViewHolder_ViewBinding(OrderDetails.MyViewHolder target, View source) {
    this.target = target;

    target.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", ImageView.class);
    target.order_context = Utils.findRequiredViewAsType(source, R.id.order_context, "field 'order_context'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", TextView.class);
    if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetails.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_img = null;
    target.order_context = null;
    target.order_price = null;
  }
}
