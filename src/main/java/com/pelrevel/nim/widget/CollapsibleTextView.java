package com.pelrevel.nim.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

/**
 * A text of a post that shows at most six lines; when it is longer, a "全文" link below opens it
 * in full and "收起" folds it again.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int MAX_LINES = 6;

    private final TextView mContentView;
    private final TextView mToggleView;
    private boolean mLongText;
    private boolean mExpanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextColor(ContextCompat.getColor(context, R.color.widget_text));
        mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(mContentView);
        mToggleView = new TextView(context);
        mToggleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                showLines();
            }
        });
        addView(mToggleView);
    }

    public void setContent(CharSequence content) {
        mExpanded = false;
        mContentView.setMaxLines(Integer.MAX_VALUE);
        mContentView.setText(content);
        // The line count is known once the text has been laid out in full.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                mLongText = mContentView.getLineCount() > MAX_LINES;
                showLines();
            }
        });
    }

    private void showLines() {
        mToggleView.setVisibility(mLongText ? VISIBLE : GONE);
        mToggleView.setText(mExpanded ? "收起" : "全文");
        mContentView.setMaxLines(mLongText && !mExpanded ? MAX_LINES : Integer.MAX_VALUE);
    }
}
