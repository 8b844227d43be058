// Stand-in for the NIM UI kit's ToastHelper.
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToastLong(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
