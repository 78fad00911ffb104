/*
 * Callbacks for a swipe component's stages: prepare, move with offset, release, complete and
 * reset.
 */
package com.renvarix.edu.mobile.widget.swipetoloadlayout;

public interface SwipeTrigger {

    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
