package com.pelrevel.nim.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.List;

/**
 * A one-line text that shows the lines of a list in turn, the next one every three seconds, from
 * startScroll until stopScroll.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL_MILLIS = 3000;

    private List<String> mList;
    private int mIndex;

    private final Runnable mNextLine = new Runnable() {
        @Override
        public void run() {
            setText(mList.get(mIndex));
            mIndex = (mIndex + 1) % mList.size();
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setList(List<String> list) {
        mList = list;
        mIndex = 0;
    }

    public void startScroll() {
        removeCallbacks(mNextLine);
        mNextLine.run();
    }

    public void stopScroll() {
        removeCallbacks(mNextLine);
    }
}
