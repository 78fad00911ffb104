/*
 * Binds ForgetPasswordActivity's header and its two recovery options. The email, phone and back
 * views each get a debounced listener that passes the clicked view to the activity's single
 * onClick. The title and shopping-car views are only stored. unbind() clears the five fields and
 * the three listeners, and throws if called a second time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners.
   */
  private View viewEmailBack;

  private View viewPhoneBack;

  private View viewMoreBack;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks up ids from the decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three views is both a field and a click target, so it is found once, cast and
    // stored, then given its listener.
    view = Utils.findRequiredView(source, R.id.email_back, "field 'emailBack' and method 'onClick'");
    target.emailBack = Utils.castView(view, R.id.email_back, "field 'emailBack'", LinearLayout.class);
    viewEmailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        // Passes p0, the clicked view, because onClick switches on its id to choose
        // EmailBackActivity, PhoneBackActivity or finish().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_back, "field 'phoneBack' and method 'onClick'");
    target.phoneBack = Utils.castView(view, R.id.phone_back, "field 'phoneBack'", LinearLayout.class);
    viewPhoneBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'onClick'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    viewMoreBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener; findRequiredViewAsType still throws if either id is missing
    // or of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // With target already null, a second call throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailBack = null;
    target.phoneBack = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Each stored view has its listener removed, dropping the reference to the activity, before
    // the field is cleared.
    viewEmailBack.setOnClickListener(null);
    viewEmailBack = null;
    viewPhoneBack.setOnClickListener(null);
    viewPhoneBack = null;
    viewMoreBack.setOnClickListener(null);
    viewMoreBack = null;
  }
}
