/*
 * ButterKnife binding that finds the recuclerview RecyclerView in the fragment's inflated root and
 * assigns it to the fragment's field. unbind sets the field to null and throws if called a second
 * time. There is only a constructor that takes a source view, which matches the two-argument
 * ButterKnife.bind(this, rootView) call.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;

public class CoureCatalogFragment_ViewBinding implements Unbinder {
  private CoureCatalogFragment target;

  @UiThread
  public CoureCatalogFragment_ViewBinding(CoureCatalogFragment target, View source) {
    this.target = target;

    target.recuclerview = Utils.findRequiredViewAsType(source, R.id.recuclerview, "field 'recuclerview'", RecyclerView.class);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recuclerview = null;
  }
}
