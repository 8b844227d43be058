package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stands in for the backend's endpoints of the timed red packet, complaints, invitation, poster (the
 * invitation link, a page of this server naming the code) and exchange mall. State lives in the seed's keys timeRedPack, mineComplaints, mineInvites, mallGoods
 * and mallOrders (stubs/seed.json); coins are the user's account / amount / amountCanOut.
 */
class MineMoreEndpoints {

    private static final String[] COINS = {"account", "amount", "amountCanOut"};

    /**
     * The answer to frontEnd/&lt;method&gt; for the signed-in user me (null when no session), or
     * null when this is not one of these endpoints.
     */
    static JsonObject answer(JsonObject seed, String address, String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "queryTimeRedPack":
            case "receiveRedPack":
            case "queryReceiveTimeRedPackList":
            case "insertComplaint":
            case "queryUserInviteIn":
            case "getPosterInfo":
            case "Goods/getAllList":
            case "Goods/getById":
            case "Goods/buyByID":
            case "ShopOrder/getAllList":
            case "ShopOrder/getDetailByID":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录") : mine(seed, address, method, p, me);
            default:
                return null;
        }
    }

    private static JsonObject mine(JsonObject seed, String address, String method, Map<String, String> p, JsonObject me) {
        JsonObject red = seed.getAsJsonObject("timeRedPack");
        String userId = me.get("userId").getAsString();
        switch (method) {
            case "queryTimeRedPack":
                return FrontEnd.ok(redInfo(red, userId));
            case "receiveRedPack":
                return receive(red, p.get("redPackRecordId"), me);
            case "queryReceiveTimeRedPackList":
                JsonArray received = red.getAsJsonArray("received");
                JsonArray last = new JsonArray();
                for (int i = Math.max(0, received.size() - Integer.parseInt(p.get("num"))); i < received.size(); i++) {
                    last.add(received.get(i));
                }
                return FrontEnd.ok(last);
            case "insertComplaint":
                return complain(seed, p, userId);
            case "queryUserInviteIn":
            case "getPosterInfo":
                JsonObject invite = invite(seed, userId).deepCopy();
                invite.addProperty("url", address + "invite/" + invite.get("code").getAsString());
                return FrontEnd.ok(invite);
            case "Goods/getAllList":
                return page(seed.getAsJsonArray("mallGoods"), p);
            case "Goods/getById":
                return one(byField(seed.getAsJsonArray("mallGoods"), "id", p.get("goodsId")), "商品不存在");
            case "Goods/buyByID":
                return buy(seed, p, me);
            case "ShopOrder/getAllList":
                JsonArray mine = new JsonArray();
                JsonArray orders = seed.getAsJsonArray("mallOrders");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).getAsJsonObject().get("userId").getAsString().equals(userId)) {
                        mine.add(orders.get(i));
                    }
                }
                return page(mine, p);
            default:
                JsonObject order = byField(seed.getAsJsonArray("mallOrders"), "id", p.get("shopOrderId"));
                return one(order != null && order.get("userId").getAsString().equals(userId) ? order : null, "订单不存在");
        }
    }

    /**
     * TimeRedInfo: status 0 before the send time, 1 while amounts are left, 2 when all are taken;
     * receiveState 1 (with money) once this user took one.
     */
    private static JsonObject redInfo(JsonObject red, String userId) {
        long now = System.currentTimeMillis();
        if (!red.has("sendTimeLong")) {
            red.addProperty("sendTimeLong", now + red.get("opensInSeconds").getAsLong() * 1000);
        }
        JsonObject info = new JsonObject();
        info.addProperty("send_record_id", red.get("id").getAsString());
        info.addProperty("desc", red.get("desc").getAsString());
        info.addProperty("nowTime", now);
        info.addProperty("sendTimeLong", red.get("sendTimeLong").getAsLong());
        info.addProperty("state", "1");
        info.addProperty("status", now < red.get("sendTimeLong").getAsLong() ? "0"
                : red.getAsJsonArray("amounts").size() > 0 ? "1" : "2");
        JsonObject mine = byField(red.getAsJsonArray("received"), "userId", userId);
        info.addProperty("receiveState", mine == null ? "0" : "1");
        if (mine != null) {
            info.add("money", mine.get("money"));
        }
        return info;
    }

    /**
     * The page at the invitation link (address/invite/&lt;code&gt;), or null for an unknown code.
     */
    static byte[] invitePage(JsonObject seed, String code) {
        for (Map.Entry<String, JsonElement> invite : seed.getAsJsonObject("mineInvites").entrySet()) {
            if (invite.getValue().getAsJsonObject().get("code").getAsString().equals(code)) {
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                        + "<p>邀请码：" + code + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The user's invitation; a user the seed does not name gets a new code with no one invited.
     * Its link (url) is built with the server's address when answered.
     */
    private static JsonObject invite(JsonObject seed, String userId) {
        JsonObject invites = seed.getAsJsonObject("mineInvites");
        if (!invites.has(userId)) {
            String code = String.format("%06X", userId.hashCode() & 0xFFFFFF);
            JsonObject invite = invites.getAsJsonObject("alice").deepCopy();
            invite.addProperty("code", code);
            invite.addProperty("count", "0");
            invite.addProperty("sumMoney", "0.00");
            invites.add(userId, invite);
        }
        return invites.getAsJsonObject(userId);
    }

    private static JsonObject receive(JsonObject red, String recordId, JsonObject me) {
        String userId = me.get("userId").getAsString();
        JsonObject info = redInfo(red, userId);
        String refusal = !red.get("id").getAsString().equals(recordId) ? "红包不存在"
                : "0".equals(info.get("status").getAsString()) ? "红包未到领取时间"
                : "1".equals(info.get("receiveState").getAsString()) ? "您已领取过该红包"
                : "2".equals(info.get("status").getAsString()) ? "红包已抢完" : null;
        if (refusal != null) {
            return FrontEnd.fail(FrontEnd.REFUSED, refusal);
        }
        String money = red.getAsJsonArray("amounts").remove(0).getAsString();
        moveCoins(me, Double.parseDouble(money));
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("money", money);
        red.getAsJsonArray("received").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        return FrontEnd.ok(result);
    }

    private static JsonObject complain(JsonObject seed, Map<String, String> p, String userId) {
        if (p.get("content") == null || p.get("content").trim().length() < 10) {
            return FrontEnd.fail(FrontEnd.REFUSED, "问题描述需要填写超过10个字");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("userId", userId);
        for (String field : new String[]{"complaintObject", "contact", "content", "picList", "type", "problemUrl", "deviceInfo"}) {
            complaint.addProperty(field, p.get(field));
        }
        seed.getAsJsonArray("mineComplaints").add(complaint);
        return FrontEnd.ok(null);
    }

    /**
     * Buys one of the goods: refused when none are left or the user's coins do not cover the
     * price; otherwise the coins and the stock go down and an order is kept.
     */
    private static JsonObject buy(JsonObject seed, Map<String, String> p, JsonObject me) {
        JsonObject goods = byField(seed.getAsJsonArray("mallGoods"), "id", p.get("goodsId"));
        String refusal = goods == null ? "商品不存在"
                : goods.get("stock").getAsInt() <= 0 ? "商品已兑完"
                : me.get("amount").getAsDouble() < goods.get("price").getAsDouble() ? "金币不足"
                : p.get("receiveName") == null || p.get("receiveName").trim().isEmpty()
                || p.get("receivePhone") == null || p.get("receivePhone").trim().isEmpty()
                || p.get("receiveAddr") == null || p.get("receiveAddr").trim().isEmpty() ? "请填写收货信息" : null;
        if (refusal != null) {
            return FrontEnd.fail(FrontEnd.REFUSED, refusal);
        }
        moveCoins(me, -goods.get("price").getAsDouble());
        goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
        JsonArray orders = seed.getAsJsonArray("mallOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", "o" + (orders.size() + 1));
        order.add("userId", me.get("userId"));
        order.add("goodsName", goods.get("goodsName"));
        order.add("price", goods.get("price"));
        order.addProperty("status", "待发货");
        order.addProperty("receiveName", p.get("receiveName"));
        order.addProperty("receivePhone", p.get("receivePhone"));
        order.addProperty("receiveAddr", p.get("receiveAddr"));
        order.addProperty("memo", p.get("memo"));
        orders.add(order);
        return FrontEnd.ok(null);
    }

    private static void moveCoins(JsonObject me, double by) {
        for (String key : COINS) {
            me.addProperty(key, me.get(key).getAsDouble() + by);
        }
    }

    /**
     * pageSize rows from startRow on, with the total.
     */
    private static JsonObject page(JsonArray rows, Map<String, String> p) {
        int startRow = Integer.parseInt(p.get("startRow"));
        JsonArray page = new JsonArray();
        for (int i = startRow; i < Math.min(rows.size(), startRow + Integer.parseInt(p.get("pageSize"))); i++) {
            page.add(rows.get(i));
        }
        JsonObject result = FrontEnd.ok(page);
        result.addProperty("total", rows.size());
        return result;
    }

    /**
     * A list of the one row (the detail endpoints answer a list), or the refusal.
     */
    private static JsonObject one(JsonObject row, String refusal) {
        if (row == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, refusal);
        }
        JsonArray list = new JsonArray();
        list.add(row);
        return FrontEnd.ok(list);
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
