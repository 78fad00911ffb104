/*
 * Stand-in for SwipeMenuListView's SwipeMenuCreator (not served by any registry): fills each row's menu.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
