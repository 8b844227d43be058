/*
 * Serves the chats-tab requests from an in-memory JSON seed: answer accepts only its own methods,
 * requires a session, and passes them to mine, whose default branch handles receiveRedPack. A
 * receiveRedPack with an unknown packet id returns null before the session check, which falls
 * through to the shared check only when the packet exists. All changes are made in place on the
 * shared seed and on the session user object: deletedNotices, mineFavorites, each packet's amounts
 * and received lists, and the user's account, amount and amountCanOut. Notices are read from the
 * end of the seed array, so the last entry counts as the newest. Packet amounts are handed out
 * front-first, one per user.
 */
package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The chats tab's endpoints: the latest system notice and its deletion (seed notices, deletions
 * kept per user as deletedNotices), the remote search (the user's customers by name, the
 * subscriptions by name), recalling one's own message, adding a favourite (seed mineFavorites),
 * and the chat red packets (seed key chatRedPacks: sender, greeting, amounts left to hand out,
 * who received what). A receiveRedPack for another id is left to the other endpoints.
 */
class ConvEndpoints {

    private final JsonObject seed;

    ConvEndpoints(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these. me is the
     * session's user (null without a session).
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "receiveRedPack":
                if (redPack(p.get("redPackRecordId")) == null) {
                    return null;
                }
            case "queryUserNoticeNew":
            case "deleteUserNoticeById":
            case "search":
            case "recallMessageV2":
            case "addFavorite":
            case "querySendRedPackById":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录") : mine(method, p, me);
            default:
                return null;
        }
    }

    private JsonObject mine(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "queryUserNoticeNew":
                return FrontEnd.ok(latestNotice(me));
            case "deleteUserNoticeById":
                if (!me.has("deletedNotices")) {
                    me.add("deletedNotices", new JsonArray());
                }
                me.getAsJsonArray("deletedNotices").add(p.get("noticeId"));
                return FrontEnd.ok(null);
            case "search":
                return FrontEnd.ok(search(p.get("userName"), me.get("userId").getAsString()));
            case "recallMessageV2":
                return me.get("thirdAccId").getAsString().equals(p.get("fromAccount")) ? FrontEnd.ok(null)
                        : FrontEnd.fail(FrontEnd.REFUSED, "只能撤回自己发送的消息");
            case "addFavorite":
                JsonObject favorite = new JsonObject();
                favorite.addProperty("id", "f" + p.get("msgId"));
                favorite.addProperty("userId", me.get("userId").getAsString());
                favorite.addProperty("source", p.get("source"));
                favorite.addProperty("create_time", System.currentTimeMillis() / 1000);
                favorite.addProperty("type", Integer.parseInt(p.get("type")));
                favorite.addProperty("content", p.get("content"));
                seed.getAsJsonArray("mineFavorites").add(favorite);
                return FrontEnd.ok(null);
            case "querySendRedPackById":
                JsonObject red = redPack(p.get("redPackRecordId"));
                return red == null ? FrontEnd.fail(FrontEnd.REFUSED, "红包不存在") : FrontEnd.ok(detail(red));
            default:
                return receive(redPack(p.get("redPackRecordId")), me);
        }
    }

    /** The newest notice the user has not deleted (deleteState "0"), or deleteState "1" if none. */
    private JsonObject latestNotice(JsonObject me) {
        JsonArray notices = seed.getAsJsonArray("notices");
        JsonArray deleted = me.has("deletedNotices") ? me.getAsJsonArray("deletedNotices") : new JsonArray();
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject notice = notices.get(i).getAsJsonObject();
            if (!deleted.contains(notice.get("id"))) {
                JsonObject out = new JsonObject();
                out.add("id", notice.get("id"));
                out.add("title", notice.get("title"));
                out.addProperty("sendTime", notice.get("sendTime").getAsString().replaceAll("[^0-9]", ""));
                out.addProperty("deleteState", "0");
                return out;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("deleteState", "1");
        return none;
    }

    private JsonObject search(String keyword, String userId) {
        JsonArray customerList = new JsonArray();
        JsonArray subNums = new JsonArray();
        if (keyword != null && !keyword.isEmpty()) {
            JsonArray customers = seed.getAsJsonObject("customers").getAsJsonArray(userId);
            for (JsonElement c : customers == null ? new JsonArray() : customers) {
                if (c.getAsJsonObject().get("userName").getAsString().contains(keyword)) {
                    JsonObject hit = new JsonObject();
                    hit.add("userId", c.getAsJsonObject().get("userId"));
                    customerList.add(hit);
                }
            }
            for (JsonElement s : seed.getAsJsonArray("subNums")) {
                if (s.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    subNums.add(ContactEndpoints.withArticleNum(seed, s.getAsJsonObject()));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("customerList", customerList);
        result.add("subNums", subNums);
        return result;
    }

    private JsonObject redPack(String id) {
        for (JsonElement red : seed.getAsJsonArray("chatRedPacks")) {
            if (red.getAsJsonObject().get("id").getAsString().equals(id)) {
                return red.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject detail(JsonObject red) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "money", "num", "sendUserId"}) {
            out.add(key, red.get(key));
        }
        out.add("receiveList", red.get("received"));
        return out;
    }

    /** One of the amounts left goes to the user (once per user), into his coins. */
    private static JsonObject receive(JsonObject red, JsonObject me) {
        String userId = me.get("userId").getAsString();
        for (JsonElement r : red.getAsJsonArray("received")) {
            if (r.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return FrontEnd.fail(FrontEnd.REFUSED, "您已领取过该红包");
            }
        }
        if (red.getAsJsonArray("amounts").size() == 0) {
            return FrontEnd.fail(FrontEnd.REFUSED, "红包已抢完");
        }
        String money = red.getAsJsonArray("amounts").remove(0).getAsString();
        for (String key : new String[]{"account", "amount", "amountCanOut"}) {
            me.addProperty(key, me.get(key).getAsDouble() + Double.parseDouble(money));
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("money", money);
        red.getAsJsonArray("received").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        return FrontEnd.ok(result);
    }
}
