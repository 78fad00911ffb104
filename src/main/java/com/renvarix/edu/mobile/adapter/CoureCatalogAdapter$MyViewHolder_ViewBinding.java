/*
 * Attaches the five views of a course-catalog row to a MyViewHolder and later releases them. The
 * constructor looks up each view by id inside the row view and stores it on the holder. unbind
 * sets those references back to null and may run only once per binding.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.NumberCircleProgressBar;

public class CoureCatalogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected and rejected.
   */
  private CoureCatalogAdapter.MyViewHolder target;

  @UiThread
  public CoureCatalogAdapter$MyViewHolder_ViewBinding(CoureCatalogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source. The AsType
    // variants also cast the found view to the given class.
    target.line = Utils.findRequiredView(source, R.id.item_timeline_view, "field 'line'");
    target.item_timeline_time = Utils.findRequiredViewAsType(source, R.id.item_timeline_time, "field 'item_timeline_time'", TextView.class);
    target.numbercircleprogress_bar = Utils.findRequiredViewAsType(source, R.id.numbercircleprogress_bar, "field 'numbercircleprogress_bar'", NumberCircleProgressBar.class);
    target.item_timeline_content = Utils.findRequiredViewAsType(source, R.id.item_timeline_content, "field 'item_timeline_content'", TextView.class);
    target.item_timeline_text = Utils.findRequiredViewAsType(source, R.id.item_timeline_text, "field 'item_timeline_text'", TextView.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.item_timeline_time = null;
    target.numbercircleprogress_bar = null;
    target.item_timeline_content = null;
    target.item_timeline_text = null;
  }
}
