/*
 * A pull-refresh header that changes only its text and visibility, and ignores onMove.
 * SwipeToLoadLayout calls onPrepare and then onRelease when work starts, so the header appears
 * already showing 正在刷新. When work ends, it calls onComplete and then onReset, so the header is
 * hidden straight after 刷新完成 is set.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * SwipeToLoadLayout 的下拉刷新头部: 刷新时显示提示文字, 结束后隐藏.
 */
public class RefreshHeaderView extends TextView implements SwipeTrigger, SwipeRefreshTrigger {

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
        setVisibility(VISIBLE);
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRelease() {
        onRefresh();
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setVisibility(GONE);
    }
}
