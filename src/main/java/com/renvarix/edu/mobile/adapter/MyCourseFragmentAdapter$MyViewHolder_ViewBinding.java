/*
 * Attaches the five row views of a MyCourseFragmentAdapter.MyViewHolder by looking each one up by
 * id under a source view, and detaches them again in unbind. The constructor fills the holder's
 * fields at once; unbind later clears both the stored target and those fields, and may run only
 * once per binding object.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class MyCourseFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseFragmentAdapter.MyViewHolder target;

  @UiThread
  public MyCourseFragmentAdapter$MyViewHolder_ViewBinding(MyCourseFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the found view is not of
    // the given class, and the quoted field name appears in that failure message.
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.course_type, "field 'courseType'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseAmount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'courseAmount'", TextView.class);
    if (Boolean.FALSE) {
    System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragmentAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row views.
    target.courseImage = null;
    target.courseName = null;
    target.courseType = null;
    target.courseTime = null;
    target.courseAmount = null;
  }
}
