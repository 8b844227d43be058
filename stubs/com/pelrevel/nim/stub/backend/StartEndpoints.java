package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The main screen's start-up endpoints: the banned words, the white/black list and the user's
 * message limits (the caches MainFragment keeps), and the released app versions by app type.
 * Seed key start: {wordFilter, whiteOrBlack, messageLimit, versions}.
 */
class StartEndpoints {

    private final JsonObject start;

    StartEndpoints(JsonObject seed) {
        start = seed.getAsJsonObject("start");
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these. me is the
     * session's user (null without a session).
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "getWordFilterList":
                return raw("returnList", start.get("wordFilter"));
            case "sendWhileOrBlack":
                return raw("returnList", start.get("whiteOrBlack"));
            case "queryUserMessageLimit":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录")
                        : FrontEnd.ok(start.get("messageLimit"));
            default:
                return null;
        }
    }

    /**
     * The answer to app/checkUpdate.json: the released version of the app type with the highest
     * versionCode (versionCode, versionName, appUrl), or a failure when it has none.
     */
    JsonObject newestVersion(String appType) {
        JsonObject newest = null;
        for (JsonElement v : start.getAsJsonArray("versions")) {
            JsonObject version = v.getAsJsonObject();
            if (version.get("appType").getAsString().equals(appType) && (newest == null
                    || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = version;
            }
        }
        return newest == null ? FrontEnd.fail(FrontEnd.REFUSED, "没有该类型的版本") : FrontEnd.ok(newest);
    }

    /**
     * The answers the app reads without the data envelope: returnCode beside the list.
     */
    private static JsonObject raw(String key, JsonElement value) {
        JsonObject answer = FrontEnd.ok(null);
        answer.remove("data");
        answer.add(key, value);
        return answer;
    }
}
