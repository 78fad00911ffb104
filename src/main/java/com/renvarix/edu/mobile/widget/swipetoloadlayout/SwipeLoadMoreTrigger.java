/*
 * Single-method contract for a component that reacts to a load-more action.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}
