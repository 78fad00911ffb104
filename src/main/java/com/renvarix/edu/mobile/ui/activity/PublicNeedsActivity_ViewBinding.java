/*
 * Connects PublicNeedsActivity's annotated fields to views under a root view, and routes clicks on
 * more_back to the activity's back method. Utils.findRequiredView* fails when an id is missing or
 * has the wrong type, so the layout has to contain all four ids. unbind undoes the work: it nulls
 * the activity's fields and detaches the click listener, and it may be called only once.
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

public class PublicNeedsActivity_ViewBinding implements Unbinder {
  private PublicNeedsActivity target;

  /**
   * The back view is kept here so unbind can remove its listener later.
   */
  private View view2131558553;

  @UiThread
  public PublicNeedsActivity_ViewBinding(PublicNeedsActivity target) {
    // With no explicit root, lookups run from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE){
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public PublicNeedsActivity_ViewBinding(final PublicNeedsActivity target, View source) {
    this.target = target;

    View view;
    target.archivesList = Utils.findRequiredViewAsType(source, R.id.archives_list, "field 'archivesList'", RecyclerView.class);
    // One view serves both as the more_back field and as the click source for back().
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    view2131558553 = view;
    // The anonymous listener captures target, so the activity stays reachable until unbind clears
    // this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE){
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    if (Boolean.FALSE){
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNeedsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.archivesList = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    view2131558553.setOnClickListener(null);
    view2131558553 = null;
  }
}
