/*
 * Binds ExaminationActivity's views. It looks up the reader view pager, dot row, container, header
 * panel and label, back button, progress bar, title, shopping-car view and reExamination button
 * under a root view, storing each on the activity. Only the reExamination button gets a click
 * handler, which calls reExamination(). unbind() nulls every bound field and removes that single
 * listener, once per binding.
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
import com.renvarix.edu.mobile.widget.viewpager.ReaderViewPager;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * The only view with a listener, kept so unbind() can clear it.
   */
  private View viewReExamination;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // With the decor view as the root, the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if its id is absent or the view has another class.
    target.voteSubmitViewpager = Utils.findRequiredViewAsType(source, R.id.vote_submit_viewpager, "field 'voteSubmitViewpager'", ReaderViewPager.class);
    target.voteSubmitLinearDot = Utils.findRequiredViewAsType(source, R.id.vote_submit_linear_dot, "field 'voteSubmitLinearDot'", LinearLayout.class);
    target.voteSubmitRelative = Utils.findRequiredViewAsType(source, R.id.vote_submit_relative, "field 'voteSubmitRelative'", RelativeLayout.class);
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);
    target.edit_delete = Utils.findRequiredViewAsType(source, R.id.edit_delete, "field 'edit_delete'", LinearLayout.class);
    // The more_back id is stored in the field named back, and no click handler is attached to it
    // here.
    target.back = Utils.findRequiredViewAsType(source, R.id.more_back, "field 'back'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shoppingcar = Utils.findRequiredViewAsType(source, R.id.shopping_car, "field 'shoppingcar'", RelativeLayout.class);
    View view;
    // Looked up and then cast because the same view is both the reExamination field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.reExamination, "field 'reExamination' and method 'reExamination'");
    target.reExamination = Utils.castView(view, R.id.reExamination, "field 'reExamination'", RelativeLayout.class);
    viewReExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      public void doClick(View p0) {
        target.reExamination();
      }
    });
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteSubmitViewpager = null;
    target.voteSubmitLinearDot = null;
    target.voteSubmitRelative = null;
    target.edit_delete_text = null;
    target.edit_delete = null;
    target.back = null;
    target.progressbar = null;
    target.title = null;
    target.shoppingcar = null;
    target.reExamination = null;

    // Clearing the listener removes its reference to the activity.
    viewReExamination.setOnClickListener(null);
    viewReExamination = null;
  }
}
