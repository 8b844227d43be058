/*
 * Builds a fixed-height title bar in code: a left box and a right box pinned to the bar's sides,
 * and a single-line title centred in the whole bar. Each add method creates a button, gives it the
 * caller's id, appends it to the end of the left or right box at the bar's full height, and
 * returns it. Text buttons take the current text colour, and setTextButtonTextColor updates that
 * colour on the right-side buttons already added.
 */
package com.pelrevel.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

/**
 * The title bar at the top of a screen: a centred title, buttons added on the left (back) and on
 * the right (text or image). Each add method returns the new button for its click listener.
 */
public class TopBar extends RelativeLayout {

    private final TextView mTitleView;
    private final LinearLayout mLeftLayout;
    private final LinearLayout mRightLayout;
    /**
     * Starts as widget_text, which the title also takes once here; a later change recolours text
     * buttons only, never the title.
     */
    private int mTextButtonColor;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.topbar_background));
        mTextButtonColor = ContextCompat.getColor(context, R.color.widget_text);

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftLayout, leftParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(mTextButtonColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Added last, the title is centred on the whole bar rather than between the two boxes, and
        // it draws above them where they meet.
        addView(mTitleView, titleParams);
    }

    /**
     * Always topbar_height tall: the button boxes fill the bar's height, so a wrap_content bar
     * would otherwise take all the height its parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                getResources().getDimensionPixelSize(R.dimen.topbar_height), MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Adds the standard back arrow on the left, id topbar_item_left_back.
     */
    public View addLeftBackImageButton() {
        // Uses the AppCompat library's back-arrow drawable and the fixed id topbar_item_left_back.
        return addLeftImageButton(R.drawable.abc_ic_ab_back_material, R.id.topbar_item_left_back);
    }

    public View addLeftImageButton(int drawableRes, int id) {
        return addButton(mLeftLayout, createImageButton(drawableRes, id));
    }

    public View addRightImageButton(int drawableRes, int id) {
        return addButton(mRightLayout, createImageButton(drawableRes, id));
    }

    public View addRightTextButton(int stringRes, int id) {
        return addRightTextButton(getResources().getString(stringRes), id);
    }

    public View addRightTextButton(String text, int id) {
        // The borderless style gives the text button no filled background, like the transparent
        // image buttons.
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setId(id);
        button.setText(text);
        button.setTextColor(mTextButtonColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Clearing the style's minimum width lets a short label take only its text and padding.
        button.setMinWidth(0);
        return addButton(mRightLayout, button);
    }

    /**
     * Colours the text buttons already added and those added later.
     */
    public void setTextButtonTextColor(int color) {
        mTextButtonColor = color;
        // Only the right box is scanned because text buttons are only ever added there.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof Button) {
                ((Button) child).setTextColor(color);
            }
        }
    }

    private ImageButton createImageButton(int drawableRes, int id) {
        ImageButton button = new AppCompatImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        // A transparent colour replaces the image button's default background.
        button.setBackgroundColor(0);
        int size = getResources().getDimensionPixelSize(R.dimen.topbar_height);
        // With a width of at least the bar height, each image button is at least square, since it
        // also fills the bar's height.
        button.setMinimumWidth(size);
        return button;
    }

    private View addButton(LinearLayout layout, View button) {
        // MATCH_PARENT height makes each button as tall as its box and so as tall as the bar,
        // whose height onMeasure fixes.
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }
}
