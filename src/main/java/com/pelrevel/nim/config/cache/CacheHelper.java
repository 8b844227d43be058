package com.pelrevel.nim.config.cache;

import com.pelrevel.nim.App;

import lib.common.core.util.SpUtils;

/**
 * The start-up caches MainFragment fills from the backend (word filter, white/black list, message
 * limit); logout empties them.
 */
public class CacheHelper {

    public static void clear() {
        SpUtils.put(App.getContext(), "special_word_filter", "");
        SpUtils.put(App.getContext(), "white_or_black", "");
        SpUtils.put(App.getContext(), "USER_MESSAGE_LIMIT", "");
    }
}
