package com.pelrevel.nim.util;

import com.google.gson.Gson;

/**
 * Reads JSON text into an object of the given class.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
