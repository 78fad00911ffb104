/*
 * Binds MessageActivity's title, more_back and shoppingCar fields to views under a root view and
 * sends debounced clicks on more_back to the activity's back method. Only more_back gets a
 * listener, so it is the one view this object keeps for unbind to detach. unbind can run once: it
 * clears target, nulls the three activity fields, then removes the listener.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View moreBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the exception message names both the field more_back and the method
    // back.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Detaching the listener drops its captured reference to the activity.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
