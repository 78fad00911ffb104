/*
 * Wires the phone-recovery activity to its layout. The two-argument constructor finds seven
 * required views by id under a root and stores them in the target's fields. It adds debounced
 * click listeners so edit_delete calls target.submit() and more_back calls target.back(). The
 * one-argument constructor searches the activity window's decor view. unbind() works only once: it
 * nulls those fields, removes both listeners and forgets the kept views.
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

public class PhoneBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once null, any further unbind throws.
   */
  private PhoneBackActivity target;

  private View editDeleteView;

  private View moreBackView;

  @UiThread
  public PhoneBackActivity_ViewBinding(PhoneBackActivity target) {
    // Lookups start from the decor view so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  /**
   * A missing id or a view of an unexpected class throws during construction, so the layout must
   * contain every bound id.
   */
  @UiThread
  public PhoneBackActivity_ViewBinding(final PhoneBackActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phone'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", EditText.class);
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    // edit_delete is found once as a View, cast for the field and kept, since it is both a field
    // and the submit button.
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'edit_delete' and method 'submit'");
    target.edit_delete = Utils.castView(view, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores repeat clicks until the main thread handles the current
        // one, so a double tap sends only one request.
        target.submit();
      }
    });
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
    // more_back follows the same pattern: one lookup serves the field, the back listener and
    // unbinding.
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
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBackActivity target = this.target;
    // Guards against a second unbind after the references below have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.phone = null;
    target.username = null;
    target.edit_delete_text = null;
    target.edit_delete = null;
    target.shoppingCar = null;
    target.more_back = null;
    target.title = null;

    // Listeners are removed so these views no longer reference the anonymous listeners that
    // capture the target.
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
