// Stand-in for the NIM UI kit's MoonUtil.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

/**
 * Message text for a TextView. The stand-in has no emoji images: emoji codes stay as text, and web
 * links become URLSpans.
 */
public final class MoonUtil {

    private MoonUtil() {
    }

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        ((TextView) textView).setText(text);
    }
}
