/*
 * A linear layout manager in the given orientation, never reversed, that reports it cannot scroll
 * vertically. Vertical drags on the inner list are therefore left to the list around it.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvarix.edu.mobile.adapter.OrderSubclassitmeAdapter;

/**
 * 列表中嵌套的列表: 按条目数量撑开高度, 全部条目一次排开, 自身不滚动, 由外层列表滚动.
 */
public class MyListLayoutManager extends LinearLayoutManager {

    public MyListLayoutManager(Context context, int orientation, RecyclerView recyclerView, OrderSubclassitmeAdapter adapter) {
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
