/*
 * Binds EmailBackActivity's views. It finds the two text inputs, the submit panel and its label,
 * the shopping-car view and the back button under a root view, then stores them on the activity.
 * Submit clicks go to email() and back clicks to back(). unbind() clears those fields and both
 * listeners, and works once per binding.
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

public class EmailBackActivity_ViewBinding implements Unbinder {
  private EmailBackActivity target;

  /**
   * The submit and back views are kept so unbind() can remove their listeners.
   */
  private View viewEditDelete;

  private View viewMoreBack;

  @UiThread
  public EmailBackActivity_ViewBinding(EmailBackActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public EmailBackActivity_ViewBinding(final EmailBackActivity target, View source) {
    this.target = target;

    target.editemail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editemail'", EditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    View view;
    // The same view is both the edit_delete field and the email() click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'email'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    viewEditDelete = view;
    // Repeated taps in quick succession are debounced before they reach email().
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        target.email();
      }
    });
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.more_back, "field 'back'", LinearLayout.class);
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
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    EmailBackActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editemail = null;
    target.user_name = null;
    target.edit_delete = null;
    target.edit_delete_text = null;
    target.shoppingCar = null;
    target.back = null;

    // Detaching the listeners drops their references to the activity.
    viewEditDelete.setOnClickListener(null);
    viewEditDelete = null;
    viewMoreBack.setOnClickListener(null);
    viewMoreBack = null;
  }
}
