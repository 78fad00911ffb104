/*
 * ButterKnife binding for Verification. The constructor looks up each required view in the source
 * hierarchy, assigns it to the activity's fields, and routes clicks on more_back and edit_delete
 * to onViewClicked; unbind reverses this. A lookup throws if a view id is missing or has the wrong
 * type, and the description strings go into that exception's message.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class Verification_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private Verification target;

  /**
   * Kept here so unbind can detach the listener after the target's field has been cleared.
   */
  private View moreBackView;

  private View editDeleteView;

  @UiThread
  public Verification_ViewBinding(Verification target) {
    // Starts from the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public Verification_ViewBinding(final Verification target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'onViewClicked'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    moreBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editDeleteText = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'editDeleteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'editDelete' and method 'onViewClicked'");
    target.editDelete = Utils.castView(view, R.id.edit_delete, "field 'editDelete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    Verification target = this.target;
    // A second unbind fails here with an exception instead of continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBack = null;
    target.title = null;
    target.editDeleteText = null;
    target.editDelete = null;
    target.shoppingCar = null;
    target.email = null;
    target.verification = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
  }
}
