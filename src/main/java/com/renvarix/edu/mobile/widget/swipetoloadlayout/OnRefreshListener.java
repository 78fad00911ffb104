/*
 * Callback contract with one no-argument method, fired to request a refresh.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

public interface OnRefreshListener {

    public void onRefresh();
}
