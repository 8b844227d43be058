/*
 * A single shared instance turns plain text into a spannable with web addresses marked as links.
 */
package com.pelrevel.nim.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Formats a post's text for display: web addresses become links.
 */
public class ContentFormatter {

    private static final ContentFormatter INSTANCE = new ContentFormatter();

    public static ContentFormatter getInstance() {
        return INSTANCE;
    }

    public CharSequence format(String text, Context context) {
        // Null text becomes empty text, so callers always get a non-null CharSequence back.
        SpannableString formatted = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(formatted, Linkify.WEB_URLS);
        return formatted;
    }
}
