package com.pelrevel.nim.utils;

import com.google.gson.Gson;

/**
 * Writes an object as JSON.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
