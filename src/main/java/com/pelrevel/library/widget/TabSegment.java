/*
 * Lays out the added tabs as equal-width icon-over-text views and tracks one selected index. A
 * click calls selectTab with the tab's index. A new index updates every tab's selected state, then
 * tells each listener that the old index was unselected and the new one selected. The current
 * index instead reports a reselect, plus a double tap when it comes within the system double-tap
 * timeout of the previous reselect.
 */
package com.pelrevel.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs (icon above text), one selected at a time. Selecting another tab tells the
 * listeners onTabUnselected(old) and then onTabSelected(new); tapping the selected tab tells
 * onTabReselected, and a second tap on it within the double-tap time onDoubleTap.
 */
public class TabSegment extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so the first selection reports no onTabUnselected.
     */
    private int mSelectedIndex = -1;
    private long mLastReselectTime;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab; iconRes may be a selector drawable (the tab view is selected with its tab).
     */
    public void addTab(String text, int iconRes) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_segment_text));
        tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // The child count before adding is the new tab's position, and the click listener keeps
        // it.
        final int index = getChildCount();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        // Zero width with weight 1 splits the row equally among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void selectTab(int index) {
        if (index == mSelectedIndex) {
            long now = System.currentTimeMillis();
            boolean doubleTap = now - mLastReselectTime < ViewConfiguration.getDoubleTapTimeout();
            // Each reselect, double or not, becomes the reference for the next one, so every
            // further quick tap in a run also counts as a double tap.
            mLastReselectTime = now;
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(index);
                if (doubleTap) {
                    listener.onDoubleTap(index);
                }
            }
            return;
        }
        int old = mSelectedIndex;
        mSelectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The selected state drives the tab_segment_text colour list and any selector icon.
            getChildAt(i).setSelected(i == index);
        }
        for (OnTabSelectedListener listener : mListeners) {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(index);
        }
    }
}
