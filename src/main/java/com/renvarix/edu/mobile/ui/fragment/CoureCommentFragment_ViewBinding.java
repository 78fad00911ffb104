/*
 * Binds a comment fragment's list view: the constructor looks up the RecyclerView with id comment
 * in the given root and stores it on the fragment, and unbind later drops that reference. The
 * binding can be cleared only once.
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

public class CoureCommentFragment_ViewBinding implements Unbinder {
    private CoureCommentFragment target;

    @UiThread
    public CoureCommentFragment_ViewBinding(CoureCommentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'recyclerView'", RecyclerView.class);
        if (Boolean.FALSE)
            System.out.println(AntilazyLoad.str);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureCommentFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
