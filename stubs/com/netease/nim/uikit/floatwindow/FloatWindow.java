// Stand-in for the NIM UI kit's floatwindow.FloatWindow (floating views over other apps).
package com.netease.nim.uikit.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows by tag. The stand-in keeps each built window's view under its tag and does not
 * put it on the screen; position, size and movement settings are accepted and not used.
 */
public final class FloatWindow {

    private static final Map<String, View> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The view of the window built under the tag, null when there is none. */
    public static synchronized View get(String tag) {
        return WINDOWS.get(tag);
    }

    public static synchronized void destroy(String tag) {
        WINDOWS.remove(tag);
    }

    /** Drops every window left. */
    public static synchronized void cancel() {
        WINDOWS.clear();
    }

    /** Settings of one window. */
    public static class Builder {

        private final Context context;
        private String tag;
        private View view;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setView(int layoutId) {
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            return this;
        }

        public Builder setY(int y) {
            return this;
        }

        public Builder setParentHeight(int height) {
            return this;
        }

        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public Builder setCancelParam2(int size) {
            return this;
        }

        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public void build() {
            synchronized (FloatWindow.class) {
                WINDOWS.put(tag, view);
            }
        }
    }
}
