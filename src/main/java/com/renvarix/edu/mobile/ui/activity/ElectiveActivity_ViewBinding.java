/*
 * Connects an ElectiveActivity's layout to its fields and clicks. The constructors find the list,
 * back button, title and shopping-car views under a root view, store them on the activity, and
 * send back-button clicks to the activity's back(). unbind() reverses this once per binding.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class ElectiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and a later unbind() call detects that.
   */
  private ElectiveActivity target;

  private View viewMoreBack;

  @UiThread
  public ElectiveActivity_ViewBinding(ElectiveActivity target) {
    // The window's decor view is the search root, so each bound id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
    // Boolean.FALSE unboxes to false, so this print never runs; the block only leaves a reference
    // to AntilazyLoad.
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public ElectiveActivity_ViewBinding(final ElectiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, so a
    // layout that drops one of these ids fails at bind time.
    target.archivesList = Utils.findRequiredViewAsType(source, R.id.archives_list, "field 'archivesList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    viewMoreBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    ElectiveActivity target = this.target;
    // target is cleared before anything else, so a second unbind() throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archivesList = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Removing the listener drops its reference to the activity.
    viewMoreBack.setOnClickListener(null);
    viewMoreBack = null;
  }
}
