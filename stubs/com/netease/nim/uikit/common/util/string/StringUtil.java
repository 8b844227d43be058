// Stand-in for the NIM UI kit's StringUtil.
package com.netease.nim.uikit.common.util.string;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * String checks and splitting.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null, "" and blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The non-empty pieces of s between separators; none for an empty s. */
    public static List<String> split(String s, String separator) {
        List<String> pieces = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (String piece : TextUtils.split(s, separator)) {
                if (!piece.isEmpty()) {
                    pieces.add(piece);
                }
            }
        }
        return pieces;
    }
}
