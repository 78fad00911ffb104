/*
 * Exposes the support library's list divider under this package and passes the orientation
 * straight to it.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;

/**
 * 列表分割线: recyclerview-v7 自带的分割线.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
