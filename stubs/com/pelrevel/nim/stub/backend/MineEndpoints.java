package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

/**
 * Stands in for the backend's endpoints of the mine screens: sign-in, profile changes, the Qiniu
 * upload token, favourites, device binding, help documents, feedback and the texts by type. State
 * in memory, seeded from the keys mineFavorites, helpDocuments, feedBackTypes and agreements of
 * stubs/seed.json; per-user state is kept on the user's record.
 */
class MineEndpoints {

    final JsonObject seed;
    private final JsonArray favorites;
    /**
     * Feedback received, newest last.
     */
    final JsonArray feedbacks = new JsonArray();

    MineEndpoints(JsonObject seed) {
        this.seed = seed;
        favorites = seed.getAsJsonArray("mineFavorites");
    }

    /**
     * The answer to frontEnd/&lt;method&gt; for the signed-in user me (null when no session), or
     * null when this is not one of these endpoints.
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "getHelpDocument":
                return FrontEnd.ok(seed.get("helpDocuments"));
            case "getHelpDocumentDetail":
                JsonObject doc = byId(seed.getAsJsonArray("helpDocuments"), p.get("id"));
                return doc == null ? FrontEnd.fail(FrontEnd.REFUSED, "文档不存在") : FrontEnd.ok(doc);
            case "queryFeedBackType":
                return FrontEnd.ok(seed.get("feedBackTypes"));
            case "queryExplainWordByType":
                JsonObject text = new JsonObject();
                text.add("content", seed.getAsJsonObject("agreements").get(p.get("type")));
                return text.get("content") == null ? FrontEnd.fail(FrontEnd.REFUSED, "暂无内容") : FrontEnd.ok(text);
            case "getQNYInfo.API":
            case "queryUserSignIn":
            case "setUserSignIn":
            case "updateUserInfoForFront":
            case "queryFavoriteList":
            case "delFavorite":
            case "queryuserDeviceid":
            case "userDeviceid":
            case "insertFeedBack":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录") : mine(method, p, me);
            default:
                return null;
        }
    }

    private JsonObject mine(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "getQNYInfo.API":
                return FrontEnd.ok(qiniu());
            case "queryUserSignIn":
                return FrontEnd.ok(signInfo(me));
            case "setUserSignIn":
                return signIn(me);
            case "updateUserInfoForFront":
                return updateUser(p, me);
            case "queryFavoriteList":
                return favoritePage(me, Integer.parseInt(p.get("startRow")), Integer.parseInt(p.get("pageSize")));
            case "delFavorite":
                JsonObject favorite = byId(favorites, p.get("id"));
                if (favorite == null || !favorite.get("userId").getAsString().equals(me.get("userId").getAsString())) {
                    return FrontEnd.fail(FrontEnd.REFUSED, "收藏不存在");
                }
                favorites.remove(favorite);
                return FrontEnd.ok(null);
            case "queryuserDeviceid":
                JsonObject status = new JsonObject();
                status.addProperty("userStatus", me.has("deviceId") ? 0 : 1);
                return FrontEnd.ok(status);
            case "userDeviceid":
                return bindDevice(p, me);
            default:
                return feedback(p, me);
        }
    }

    /**
     * Qiniu's upload address (the backend's files/) and an upload token ("accessKey:sign:policy",
     * the policy valid for an hour) that the stand-in's upload accepts.
     */
    private static JsonObject qiniu() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "nim");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        JsonObject info = new JsonObject();
        info.addProperty("address", System.getProperty("nim.server", "http://localhost:8090/") + "files");
        info.addProperty("upToken", "stand-in:sign:" + Base64.getUrlEncoder().encodeToString(
                policy.toString().getBytes(StandardCharsets.UTF_8)));
        return info;
    }

    /**
     * SignInfo: isSign 1 when the user signed in today, signDays the run of days up to the last
     * sign-in (0 once a day was missed).
     */
    private static JsonObject signInfo(JsonObject me) {
        LocalDate last = me.has("lastSignIn") ? LocalDate.parse(me.get("lastSignIn").getAsString()) : null;
        boolean today = LocalDate.now().equals(last);
        boolean running = today || LocalDate.now().minusDays(1).equals(last);
        JsonObject info = new JsonObject();
        info.addProperty("isSign", today ? 1 : 0);
        info.addProperty("signDays", running ? me.get("signDays").getAsInt() : 0);
        return info;
    }

    private static JsonObject signIn(JsonObject me) {
        JsonObject info = signInfo(me);
        if (info.get("isSign").getAsInt() == 1) {
            return FrontEnd.fail(FrontEnd.REFUSED, "今日已签到");
        }
        me.addProperty("lastSignIn", LocalDate.now().toString());
        me.addProperty("signDays", info.get("signDays").getAsInt() + 1);
        return FrontEnd.ok(null);
    }

    /**
     * Changes the fields the form carries: updateUserName (not blank), realName, gender ("0" to
     * "2"), userPic.
     */
    private static JsonObject updateUser(Map<String, String> p, JsonObject me) {
        String name = p.get("updateUserName");
        String gender = p.get("gender");
        if (name != null && name.trim().isEmpty()) {
            return FrontEnd.fail(FrontEnd.REFUSED, "昵称不能为空");
        }
        if (gender != null && !gender.matches("[012]")) {
            return FrontEnd.fail(FrontEnd.REFUSED, "性别不正确");
        }
        String[][] fields = {{"updateUserName", "userName"}, {"realName", "realName"}, {"gender", "gender"}, {"userPic", "userPic"}};
        for (String[] f : fields) {
            if (p.get(f[0]) != null) {
                me.addProperty(f[1], p.get(f[0]));
            }
        }
        return FrontEnd.ok(null);
    }

    /**
     * The user's favourites, newest first, pageSize of them from startRow on, with the total.
     */
    private JsonObject favoritePage(JsonObject me, int startRow, int pageSize) {
        JsonArray mine = new JsonArray();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getAsJsonObject().get("userId").getAsString().equals(me.get("userId").getAsString())) {
                mine.add(favorites.get(i));
            }
        }
        JsonArray page = new JsonArray();
        for (int i = startRow; i < Math.min(mine.size(), startRow + pageSize); i++) {
            page.add(mine.get(i));
        }
        JsonObject result = FrontEnd.ok(page);
        result.addProperty("total", mine.size());
        return result;
    }

    /**
     * status 0 binds this account to the device (refused while bound to another), 1 unbinds it.
     */
    private static JsonObject bindDevice(Map<String, String> p, JsonObject me) {
        String deviceId = p.get("deviceId");
        if ("0".equals(p.get("status"))) {
            if (me.has("deviceId") && !me.get("deviceId").getAsString().equals(deviceId)) {
                return FrontEnd.fail(FrontEnd.REFUSED, "该账号已绑定其他设备");
            }
            me.addProperty("deviceId", deviceId);
            me.addProperty("deviceName", p.get("deviceName"));
        } else {
            me.remove("deviceId");
            me.remove("deviceName");
        }
        return FrontEnd.ok(null);
    }

    /**
     * Keeps feedback of a known type with a text.
     */
    private JsonObject feedback(Map<String, String> p, JsonObject me) {
        if (byId(seed.getAsJsonArray("feedBackTypes"), p.get("type")) == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请选择反馈类型");
        }
        if (p.get("content") == null || p.get("content").trim().isEmpty()) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请输入反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.add("userId", me.get("userId"));
        for (String field : new String[]{"type", "content", "contact", "picList", "deviceInfo"}) {
            feedback.addProperty(field, p.get(field));
        }
        feedbacks.add(feedback);
        return FrontEnd.ok(null);
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
