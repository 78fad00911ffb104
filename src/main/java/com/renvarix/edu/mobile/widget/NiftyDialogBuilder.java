/*
 * Builds its whole layout in code: a header, a divider, a message, a frame for custom views, and a
 * button row. Callers chain the with-prefixed setters on the shared instance. Because that
 * instance persists, earlier settings stay until toDefault clears them. The message and each
 * button become visible only once text is given for them, and show fades the content in when a
 * positive duration was set.
 */
package com.renvarix.edu.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 提示对话框: 标题栏 (图标, 标题), 分割线, 内容或自定义 View, 确定 (button1) 与取消 (button2) 按钮.
 * 同一个 Context 复用同一个对话框, toDefault 恢复默认样式.
 */
public class NiftyDialogBuilder extends Dialog {
    private static NiftyDialogBuilder instance;
    /**
     * Compared by identity with the next Context passed in, so a different object, even an equal
     * one, yields a new dialog.
     */
    private static Context tmpContext;

    private final LinearLayout header;
    private final ImageView icon;
    private final TextView title;
    private final View divider;
    private final TextView message;
    private final FrameLayout custom;
    private final Button button1;
    private final Button button2;
    /**
     * -1 means no fade-in; any positive value is the fade length in milliseconds.
     */
    private int duration = -1;

    public static NiftyDialogBuilder getInstance(Context context) {
        // Only the most recent dialog is kept, so asking for another Context replaces it and the
        // old instance is never returned again.
        if (instance == null || tmpContext != context) {
            instance = new NiftyDialogBuilder(context);
            tmpContext = context;
        }
        return instance;
    }

    private NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(24, 16, 24, 16);
        icon = new ImageView(context);
        // The icon size and all paddings here are raw pixels.
        header.addView(icon, new LinearLayout.LayoutParams(64, 64));
        title = new TextView(context);
        title.setId(R.id.nifty_title);
        // One-argument setTextSize takes scaled pixels (sp).
        title.setTextSize(18);
        title.setPadding(16, 0, 0, 0);
        header.addView(title);
        root.addView(header);

        divider = new View(context);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        message = new TextView(context);
        message.setId(R.id.nifty_message);
        message.setPadding(24, 24, 24, 24);
        root.addView(message);

        custom = new FrameLayout(context);
        custom.setId(R.id.nifty_custom);
        root.addView(custom);

        LinearLayout buttons = new LinearLayout(context);
        button1 = new Button(context);
        button1.setId(R.id.button1);
        button2 = new Button(context);
        button2.setId(R.id.button2);
        // Cancel (button2) is added first, so it sits left of confirm (button1). Width 0 with
        // weight 1 splits the row among visible buttons, and a lone visible button takes the whole
        // row.
        buttons.addView(button2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // Applying the defaults here makes a new dialog start in the same state as a reset one.
        toDefault();
    }

    public NiftyDialogBuilder toDefault() {
        header.setBackgroundColor(Color.parseColor("#FF5C10"));
        title.setTextColor(Color.WHITE);
        title.setText(null);
        divider.setBackgroundColor(Color.parseColor("#FF5C10"));
        message.setTextColor(Color.BLACK);
        message.setText(null);
        // A message or button hidden here stays hidden until its text setter runs.
        message.setVisibility(View.GONE);
        custom.removeAllViews();
        icon.setImageDrawable(null);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        return this;
    }

    public NiftyDialogBuilder withTitle(String text) {
        title.setText(text);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // an unparseable string; the same holds for every color setter here.
        title.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String color) {
        divider.setBackgroundColor(Color.parseColor(color));
        // The header is recolored too, so after this call the title bar and the divider share one
        // color.
        header.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withButton1Drawable(int resId) {
        button1.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder withButton2Drawable(int resId) {
        button2.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder withmButton1TextColor(String color) {
        button1.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withmButton2TextColor(String color) {
        button2.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withconfirmText(String text) {
        button1.setText(text);
        button1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withcancelText(String text) {
        button2.setText(text);
        button2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder setCustomView(View view, Context context) {
        custom.removeAllViews();
        // A view still attached elsewhere is detached first, because a view can have only one
        // parent and addView would throw otherwise.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        custom.addView(view);
        return this;
    }

    public NiftyDialogBuilder setConfirmClick(View.OnClickListener listener) {
        // The listener replaces any earlier one. Clicking does not dismiss the dialog by itself,
        // so the listener must do that if needed.
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setCancelClick(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (duration > 0) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(duration);
            // android.R.id.content is the window's content frame holding the root, so the whole
            // layout fades from transparent to opaque.
            findViewById(android.R.id.content).startAnimation(fadeIn);
        }
    }
}
