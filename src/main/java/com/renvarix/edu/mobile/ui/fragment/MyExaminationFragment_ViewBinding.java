/*
 * The constructor fills both fragment fields from the inflated root and fails if either id is
 * absent or of another type there. unbind reverses this by nulling the fields, so the fragment
 * keeps no view once its view is gone. unbind must follow the constructor and run exactly once.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Binds the exam list and its pull-to-refresh layout by id and clears them on unbind.
 */
public class MyExaminationFragment_ViewBinding implements Unbinder {
  private MyExaminationFragment target;

  @UiThread
  public MyExaminationFragment_ViewBinding(MyExaminationFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationFragment target = this.target;
    // Clearing this.target before the fields makes any later call throw here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
