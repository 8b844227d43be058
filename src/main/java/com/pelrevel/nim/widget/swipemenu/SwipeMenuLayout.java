/*
 * A swipe row built on scrollX. Children are laid out side by side, and revealing the menu means
 * scrolling right by up to the menus' total width. onInterceptTouchEvent watches for a horizontal
 * move past the touch slop and then takes the gesture. onTouchEvent turns moves into clamped
 * scrolls and snaps on release. mDownX, mLastX and mDragging are shared by both handlers.
 */
package com.pelrevel.nim.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child fills it and whose other children (the menu, e.g. a delete button) sit
 * hidden to its right. Dragging the row left reveals the menu; on release it snaps open when more
 * than half is shown, else shut. quickClose() shuts it at once.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger may move before the gesture counts as a drag, taken from the
     * platform's ViewConfiguration.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void quickClose() {
        // Jumps straight back to scroll 0 with no animation; the menu children stay laid out, only
        // scrolled out of view.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The content's measured height becomes the row height, and each menu child is forced to
        // exactly that height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu's width follows its own layout width against the parent's width spec, with
            // no padding.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeightSpec);
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from 0, so the menu starts at the content's right
            // edge: a content 1080 wide and a menu 200 wide puts the menu at 1080–1280.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * The total width of every child after the first, which is the furthest the row may scroll.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts, so vertical moves never start a drag and a
                // parent list can still scroll.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Once dragging starts, the parent is told not to intercept, so it cannot take
                    // the gesture back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the children, which then receive
        // a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // Claiming the down event keeps the following moves coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes mLastX minus x positive and opens the row further:
                // scrollX 50, mLastX 300 and x 280 give 70.
                int x = getScrollX() + (int) (mLastX - ev.getX());
                // Clamped to the range from 0 to the menu width, so the row never scrolls past the
                // menu or right of its start.
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Snaps at half the menu. With a 200-wide menu, scrollX 120 doubles to 240, which
                // is over 200, so the row opens to 200. scrollX 100 doubles to 200, which is not
                // over 200, so the row shuts.
                scrollTo(getScrollX() * 2 > getMenuWidth() ? getMenuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
