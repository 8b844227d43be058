package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.server.NimServer;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The find tab's endpoints (dynamics, friend-circle unread count, system info, article types, paged
 * articles, following a subscription account from an article) and the article pages the app opens
 * at web/ConsultationDetails/index.html?id=. Seed keys: dynamics, moments, systemInfo,
 * articleTypes, articles, subNums.
 */
class FindEndpoints {

    private final JsonObject seed;

    FindEndpoints(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these. me is the session's
     * user (null without a session).
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "userExtendFindItems":
                return list(seed.getAsJsonArray("dynamics"));
            case "Circle/getListCountByPage":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录") : unread(me, p.get("queryDateTime"));
            case "querySystemInfo":
                return FrontEnd.ok(seed.get("systemInfo"));
            case "queryAllArticleType":
                return list(seed.getAsJsonArray("articleTypes"));
            case "querySubArticleList":
                return articles(p.get("typeId"), Integer.parseInt(p.get("startRow")), Integer.parseInt(p.get("pageSize")));
            case "addSubNumForce":
                return follow(me, p.get("id"), "1".equals(p.get("isForce")));
            default:
                return null;
        }
    }

    /**
     * How many friend-circle posts of the user's friends (the IM stand-in's) are newer than since
     * ("yyyy-MM-dd HH:mm:ss"; empty: all of them).
     */
    private JsonObject unread(JsonObject me, String since) {
        String after = since == null ? "" : since.replaceAll("\\D", "");
        Map<String, String> friends = NimServer.friendsOf(me.get("thirdAccId").getAsString());
        int unread = 0;
        for (JsonElement m : seed.getAsJsonArray("moments")) {
            JsonObject moment = m.getAsJsonObject();
            unread += moment.get("pubToCircle").getAsInt() == 1 && friends.containsKey(moment.get("userId").getAsString())
                    && moment.get("createTime").getAsString().compareTo(after) > 0 ? 1 : 0;
        }
        JsonObject count = new JsonObject();
        count.addProperty("noReadCount", unread);
        return FrontEnd.ok(count);
    }

    /**
     * The page of a type's articles from startRow, with the type's article count as total.
     */
    private JsonObject articles(String typeId, int startRow, int pageSize) {
        JsonArray ofType = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("typeId").getAsString().equals(typeId)) {
                ofType.add(a);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = startRow; i < Math.min(ofType.size(), startRow + pageSize); i++) {
            page.add(ofType.get(i));
        }
        JsonObject result = FrontEnd.ok(page);
        result.addProperty("total", ofType.size());
        return result;
    }

    /**
     * Adds the account to (or, follow false, removes it from) the user's subNumIds.
     */
    private JsonObject follow(JsonObject me, String subNumId, boolean follow) {
        if (me == null) {
            return FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录");
        }
        if (byId(seed.getAsJsonArray("subNums"), subNumId) == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "订阅号不存在");
        }
        if (!me.has("subNumIds")) {
            me.add("subNumIds", new JsonArray());
        }
        JsonArray followed = me.getAsJsonArray("subNumIds");
        followed.remove(new JsonPrimitive(subNumId));
        if (follow) {
            followed.add(subNumId);
        }
        return FrontEnd.ok(null);
    }

    /**
     * The HTML of web/&lt;path&gt;: the article page with a follow button that calls the app's
     * "android" bridge with action "SUB" and the article; null when there is no such page.
     */
    byte[] page(String path, Map<String, String> query) {
        JsonObject article = byId(seed.getAsJsonArray("articles"), query.get("id"));
        if (!path.equals("ConsultationDetails/index.html") || article == null) {
            return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.get("title").getAsString()
                + "</title></head><body><h1>" + article.get("title").getAsString() + "</h1><p>"
                + article.get("content").getAsString() + "</p><button onclick='android.onCallback(\"SUB\", "
                + "JSON.stringify(" + article + "))'>关注 " + article.get("subNames").getAsString()
                + "</button></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject result = FrontEnd.ok(rows);
        result.addProperty("total", rows.size());
        return result;
    }

    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
