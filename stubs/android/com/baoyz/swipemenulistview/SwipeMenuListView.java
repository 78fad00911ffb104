/*
 * Stand-in for SwipeMenuListView (not served by any registry): a ListView whose rows carry the menu that the
 * creator builds, shown at the row's end after a swipe to the left; tapping an item reports it and closes it.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private int openPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downX - event.getX() > getWidth() / 4f) {
            // The row comes from where the finger went down, and only one row is open at a time.
            openPosition = pointToPosition((int) downX, (int) event.getY());
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Wraps each row of the app's adapter with its menu; the app's own row view is kept for reuse. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView == null ? new LinearLayout(getContext()) : (LinearLayout) convertView;
            View content = adapter.getView(position, row.getChildCount() > 0 ? row.getChildAt(0) : null, parent);
            row.removeAllViews();
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (menuCreator != null && position == openPosition) {
                final SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.items.size(); i++) {
                    final int index = i;
                    SwipeMenuItem item = menu.items.get(i);
                    item.view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPosition = INVALID_POSITION;
                            if (onMenuItemClickListener != null) {
                                onMenuItemClickListener.onMenuItemClick(position, menu, index);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    row.addView(item.view, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }
    }
}
