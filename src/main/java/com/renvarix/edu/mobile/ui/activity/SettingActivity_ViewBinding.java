/*
 * ButterKnife binding for SettingActivity: the constructor finds each required view in the source
 * view, casts it to the field's type and assigns it. It routes clicks on the clear-cache row and
 * the sign-out button to signout, and clicks on the back row to back. unbind nulls the fields,
 * detaches the three listeners and can run only once.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.renvarix.edu.mobile.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View layoutClearCacheView;

  private View signoutView;

  private View moreBackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_clear_cache, "field 'layoutClearCache' and method 'signout'");
    target.layoutClearCache = Utils.castView(view, R.id.layout_clear_cache, "field 'layoutClearCache'", LinearLayout.class);
    layoutClearCacheView = view;
    // DebouncingOnClickListener ignores clicks that follow one already handled until it re-enables
    // on the next main-thread pass, so a quick double tap calls signout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same method as the sign-out button; signout branches on the view id.
        target.signout(p0);
      }
    });
    target.appUpdate = Utils.findRequiredViewAsType(source, R.id.app_update, "field 'appUpdate'", LinearLayout.class);
    target.appInfo = Utils.findRequiredViewAsType(source, R.id.app_info, "field 'appInfo'", TextView.class);
    target.latest_version = Utils.findRequiredViewAsType(source, R.id.latest_version, "field 'latest_version'", LinearLayout.class);
    target.newest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'newest'", LinearLayout.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.signout, "field 'signout' and method 'signout'");
    target.signout = Utils.castView(view, R.id.signout, "field 'signout'", Button.class);
    signoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signout(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'back'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", LinearLayout.class);
    moreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingCar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingCar'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fires on any later call.
    this.target = null;

    target.tvCacheSize = null;
    target.layoutClearCache = null;
    target.appUpdate = null;
    target.appInfo = null;
    target.latest_version = null;
    target.newest = null;
    target.switch_button = null;
    target.signout = null;
    target.progressbar = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Detaching removes the anonymous listeners' reference to the old activity.
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    signoutView.setOnClickListener(null);
    signoutView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
