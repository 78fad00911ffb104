/*
 * Single-method contract for a component that reacts to a refresh action.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
