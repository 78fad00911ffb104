/*
 * A Toolbar subclass that inflates its own layout into itself, reads XML attributes for
 * visibility, icons, colors and texts, and applies them to the inflated child views. The
 * constructor runs readAttributes, then initViews, then bindClickListeners, so the attribute
 * fields are filled before any view uses them. Taps on the right icon and the right text go to a
 * ToolbarClickListener, while the back button finishes the hosting Activity. Apart from
 * setRightTvText, the public setters change the child views without updating the fields read from
 * attributes, so those fields keep their inflation-time values.
 */
package com.renvarix.tencent_h5face_verify.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import face.verify.plugin.R;

public class MyToolbar extends Toolbar{

    public Context context;
    public Toolbar toolbarView;
    private ToolbarClickListener toolbarListener;
    public ImageButton backButton;
    public MarqueeTextView titleTextView;
    private TextView rightTv;
    public ImageView rightIv;
    private View divider;
    public boolean rightTvVisible;
    public boolean rightIvVisible;
    /**
     * Starts true, so the first tap on the right icon reports false to the listener.
     */
    private boolean rightIvToggled = true;
    public boolean leftIvVisible;
    public boolean backArrowVisible;
    public int backArrowRes;
    public int rightIvRes;
    public int titleBgColor;
    public int rightTvColor;
    public String titleText;
    private String rightTvText;
    private LinearLayout container;
    private RelativeLayout leftContainer;
    private RelativeLayout rightContainer;
    /**
     * Shared by the right icon and the right text, and told apart by view id. The icon's state
     * flips before the listener check, so taps still change it when no listener is set. Starting
     * from true, the first tap gives false and the second gives true again.
     */
    private View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.iv_right) {
                rightIvToggled = !rightIvToggled;

                if (toolbarListener != null) {
                    toolbarListener.onRightIvToggle(rightIvToggled);
                }
            } else if (id == R.id.tv_right) {
                if (toolbarListener != null) {
                    toolbarListener.onRightTvClick();
                }
            }
        }
    };

    /**
     * This is the constructor used for XML inflation. It passes 0 as the default style attribute,
     * so only the attributes in attrs and the defaults in readAttributes apply.
     */
    public MyToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before initViews, which reads every field filled here.
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {

        // The layout is inflated as children of this toolbar; the inner Toolbar with id toolbar is
        // the one styled below.
        LayoutInflater.from(getContext()).inflate(R.layout.my_toolbar, this);

        // Each id must exist in my_toolbar. findViewById returns null for a missing id, and the
        // setup calls below would then fail.
        toolbarView = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.ib_back);
        titleTextView = findViewById(R.id.tv_title);
        rightIv = findViewById(R.id.iv_right);
        rightTv = findViewById(R.id.tv_right);
        divider = findViewById(R.id.v_toolbar_divider);
        leftContainer = findViewById(R.id.rl_left_container);
        rightContainer = findViewById(R.id.rl_right_container);
        container = findViewById(R.id.ll_container);

        // titleBgColor is a color resource id resolved here. setBgColor, by contrast, takes a
        // ready color value.
        toolbarView.setBackgroundColor(ContextCompat.getColor(getContext(), titleBgColor));
        rightIv.setVisibility(rightIvVisible ? VISIBLE : GONE);
        rightTv.setVisibility(rightTvVisible ? VISIBLE : GONE);
        backButton.setVisibility(backArrowVisible ? VISIBLE : GONE);
        backButton.setImageResource(backArrowRes);

        rightIv.setImageResource(rightIvRes);
        titleTextView.setText(titleText);
        rightTv.setText(rightTvText);
        // Uses the context field stored by readAttributes. It is the same context passed to the
        // superclass, so it matches getContext().
        rightTv.setTextColor(ContextCompat.getColor(context, rightTvColor));
        bindClickListeners();
    }

    private void bindClickListeners() {

        // Back taps go to onBackClicked and never reach toolbarListener, so the listener cannot
        // intercept them.
        backButton.setOnClickListener((v) -> onBackClicked(v));
        rightIv.setOnClickListener(clickHandler);
        rightTv.setOnClickListener(clickHandler);
    }

    private void readAttributes( Context context, AttributeSet attrs) {
        this.context = context;

        // An attribute that is absent takes the default given below. The back arrow is the only
        // view shown by default, and titleText and rightTvText stay null.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        rightTvVisible = arr.getBoolean(R.styleable.MyToolbar_toolbar_right_tv_visible, false);
        rightIvVisible = arr.getBoolean(R.styleable.MyToolbar_toolbar_right_iv_visible, false);
        leftIvVisible = arr.getBoolean(R.styleable.MyToolbar_toolbar_left_iv_visible, false);
        backArrowVisible = arr.getBoolean(R.styleable.MyToolbar_toolbar_iv_arrow_visible, true);//默认有返回按钮
        backArrowRes = arr.getResourceId(R.styleable.MyToolbar_toolbar_iv_arrow_res, R.drawable.arrow_back_black);
        rightIvRes = arr.getResourceId(R.styleable.MyToolbar_toolbar_right_iv_res, R.drawable.bell_tag_black);
        // Both colors are read with getResourceId, so they must reference color resources. A
        // literal color value is not a resource, so it falls back to the default, white or
        // theme_color.
        titleBgColor = arr.getResourceId(R.styleable.MyToolbar_toolbar_title_bg_color, R.color.white);
        rightTvColor = arr.getResourceId(R.styleable.MyToolbar_toolbar_right_tv_color, R.color.theme_color);
        titleText = arr.getString(R.styleable.MyToolbar_toolbar_title_text);
        rightTvText = arr.getString(R.styleable.MyToolbar_toolbar_right_tv_text);

        arr.recycle();
    }

    /**
     * Requires the view to be created with an Activity context; any other context fails the cast.
     */
    private void onBackClicked(View v) {
        ((Activity)getContext()).finish();
    }

    public LinearLayout getContainer() {
        return container;
    }

    public ImageButton getIb_back() {
        return backButton;
    }

    public RelativeLayout getLeftContainer() {
        return leftContainer;
    }

    public ImageView getRightIv() {
        return rightIv;
    }

    public MarqueeTextView getTitleTextView() {
        return titleTextView;
    }



    /**
     * Adds nothing to the superclass, because the child views are already set up in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Has the same effect as setIbBackIsVisible. Neither one updates backArrowVisible.
     */
    public void setBackArrowIsVisible(boolean isVisivle) {
        backButton.setVisibility(isVisivle ? VISIBLE : GONE);
    }

    public void setBgColor(int color) {
        toolbarView.setBackgroundColor(color);
    }

    /**
     * Replaces the inner toolbar's background drawable, so a later setbgAlpha acts on this
     * drawable.
     */
    public void setBgResource(int res) {
        toolbarView.setBackgroundResource(res);
    }

    public void setDividerVisible(boolean isVisible) {
        // INVISIBLE keeps the divider's space, so hiding it does not shift the layout.
        divider.setVisibility(isVisible? VISIBLE: INVISIBLE);
    }

    public void setIbBackIsVisible(boolean isVisible) {
        backButton.setVisibility(isVisible? VISIBLE: GONE);
    }

    public void setIbBackRes(int res) {
        backButton.setImageResource(res);
    }

    public void setRightIvIsVisible(boolean isVisible) {
        rightIv.setVisibility(isVisible? VISIBLE: GONE);
    }

    /**
     * The toggle state is not reset, so a new icon carries on from the current state.
     */
    public void setRightIvResouce(int res) {
        rightIv.setImageResource(res);
    }

    public void setRightTvIsVisible(boolean isVisible) {
        rightTv.setVisibility(isVisible? VISIBLE: GONE);
    }

    /**
     * Keeps rightTvText in step with the shown text. No other setter updates its matching field.
     */
    public void setRightTvText(String text) {
        this.rightTvText = text;
        rightTv.setText(text);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setRightTvTextColor(int color) {
        rightTv.setTextColor(ContextCompat.getColor(context, color));
    }


    /**
     * Null or empty titles are ignored. A title over 10 characters, e.g. 11, turns the marquee on,
     * and later shorter titles leave it on.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            if(title.length() > 10) {
                titleTextView.setMarqueeEnable(true);
            }
        }
    }

    /**
     * Sets the background of the title view only, not the toolbar behind it.
     */
    public void setTitleBackgroudRes(int res) {
        titleTextView.setBackgroundResource(res);
    }

    /**
     * Overload of the same name that takes a ready Drawable instead of a resource id.
     */
    public void setTitleBackgroudRes(Drawable res) {
        titleTextView.setBackground(res);
    }

    /**
     * Takes a ready color value, unlike setRightTvTextColor, which resolves a resource id.
     */
    public void setTitleColor( int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * The size is in pixels, not sp.
     */
    public void setTitleTextSize( float size) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleVisible(boolean isVisible) {
        titleTextView.setVisibility(isVisible? VISIBLE: GONE);
    }

    /**
     * Replaces all padding, so left, right and bottom become 0.
     */
    public void setToolBarPaddingTop(int paddingTop) {
        toolbarView.setPadding(0, paddingTop, 0 ,0);
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications, but the right icon
     * keeps toggling.
     */
    public void setToolbarClickListener(ToolbarClickListener listener) {
        this.toolbarListener = listener;
    }

    /**
     * Applies to the inner toolbar view only, not to this outer view.
     */
    public void setToolbarFitSystemWindow(boolean isFit) {
        toolbarView.setFitsSystemWindows(isFit);
    }

    public void setbgAlpha(int alpha) {
        // Changes the alpha of the toolbar's current background drawable. With no background set,
        // the call fails.
        toolbarView.getBackground().setAlpha(alpha);
    }

    /**
     * onRightIvToggle receives the state after the flip. onRightTvClick carries no state.
     */
    public interface ToolbarClickListener {

        void onRightIvToggle(boolean isRightIvToggled);
        void onRightTvClick();
    }
}
