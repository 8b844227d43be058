package com.pelrevel.nim.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.pelrevel.nim.jdwl.R;

/**
 * The ScrollTextView in red (the coin amounts beside the task names).
 */
public class ScrollTextViewRed extends ScrollTextView {

    public ScrollTextViewRed(Context context) {
        this(context, null);
    }

    public ScrollTextViewRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.scroll_text_red));
    }
}
