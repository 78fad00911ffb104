/*
 * Connects DeclareInfoActivity's fields to views in its layout and routes three clicks to its
 * methods. The constructor looks up each id in the source view and casts it to the field's type.
 * It also attaches listeners to the year field, the save button and the back area, which call
 * onViewClicked, saveDeclare and back. unbind reverses this: it nulls the target's view fields,
 * detaches the three listeners and throws on a second call.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.ProgressBar;

public class DeclareInfoActivity_ViewBinding implements Unbinder {
  private DeclareInfoActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View declareYearView;

  private View saveDelareView;

  private View moreBackView;

  @UiThread
  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found; the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
        System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public DeclareInfoActivity_ViewBinding(final DeclareInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so the layout ids and the fields must match.
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseAmount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'courseAmount'", TextView.class);
    target.yearly = Utils.findRequiredViewAsType(source, R.id.yearly, "field 'yearly'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.ids = Utils.findRequiredViewAsType(source, R.id.ids, "field 'ids'", EditText.class);
    target.workMonad = Utils.findRequiredViewAsType(source, R.id.work_monad, "field 'workMonad'", EditText.class);
    // Views that also take a click are looked up once and then cast, so the same View is stored in
    // the target and kept here.
    view = Utils.findRequiredView(source, R.id.declare_year, "field 'declare_year' and method 'onViewClicked'");
    target.declare_year = Utils.castView(view, R.id.declare_year, "field 'declare_year'", TextView.class);
    declareYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; onViewClicked forwards it to onOptionPicker.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_delare, "field 'saveDelare' and method 'saveDeclare'");
    target.saveDelare = Utils.castView(view, R.id.save_delare, "field 'saveDelare'", Button.class);
    saveDelareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void doClick(View p0) {
        target.saveDeclare();
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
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
    DeclareInfoActivity target = this.target;
    // target also serves as the bound flag: setting it to null first makes a second unbind throw
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.courseTime = null;
    target.courseAmount = null;
    target.yearly = null;
    target.name = null;
    target.ids = null;
    target.workMonad = null;
    target.declare_year = null;
    target.saveDelare = null;
    target.progressbar = null;
    target.more_back = null;
    target.title = null;
    target.shoppingCar = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity through them.
    declareYearView.setOnClickListener(null);
    declareYearView = null;
    saveDelareView.setOnClickListener(null);
    saveDelareView = null;
    moreBackView.setOnClickListener(null);
    moreBackView = null;
  }
}
