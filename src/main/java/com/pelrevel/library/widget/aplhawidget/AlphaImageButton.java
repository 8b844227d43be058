/*
 * Dims an image button to half opacity while pressed and restores full opacity on release, through
 * its pressed-state setter.
 */
package com.pelrevel.library.widget.aplhawidget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * An image button that turns half transparent while pressed.
 */
public class AlphaImageButton extends AppCompatImageButton {

    public AlphaImageButton(Context context) {
        super(context);
    }

    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha follows every pressed change, so a cancelled touch also restores 1.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
