/*
 * Binds the two views of OrderSubclassFragment: the constructor finds the SwipeToLoadLayout and
 * the RecyclerView in the given root by id and stores them in the fragment's fields, and unbind
 * sets both fields back to null.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

public class OrderSubclassFragment_ViewBinding implements Unbinder {
  private OrderSubclassFragment target;

  @UiThread
  public OrderSubclassFragment_ViewBinding(OrderSubclassFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.newRecycerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'newRecycerview'", RecyclerView.class);
    // fastdex anti-lazy-load hook, never runs
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubclassFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.newRecycerview = null;
  }
}
