/*
 * Styles a TextView as a small badge: white 10sp centred text on a drawable background, with side
 * padding and a minimum size given in dp.
 */
package com.pelrevel.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.pelrevel.nim.jdwl.R;

/**
 * The unread badge: white count on a red rounded background.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.msg_view_background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels: at density 2, the padding is 10px and the minimum 36px, so a
        // single digit still gets at least a 36px square.
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
    }
}
