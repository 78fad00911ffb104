/*
 * Wires the archives-list activity to its layout. The two-argument constructor finds four required
 * views by id under a root and stores them in the target. It attaches a debounced click listener
 * that calls target.back() when more_back is tapped. The one-argument constructor uses the
 * window's decor view as root. unbind() works only once: it nulls the fields, removes the listener
 * and forgets the kept view.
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

public class ProfessionalActivity_ViewBinding implements Unbinder {
  private ProfessionalActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View moreBackView;

  @UiThread
  public ProfessionalActivity_ViewBinding(ProfessionalActivity target) {
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  /**
   * Every lookup is required, so a missing id or a view of another class throws here.
   */
  @UiThread
  public ProfessionalActivity_ViewBinding(final ProfessionalActivity target, View source) {
    this.target = target;

    View view;
    target.archivesList = Utils.findRequiredViewAsType(source, R.id.archives_list, "field 'archivesList'", RecyclerView.class);
    // more_back is found once as a View, cast for the field, and kept because it also carries the
    // back listener.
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
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.archivesList = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // target.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
