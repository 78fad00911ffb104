/*
 * Connects the course-brief fragment's eight annotated fields to views in its inflated layout and
 * clears them again on unbind. The constructor fills each field by id and type through
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another class and names
 * the field in the message. unbind nulls the stored target first, so it can run only once, then
 * sets every field back to null.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.ExpandableTextView;

public class CoureDetailsBriefFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the binding as cleared.
     */
    private CoureDetailsBriefFragment target;

    @UiThread
    public CoureDetailsBriefFragment_ViewBinding(CoureDetailsBriefFragment target, View source) {
        this.target = target;

        // Any failed lookup aborts the constructor, leaving the fields bound before it already
        // set.
        target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
        target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
        target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
        target.lecturer_detail = Utils.findRequiredViewAsType(source, R.id.lecturer_detail, "field 'lecturer_detail'", WebView.class);
        target.lecturer_name = Utils.findRequiredViewAsType(source, R.id.lecturer_name, "field 'lecturer_name'", TextView.class);
        target.lecturer_introduction = Utils.findRequiredViewAsType(source, R.id.lecturer_introduction, "field 'lecturer_introduction'", TextView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
        target.for_years = Utils.findRequiredViewAsType(source, R.id.for_years, "field 'for_years'", TextView.class);
        if (Boolean.FALSE)
            System.out.println(AntilazyLoad.str);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureDetailsBriefFragment target = this.target;
        // Reached on any second call, because the next line nulls the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandable_text = null;
        target.expand_collapse = null;
        target.expand_text_view = null;
        target.lecturer_detail = null;
        target.lecturer_name = null;
        target.lecturer_introduction = null;
        target.year = null;
        target.for_years = null;
    }
}
