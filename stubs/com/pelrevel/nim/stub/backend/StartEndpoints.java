package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The main screen's start-up endpoints: the banned words, the white/black list and the user's
 * message limits (the caches MainFragment keeps), and the app versions offered for an app type.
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
            case "queryVersionControlList":
                JsonArray versions = new JsonArray();
                for (JsonElement v : start.getAsJsonArray("versions")) {
                    if (v.getAsJsonObject().get("appType").getAsString().equals(p.get("appType"))) {
                        versions.add(v);
                    }
                }
                JsonObject list = FrontEnd.ok(versions);
                list.addProperty("total", versions.size());
                return list;
            default:
                return null;
        }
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
