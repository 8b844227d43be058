package com.pelrevel.nim.util;

import com.google.gson.Gson;

/**
 * Reads JSON text into an object of the given class, and writes an object as JSON.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
