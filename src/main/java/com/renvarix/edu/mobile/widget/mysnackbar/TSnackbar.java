/*
 * make picks a host container and builds a bar holding one message text. addIcon, setAction and
 * setPromptThemBackground are chained onto the bar before show. show attaches the bar to the host
 * and schedules its removal on a main-thread Handler, and dismiss cancels that schedule and
 * detaches the bar. The top or bottom gravity travels in FrameLayout layout parameters, so it
 * takes effect when the host is a FrameLayout.
 */
package com.renvarix.edu.mobile.widget.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部或底部的提示条 (图标, 文字, 操作). appearDirection 0 从顶部出现, 1 从底部出现;
 * 时长 -2 一直显示, -1 短时, 0 长时, 其余为毫秒.
 */
public class TSnackbar {
    /**
     * Bound to the main looper, so the timed dismissal runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;
    private final int gravity;
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        this.parent = parent;
        this.duration = duration;
        // Any direction other than 1 places the bar at the top.
        this.gravity = appearDirection == 1 ? Gravity.BOTTOM : Gravity.TOP;
        bar = new LinearLayout(parent.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 16, 24, 16);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static TSnackbar make(View view, CharSequence text, int duration, int appearDirection) {
        // A non-group view is replaced by its parent, so passing a child view shows the bar in
        // that child's container.
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        return new TSnackbar(parent, text, duration, appearDirection);
    }

    public TSnackbar addIcon(int resId, int width, int height) {
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(resId);
        // Index 0 puts the icon before the message.
        bar.addView(icon, 0, new LinearLayout.LayoutParams(width, height));
        return this;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        TextView action = new TextView(parent.getContext());
        action.setText(text);
        action.setTextColor(Color.WHITE);
        action.setPadding(24, 0, 0, 0);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // The bar closes after the caller's listener has run.
                dismiss();
            }
        });
        bar.addView(action);
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        bar.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    public void show() {
        // Skips adding when the bar is already attached, so calling show again only schedules
        // another dismissal.
        if (bar.getParent() == null) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        if (duration != Snackbar.LENGTH_INDEFINITE) {
            // Maps codes to delays: -1 gives 1500 ms, 0 gives 2750 ms, and 4000 stays 4000 ms. For
            // -2 nothing is posted, so only an explicit dismiss removes the bar.
            handler.postDelayed(dismiss, duration == Snackbar.LENGTH_SHORT ? 1500 : duration == Snackbar.LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        // Cancelling first keeps a pending timer from firing after an early dismiss; removing a
        // bar that is not attached does nothing.
        handler.removeCallbacks(dismiss);
        parent.removeView(bar);
    }
}
