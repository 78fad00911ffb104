/*
 * Connects the image, name and price fields of OrderSubclassitmeAdapter.MyViewHolder to the views
 * of one course row, and later detaches them. The constructor finds each view by resource id as a
 * required, typed view. unbind nulls the three fields and clears target, so a second unbind
 * throws.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;

public class OrderSubclassitmeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderSubclassitmeAdapter.MyViewHolder target;

  @UiThread
  public OrderSubclassitmeAdapter$MyViewHolder_ViewBinding(OrderSubclassitmeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the expected class.
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderContext = Utils.findRequiredViewAsType(source, R.id.order_context, "field 'orderContext'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubclassitmeAdapter.MyViewHolder target = this.target;
    // A repeated unbind is rejected here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderImg = null;
    target.orderContext = null;
    target.orderPrice = null;
  }
}
