package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.TeamImpl;

import java.util.Arrays;
import java.util.Map;

/**
 * The contacts' endpoints: the user's invited customers, the add-friend and join-team
 * permissions, the force join, and the followed subscription accounts. Seed keys: customers
 * (per userId, the UserInfo rows), contactPermissions (addFriend / joinTeam / joinTeamForce: the
 * userIds allowed), subNums and each user's subNumIds (the followed ones); a subscription's
 * articleNum counts the articles naming it in subIds. A force join puts the accounts in the IM
 * stand-in's team (through the IM server's API, NimServer.serverApi).
 */
class ContactEndpoints {

    private final JsonObject seed;

    ContactEndpoints(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these. me is the
     * session's user (null without a session).
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "queryCustomerList":
            case "checkPerAddFriend":
            case "queryJoinTeamPer":
            case "queryJoinTeamForcePer":
            case "joinTeamForce":
            case "querySubNum":
            case "queryUserSubNumList":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录") : mine(method, p, me);
            default:
                return null;
        }
    }

    private JsonObject mine(String method, Map<String, String> p, JsonObject me) {
        String userId = me.get("userId").getAsString();
        switch (method) {
            case "queryCustomerList":
                JsonArray customers = seed.getAsJsonObject("customers").getAsJsonArray(userId);
                return page(customers == null ? new JsonArray() : customers, 0, Integer.MAX_VALUE);
            case "checkPerAddFriend":
                return allowed("addFriend", userId) ? FrontEnd.ok(null) : FrontEnd.fail(FrontEnd.REFUSED, "您没有添加好友的权限");
            case "queryJoinTeamPer":
                return allowed("joinTeam", userId) ? FrontEnd.ok(null) : FrontEnd.fail(FrontEnd.REFUSED, "您没有加入群组的权限");
            case "queryJoinTeamForcePer":
                return allowed("joinTeamForce", userId) ? FrontEnd.ok(null) : FrontEnd.fail(FrontEnd.REFUSED, "您没有强制入群的权限");
            case "joinTeamForce":
                return joinTeamForce(userId, p.get("accIds"), p.get("tid"));
            case "querySubNum":
                JsonObject subNum = subNum(p.get("id"), me);
                return subNum == null ? FrontEnd.fail(FrontEnd.REFUSED, "订阅号不存在") : FrontEnd.ok(subNum);
            default:
                JsonArray followed = new JsonArray();
                if (me.has("subNumIds")) {
                    for (JsonElement id : me.getAsJsonArray("subNumIds")) {
                        followed.add(subNum(id.getAsString(), me));
                    }
                }
                return page(followed, Integer.parseInt(p.get("startRow")), Integer.parseInt(p.get("pageSize")));
        }
    }

    private boolean allowed(String permission, String userId) {
        return seed.getAsJsonObject("contactPermissions").getAsJsonArray(permission).contains(new JsonPrimitive(userId));
    }

    /**
     * Puts the comma-separated accounts in the team; refused without the permission, for an
     * unknown team or account, or when one is already a member.
     */
    private JsonObject joinTeamForce(String userId, String accIds, String tid) {
        final TeamImpl team = tid == null ? null : NimServer.teams.get(tid);
        if (!allowed("joinTeamForce", userId)) {
            return FrontEnd.fail(FrontEnd.REFUSED, "您没有强制入群的权限");
        }
        if (team == null || accIds == null || accIds.isEmpty()) {
            return FrontEnd.fail(FrontEnd.REFUSED, "群组不存在");
        }
        final String[] accounts = accIds.split(",");
        for (String account : accounts) {
            if (!NimServer.users.containsKey(account)) {
                return FrontEnd.fail(FrontEnd.REFUSED, "用户不存在");
            }
            if (team.member(account) != null) {
                return FrontEnd.fail(FrontEnd.REFUSED, "已在群里，无需重复加入");
            }
        }
        NimServer.serverApi(new Runnable() {
            @Override
            public void run() {
                NimServer.join(team, Arrays.asList(accounts));
            }
        });
        return FrontEnd.ok(null);
    }

    /**
     * The subscription account as SubNumInfo, isForce 1 when the user follows it; null when there
     * is none.
     */
    private JsonObject subNum(String id, JsonObject me) {
        for (JsonElement s : seed.getAsJsonArray("subNums")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject info = withArticleNum(seed, s.getAsJsonObject());
                boolean follows = me.has("subNumIds") && me.getAsJsonArray("subNumIds").contains(new JsonPrimitive(id));
                info.addProperty("isForce", follows ? 1 : 0);
                return info;
            }
        }
        return null;
    }

    /**
     * A copy of the subscription row with articleNum: how many articles name it in their subIds.
     */
    static JsonObject withArticleNum(JsonObject seed, JsonObject subNum) {
        int count = 0;
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            count += Arrays.asList(a.getAsJsonObject().get("subIds").getAsString().split(","))
                    .contains(subNum.get("id").getAsString()) ? 1 : 0;
        }
        JsonObject info = subNum.deepCopy();
        info.addProperty("articleNum", String.valueOf(count));
        return info;
    }

    /**
     * The rows from startRow, at most pageSize of them, with the number of all rows as total.
     */
    private static JsonObject page(JsonArray rows, int startRow, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = startRow; i < rows.size() && i - startRow < pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject result = FrontEnd.ok(page);
        result.addProperty("total", rows.size());
        return result;
    }
}
