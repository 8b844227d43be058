package com.pelrevel.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A one-line text that scrolls sideways without end (the team notice). setContent starts it,
 * stopScroll stops it.
 */
public class HorizontalMarqueeView extends AppCompatTextView {

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        // A marquee runs only while its view is selected or focused.
        setSelected(true);
    }

    public void stopScroll() {
        setSelected(false);
    }
}
