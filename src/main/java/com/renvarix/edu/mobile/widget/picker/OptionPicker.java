/*
 * Shows a list of strings in a dialog at the bottom of the screen and reports the user's pick
 * through the overridable onSubmit hook. Callers fill options, may set the index, offset, text
 * size and label, and then call show; each call to show builds a fresh dialog. Tapping a row only
 * records it in selectedOption and repaints the list. 确定 dismisses the dialog and then calls
 * onSubmit, while 取消 only dismisses it.
 */
package com.renvarix.edu.mobile.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 单项选择器: a dialog at the bottom of the screen with a top row (取消, label, 确定) and the options
 * in a list that shows offset rows above and below the chosen one. 确定 closes it and calls
 * onSubmit with selectedOption at the chosen index.
 */
public class OptionPicker {
    /**
     * Row height in dp. The list's height is a whole number of these rows.
     */
    private static final int ITEM_HEIGHT_DP = 40;
    protected Activity activity;
    protected ArrayList<String> options = new ArrayList<>();
    protected int selectedOption;
    private int offset = 1;
    private int textSize = 16;
    private String label = "";

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    /** Rows shown above and below the chosen one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        selectedOption = index;
    }

    public void setSelectedItem(String option) {
        // An option that is not in the list leaves the current index unchanged. If the list holds
        // duplicates, the first match wins.
        int index = options.indexOf(option);
        if (index != -1) {
            selectedOption = index;
        }
    }

    /** Text size of the options, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Called by 确定 with selectedOption set. */
    public void onSubmit() {
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        // The platform ids on the buttons and the list let other code find 确定 and the list in the
        // shown dialog by id.
        TextView cancel = button("取消", android.R.id.button2);
        TextView title = button(label, View.NO_ID);
        TextView confirm = button("确定", android.R.id.button1);
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(confirm);
        root.addView(top);

        final ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows come from the platform single-line layout, whose view is a TextView, so the
                // cast holds. Centring, height, size and colour are set again on every bind,
                // because a reused convertView still carries the previous row's styling.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setMinHeight(dp(ITEM_HEIGHT_DP));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                // Only the chosen row is black, so the text colour is what marks the selection.
                item.setTextColor(position == selectedOption ? Color.BLACK : Color.parseColor("#9a9a9a"));
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After storing the position, redrawing the rows moves the black highlight to the
                // tapped row.
                selectedOption = position;
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        });
        // Scrolls so the chosen row has offset rows above it. With selectedOption 5 and offset 1,
        // the first visible row is 4; selections near the top clamp to row 0.
        list.setSelection(Math.max(0, selectedOption - offset));
        // The list is exactly 2 * offset + 1 rows tall. Offset 1 gives 3 rows of 40 dp, which is
        // 120 dp.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT_DP) * (2 * offset + 1)));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onSubmit runs, so the hook sees it already
                // closing.
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text, int id) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounding halves up. For example, 10 dp at density 1.75 gives 17.5
        // + 0.5 = 18 px.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
