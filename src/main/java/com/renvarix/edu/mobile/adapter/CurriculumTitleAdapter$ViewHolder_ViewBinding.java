/*
 * Attaches the five views of a course title item to a CurriculumTitleAdapter.ViewHolder by id and
 * clears them on unbind. The holder's fields must not be read before the constructor runs. unbind
 * may run only once, because it nulls target first and a later call finds it null and throws.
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

public class CurriculumTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurriculumTitleAdapter.ViewHolder target;

  @UiThread
  public CurriculumTitleAdapter$ViewHolder_ViewBinding(CurriculumTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in the
    // message.
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_image = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'course_image'", ImageView.class);
    target.course_type = Utils.findRequiredViewAsType(source, R.id.course_type, "field 'course_type'", TextView.class);
    target.course_time = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'course_time'", TextView.class);
    target.course_amount = Utils.findRequiredViewAsType(source, R.id.course_amount, "field 'course_amount'", TextView.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail instead of silently running
    // again.
    this.target = null;

    target.course_name = null;
    target.course_image = null;
    target.course_type = null;
    target.course_time = null;
    target.course_amount = null;
  }
}
