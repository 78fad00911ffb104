/*
 * Callback contract with one no-argument method, fired to request loading more.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

public interface OnLoadMoreListener {

    public void onLoadMore();
}
