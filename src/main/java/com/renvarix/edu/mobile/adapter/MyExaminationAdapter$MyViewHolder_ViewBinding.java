/*
 * Attaches the four row views of a MyExaminationAdapter.MyViewHolder by looking each one up by id
 * under a source view, and detaches them in unbind. The constructor fills the holder's fields at
 * once; unbind clears the stored target and those fields, and may run only once per binding
 * object.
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

public class MyExaminationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyExaminationAdapter.MyViewHolder target;

  @UiThread
  public MyExaminationAdapter$MyViewHolder_ViewBinding(MyExaminationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes findRequiredViewAsType fail with the
    // quoted field name in its message.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsContext = Utils.findRequiredViewAsType(source, R.id.news_context, "field 'newsContext'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    target.newsBrowsingNumber = Utils.findRequiredViewAsType(source, R.id.news_browsing_number, "field 'newsBrowsingNumber'", TextView.class);
    if (Boolean.FALSE) {
    System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExaminationAdapter.MyViewHolder target = this.target;
    // Clearing target below makes any repeat unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's hold on the row views.
    target.newsImage = null;
    target.newsContext = null;
    target.newsTime = null;
    target.newsBrowsingNumber = null;
  }
}
