// Stand-in for the NIM UI kit's ScreenUtil.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** A dialog width: the given share of the screen's shorter side, in pixels. */
    public static int getDialogWidth(double ratio) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * ratio);
    }
}
