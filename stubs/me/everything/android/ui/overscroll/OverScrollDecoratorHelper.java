// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served): OverScrollDecoratorHelper.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

/**
 * iOS-style bounce: dragging a list past its top or bottom moves it with the finger (at half
 * speed) and it springs back on release.
 */
public class OverScrollDecoratorHelper {

    /** orientation 0 = vertical, 1 = horizontal. */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        attach(recyclerView, orientation == 0);
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        attach(scrollView, true);
    }

    private static void attach(View view, boolean vertical) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new BounceTouchListener(vertical));
    }
}
