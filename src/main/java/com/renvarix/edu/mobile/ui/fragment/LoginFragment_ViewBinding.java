/*
 * Connects LoginFragment's fields and click handlers to its layout. The constructor looks up each
 * required view in source and stores the typed views into the fragment's fields. It also sets a
 * DebouncingOnClickListener on each clickable view that forwards clicks to target.onClick, except
 * img_captcha, which calls target.changeCaptcha. Each clickable view is kept in a private field so
 * that unbind can detach its listener. unbind clears every bound fragment field and listener, and
 * it may run only once per binding.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.CustomFortTextViewNum;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * These views hold click listeners, one per clickable id, and are kept only so unbind can remove
   * those listeners.
   */
  private View loginView;

  private View forgetPasswordView;

  private View loginRegisterView;

  private View newsView;

  private View settingView;

  private View imgCaptchaView;

  private View shoppingCarView;

  private View memberDataView;

  private View publicNeedsView;

  private View majorView;

  private View electiveView;

  private View myOrderView;

  private View myCourseView;

  private View myExamView;

  private View myDeclarationView;

  private View myDownloadView;

  /**
   * Must run on the UI thread. Any id listed here that is missing from source makes the
   * required-view lookup fail, so the layout must contain all of them.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener.
    View view;
    // These plain fields only receive a typed view; findRequiredViewAsType checks the view's class
    // against the requested type.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.edit_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'edit_user_name'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'edit_password'", EditText.class);
    // Views with both a field and a handler are looked up once as View, cast into the field,
    // remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // The debouncing listener filters quick repeated taps, so a double tap on login is not
    // forwarded as two rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All these handlers share one onClick, which receives the clicked view as p0 to tell them
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'onClick'");
    target.forget_password = Utils.castView(view, R.id.forget_password, "field 'forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'login_register' and method 'onClick'");
    target.login_register = Utils.castView(view, R.id.login_register, "field 'login_register'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressbar, the two layouts and the three count views are display-only and get no listener.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    target.member_info = Utils.findRequiredViewAsType(source, R.id.member_info, "field 'member_info'", LinearLayout.class);
    // The three counts are bound as CustomFortTextViewNum, so the layout must declare that class
    // at these ids.
    target.publicNeedsNum = Utils.findRequiredViewAsType(source, R.id.public_needs_num, "field 'publicNeedsNum'", CustomFortTextViewNum.class);
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", CustomFortTextViewNum.class);
    target.electiveNum = Utils.findRequiredViewAsType(source, R.id.elective_num, "field 'electiveNum'", CustomFortTextViewNum.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // news and setting are RelativeLayout rows, bound both as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", RelativeLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCapcha = Utils.findRequiredViewAsType(source, R.id.edit_capcha, "field 'editCapcha'", EditText.class);
    target.lineCaptcha = Utils.findRequiredViewAsType(source, R.id.line_captcha, "field 'lineCaptcha'", LinearLayout.class);
    // img_captcha is the only view whose click goes to changeCaptcha instead of onClick.
    view = Utils.findRequiredView(source, R.id.img_captcha, "field 'imgCaptcha' and method 'changeCaptcha'");
    target.imgCaptcha = Utils.castView(view, R.id.img_captcha, "field 'imgCaptcha'", ImageView.class);
    imgCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, since changeCaptcha takes no argument.
        target.changeCaptcha();
      }
    });
    // From here on, the views have a listener but no fragment field, so only the private reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.shopping_car, "method 'onClick'");
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // member_data, public_needs, major and elective, then the my_* entries, all route to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.member_data, "method 'onClick'");
    memberDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_needs, "method 'onClick'");
    publicNeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.major, "method 'onClick'");
    majorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elective, "method 'onClick'");
    electiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onClick'");
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_exam, "method 'onClick'");
    myExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_declaration, "method 'onClick'");
    myDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_download, "method 'onClick'");
    myDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super so these fields and listeners are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call fails with IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment.
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no references into this view
    // tree.
    target.nickname = null;
    target.balance = null;
    target.edit_user_name = null;
    target.edit_password = null;
    target.login = null;
    target.forget_password = null;
    target.login_register = null;
    target.progressbar = null;
    target.login_layout = null;
    target.member_info = null;
    target.publicNeedsNum = null;
    target.majorNum = null;
    target.electiveNum = null;
    target.head = null;
    target.news = null;
    target.setting = null;
    target.editCapcha = null;
    target.lineCaptcha = null;
    target.imgCaptcha = null;

    // Each listener is detached before its reference is dropped. The listeners capture target, so
    // leaving them set would keep the fragment reachable from the views.
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    imgCaptchaView.setOnClickListener(null);
    imgCaptchaView = null;
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    memberDataView.setOnClickListener(null);
    memberDataView = null;
    publicNeedsView.setOnClickListener(null);
    publicNeedsView = null;
    majorView.setOnClickListener(null);
    majorView = null;
    electiveView.setOnClickListener(null);
    electiveView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    myExamView.setOnClickListener(null);
    myExamView = null;
    myDeclarationView.setOnClickListener(null);
    myDeclarationView = null;
    myDownloadView.setOnClickListener(null);
    myDownloadView = null;
  }
}
