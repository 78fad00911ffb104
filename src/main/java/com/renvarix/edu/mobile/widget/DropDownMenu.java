/*
 * The constructor builds the tab above a weighted FrameLayout. setDropDownMenu stacks the options
 * view over the content inside that frame, so opening the options covers the top of the content. A
 * tab click toggles the options' visibility and the tab color. closeMenu is the only path back to
 * the collapsed state. setDropDownMenu must run before the tab is clicked or closeMenu is called,
 * because both read popupView.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 下拉菜单: 顶部一个标签, 点击后在内容上方展开选项, 再次点击或选中后收起.
 */
public class DropDownMenu extends LinearLayout {
    private TextView tab;
    private FrameLayout container;
    private View popupView;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        // Padding values are raw pixels.
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupView.getVisibility() == VISIBLE) {
                    closeMenu();
                } else {
                    popupView.setVisibility(VISIBLE);
                    tab.setTextColor(getResources().getColor(R.color.drop_down_selected));
                }
            }
        });
        addView(tab, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take all the height left below the tab.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * @param tabText     标签文字
     * @param popupView   展开的选项
     * @param contentView 下方的内容
     */
    public void setDropDownMenu(String tabText, View popupView, View contentView) {
        this.popupView = popupView;
        container.addView(contentView);
        popupView.setBackgroundColor(Color.WHITE);
        // The options are added after the content, so they draw on top of it; the white background
        // hides the content beneath them.
        container.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTabText(tabText);
        // The menu starts collapsed whatever visibility the options view had before.
        closeMenu();
    }

    public void setTabText(String text) {
        tab.setText(text);
    }

    public void closeMenu() {
        popupView.setVisibility(GONE);
        tab.setTextColor(getResources().getColor(R.color.drop_down_unselected));
    }
}
