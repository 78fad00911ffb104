/*
 * Turns a vertical drag on the swipe_target child into a refresh or load-more request, and tracks
 * which of the two is running. The touch methods record where the finger went down and take over
 * the gesture once a drag passes the touch slop toward an edge the target cannot scroll past. On
 * lift they call setRefreshing or setLoadingMore. Those setters allow at most one of the two to
 * run, notify each SwipeTrigger child and call the listener; the caller ends the work by passing
 * false.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.renvarix.edu.mobile.R;

/**
 * 下拉刷新, 上拉加载更多. 内容是 id 为 swipe_target 的子 View; 在顶部下拉触发 onRefresh,
 * 在底部上拉触发 onLoadMore. 实现 SwipeTrigger 的子 View (头部/底部) 会收到各阶段回调.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    /**
     * Y of the last down event. It is captured in onInterceptTouchEvent, and both touch methods
     * measure drags against it.
     */
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        // A start is ignored while either task runs or when no listener is set. Triggers are
        // notified before the listener runs.
        if (refreshing && !this.refreshing && !loadingMore && onRefreshListener != null) {
            this.refreshing = true;
            notifyTriggers(true);
            onRefreshListener.onRefresh();
        } else if (!refreshing && this.refreshing) {
            this.refreshing = false;
            notifyTriggers(false);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && !this.loadingMore && !refreshing && onLoadMoreListener != null) {
            this.loadingMore = true;
            notifyTriggers(true);
            onLoadMoreListener.onLoadMore();
        } else if (!loadingMore && this.loadingMore) {
            this.loadingMore = false;
            notifyTriggers(false);
        }
    }

    private void notifyTriggers(boolean start) {
        // Each SwipeTrigger child gets the same calls whether a refresh or a load-more started, so
        // a header and a footer would both react.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeTrigger) {
                SwipeTrigger trigger = (SwipeTrigger) getChildAt(i);
                if (start) {
                    trigger.onPrepare();
                    trigger.onRelease();
                } else {
                    trigger.onComplete();
                    trigger.onReset();
                }
            }
        }
    }

    private View target() {
        return findViewById(R.id.swipe_target);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true takes the rest of the gesture away from the target, so onTouchEvent
            // receives the lift.
            return pull(event.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull > 0) {
                setRefreshing(true);
            } else if (pull < 0) {
                setLoadingMore(true);
            }
        }
        // Always consuming the event keeps the move and up events arriving here after
        // interception.
        return true;
    }

    /** 1: a pull down at the top, -1: a pull up at the end, 0: neither. */
    private int pull(float dy) {
        View target = target();
        if (refreshing || loadingMore || target == null) {
            return 0;
        }
        // A positive dy means the finger moved down. With touchSlop 16 and the target at its top,
        // a 20 px drag returns 1 and a 10 px drag returns 0.
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
