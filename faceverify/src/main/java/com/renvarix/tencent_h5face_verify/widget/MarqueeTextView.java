/*
 * Scrolls text as a marquee by reporting focus from a flag rather than real focus, since a marquee
 * only runs while the view looks focused. setMarqueeEnable switches the flag and the ellipsize
 * mode, then replays a window focus change so the effect starts or stops at once.
 */
package com.renvarix.tencent_h5face_verify.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可以跑马灯效果的 text view
 * <p>
 * 调用方法： 确保该 text view 有长度，并且不想换行的情况下调用 ：setMarqueeEnable(true) 即可
 *
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean mMarqueeEnabled = false;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports the flag, so the marquee keeps running when the view has no real focus.
     */
    @Override
    public boolean isFocused() {
        return mMarqueeEnabled;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passes the flag on in place of the real focus state, so focus moving away does not stop
        // the marquee.
        super.onFocusChanged(mMarqueeEnabled, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(mMarqueeEnabled);
    }

    public void setMarqueeEnable(boolean enable) {
        // Setting the same value again returns early and skips re-applying the ellipsize mode.
        if (mMarqueeEnabled == enable) {
            return;
        }
        mMarqueeEnabled = enable;

        if (enable) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }

        onWindowFocusChanged(enable);
    }
}
