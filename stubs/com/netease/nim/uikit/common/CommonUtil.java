// Stand-in for the NIM UI kit's CommonUtil.
package com.netease.nim.uikit.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Tag bits of a recent contact (1 = pinned on top).
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }
}
