// Stand-in for the NIM UI kit's SwipeBackLayout.
package com.netease.nim.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that closes its page on a swipe from the edge. The stand-in does not track swipes.
 */
public class SwipeBackLayout extends FrameLayout {

    /** Told how far the page has been swiped and when the swipe ends. */
    public interface OnSwipeBackListener {

        void onViewPositionChanged(View view, float swipeBackFraction, float swipeBackFactor, float fractionScreen, float edgeFlag);

        void onViewSwipeFinished(View view, boolean isEnd);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted and never called: the stand-in tracks no swipe. */
    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
    }
}
