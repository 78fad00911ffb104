/*
 * Finds its text and toggle button among the children inflated from XML, so the layout must supply
 * both ids as children. Each click flips between a four-line cap and no cap, and turns the button
 * upside down while expanded.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 可展开的文本: 子 View expandable_text 显示文字, 收起时只显示前几行; 点击 expand_collapse 展开或收起.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private TextView text;
    private ImageButton button;
    /**
     * Starts true to match the four-line cap applied in onFinishInflate.
     */
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        text = findViewById(R.id.expandable_text);
        button = findViewById(R.id.expand_collapse);
        text.setMaxLines(COLLAPSED_LINES);
        button.setOnClickListener(this);
    }

    public void setText(CharSequence content) {
        text.setText(content);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        // Integer.MAX_VALUE lifts the line limit in practice; rotation 180 marks the expanded
        // state.
        text.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        button.setRotation(collapsed ? 0 : 180);
    }
}
