/*
 * Connects RegisterActivity's six annotated fields to views under a root view and wires two
 * clicks: more_back calls back() and reginster calls onClick(). Utils.findRequiredView* fails when
 * an id is missing or has the wrong type, so the layout has to contain every id used here. The two
 * clickable views are kept in this object so unbind can detach their listeners after it nulls the
 * activity's fields. unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can clear the back view's listener.
   */
  private View view2131558553;

  /**
   * The register button has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View view2131558832;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, lookups run from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE){
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.reginsterPassword = Utils.findRequiredViewAsType(source, R.id.reginster_password, "field 'reginsterPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    // more_back is both a bound field and the click source for back(); castView checks that it is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    view2131558553 = view;
    // The listener captures target; clearing it in unbind releases that reference.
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
    target.Shoppingcar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'Shoppingcar'", RelativeLayout.class);
    // The reginster view is looked up only to attach the click; nothing is assigned to the
    // activity for it.
    view = Utils.findRequiredView(source, R.id.reginster, "method 'onClick'");
    view2131558832 = view;
    // Clicks go through DebouncingOnClickListener, and doClick forwards them to onClick(), which
    // starts the registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE){
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    if (Boolean.FALSE){
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fields are cleared first, then the listeners, and each view reference is dropped after
    // its listener is removed.
    target.userName = null;
    target.reginsterPassword = null;
    target.confirmPassword = null;
    target.more_back = null;
    target.title = null;
    target.Shoppingcar = null;

    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558832.setOnClickListener(null);
    view2131558832 = null;
  }
}
