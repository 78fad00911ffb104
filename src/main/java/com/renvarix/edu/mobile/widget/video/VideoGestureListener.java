/*
 * Three gesture callbacks: vertical scroll with start y and position, horizontal scroll with side
 * flag, single tap.
 */
package com.renvarix.edu.mobile.widget.video;

public interface VideoGestureListener {

    void onVerticalScroll(float downY,int position);

    void onHorizontalScroll(boolean screenRight);

    void onSingleTap();
}
