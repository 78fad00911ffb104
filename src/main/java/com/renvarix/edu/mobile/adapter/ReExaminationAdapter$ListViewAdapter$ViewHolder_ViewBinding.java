/*
 * Binds the two views of an option row to a ReExaminationAdapter.ListViewAdapter.ViewHolder. The
 * constructor looks up a CheckBox and a TextView by id in the row view and stores them in the
 * holder, and unbind sets both back to null. Unbind may run only once, after construction.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class ReExaminationAdapter$ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReExaminationAdapter.ListViewAdapter.ViewHolder target;

  @UiThread
  public ReExaminationAdapter$ListViewAdapter$ViewHolder_ViewBinding(ReExaminationAdapter.ListViewAdapter.ViewHolder target,
      View source) {
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
    this.target = target;

    target.voteSubmitSelectImageA = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_image_a, "field 'voteSubmitSelectImageA'", CheckBox.class);
    target.voteSubmitSelectTextA = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_a, "field 'voteSubmitSelectTextA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReExaminationAdapter.ListViewAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteSubmitSelectImageA = null;
    target.voteSubmitSelectTextA = null;
  }
}
