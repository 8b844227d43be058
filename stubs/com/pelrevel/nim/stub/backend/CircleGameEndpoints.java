package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.server.NimServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The friend circle's and the games' endpoints. Moments (seed key moments): the circle lists the
 * posts to the circle by the user and the user's friends (the IM stand-in's), the square every post
 * to the square; likes, replies and deletes change the stored post. Games (seed keys games,
 * gameOrders): a round of a game lasts its roundSeconds on the stand-in's clock (NimServer.clock:
 * the machine's, or the one the system property nim.clock fixes), its issue number
 * being the clock divided by that length; a round's result is drawn when it closes (three digits
 * from the issue number). A bet on the open round lowers the user's coins by its amount; when its
 * round has been drawn it is settled and a win pays amount x rate.
 */
class CircleGameEndpoints {

    private static final String NO_SESSION_MESSAGE = "登录已失效，请重新登录";
    private final JsonObject seed;

    CircleGameEndpoints(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * The answer to frontEnd/&lt;method&gt; for the session's user me (null: no session), or null
     * when it is not one of these endpoints.
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "Circle/getListByPage":
            case "Square/getListByPage":
            case "Square/getRight":
            case "Moment/add":
            case "Circle/pointRatioSet":
            case "Circle/addReplyInfo":
            case "Circle/delReplyInfo":
            case "Moment/delById":
            case "Game/getGameList":
            case "Game/getProTypeAndRate":
            case "Game/getIssueIDAndTime":
            case "Game/addOrder":
            case "Game/getOrderListByUserId":
            case "Game/getGameResult":
                return me == null ? FrontEnd.fail(FrontEnd.NO_SESSION, NO_SESSION_MESSAGE) : mine(method, p, me);
            default:
                return null;
        }
    }

    private JsonObject mine(String method, Map<String, String> p, JsonObject me) {
        String userId = me.get("userId").getAsString();
        switch (method) {
            case "Circle/getListByPage":
            case "Square/getListByPage":
                boolean circle = method.startsWith("Circle");
                JsonArray shown = new JsonArray();
                for (JsonElement m : seed.getAsJsonArray("moments")) {
                    JsonObject moment = m.getAsJsonObject();
                    String author = moment.get("userId").getAsString();
                    if (circle ? moment.get("pubToCircle").getAsInt() == 1
                            && (author.equals(userId) || NimServer.friendsOf(userId).containsKey(author))
                            : moment.get("pubToSquare").getAsInt() == 1) {
                        shown.add(view(moment, userId));
                    }
                }
                return page(shown, p);
            case "Square/getRight":
                JsonObject right = new JsonObject();
                right.addProperty("send_friend_circle", me.get("userStar").getAsInt() >= Integer.parseInt(p.get("star")));
                return FrontEnd.ok(right);
            case "Moment/add":
                return addMoment(p, me);
            case "Game/getGameList":
                JsonArray games = new JsonArray();
                for (JsonElement g : seed.getAsJsonArray("games")) {
                    JsonObject game = new JsonObject();
                    game.add("gameType", g.getAsJsonObject().get("gameType"));
                    game.add("gameName", g.getAsJsonObject().get("gameName"));
                    games.add(game);
                }
                return list(games, games.size());
            case "Game/getOrderListByUserId":
                return orders(p, userId);
            default:
                break;
        }
        if (method.startsWith("Game/")) {
            JsonObject game = byField(seed.getAsJsonArray("games"), "gameType", p.get("gameType"));
            if (game == null) {
                return FrontEnd.fail(FrontEnd.REFUSED, "游戏不存在");
            }
            switch (method) {
                case "Game/getProTypeAndRate":
                    return list(game.getAsJsonArray("rates"), game.getAsJsonArray("rates").size());
                case "Game/getIssueIDAndTime":
                    return FrontEnd.ok(round(game));
                case "Game/addOrder":
                    return addOrder(game, p, me);
                default:
                    return draws(game, p);
            }
        }
        JsonObject moment = byField(seed.getAsJsonArray("moments"), "articleId",
                p.containsKey("MomentId") ? p.get("MomentId") : p.get("id"));
        if (moment == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "该动态已删除");
        }
        switch (method) {
            case "Circle/pointRatioSet":
                JsonArray likes = moment.getAsJsonArray("pointRatio");
                JsonObject mine = byField(likes, "userId", userId);
                likes.remove(mine);
                if ("0".equals(p.get("pointRatioState"))) {
                    JsonObject like = new JsonObject();
                    like.addProperty("userId", userId);
                    like.addProperty("userName", me.get("userName").getAsString());
                    likes.add(like);
                }
                return FrontEnd.ok(view(moment, userId));
            case "Circle/addReplyInfo":
                String text = p.get("reply");
                if (text == null || text.trim().isEmpty()) {
                    return FrontEnd.fail(FrontEnd.REFUSED, "评论内容不能为空");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("commentId", UUID.randomUUID().toString());
                reply.addProperty("fromUserId", userId);
                reply.addProperty("fromUserName", me.get("userName").getAsString());
                reply.addProperty("reply", text);
                moment.getAsJsonArray("replyInfo").add(reply);
                return FrontEnd.ok(view(moment, userId));
            case "Circle/delReplyInfo":
                JsonObject comment = byField(moment.getAsJsonArray("replyInfo"), "commentId", p.get("replyId"));
                if (comment == null || !comment.get("fromUserId").getAsString().equals(userId)) {
                    return FrontEnd.fail(FrontEnd.REFUSED, "只能删除自己的评论");
                }
                moment.getAsJsonArray("replyInfo").remove(comment);
                return FrontEnd.ok(view(moment, userId));
            default:
                if (!moment.get("userId").getAsString().equals(userId)) {
                    return FrontEnd.fail(FrontEnd.REFUSED, "只能删除自己的动态");
                }
                seed.getAsJsonArray("moments").remove(moment);
                return FrontEnd.ok(null);
        }
    }

    /**
     * A new post, newest first: text or pictures (comma-separated URLs), to the circle, the square
     * or both.
     */
    private JsonObject addMoment(Map<String, String> p, JsonObject me) {
        String info = p.get("info") == null ? "" : p.get("info");
        JsonArray imgs = new JsonArray();
        for (String url : String.valueOf(p.get("imgs")).split(",")) {
            if (!url.isEmpty() && !url.equals("null")) {
                imgs.add(url);
            }
        }
        if (info.trim().isEmpty() && imgs.size() == 0) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请输入正文或添加照片");
        }
        if ("0".equals(p.get("pubToCircle")) && "0".equals(p.get("pubToSquare"))) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请至少选择一种发布方式");
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("articleId", UUID.randomUUID().toString());
        moment.add("userId", me.get("userId"));
        moment.add("userName", me.get("userName"));
        moment.add("userPic", me.get("userPic"));
        moment.addProperty("info", info);
        moment.addProperty("createTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        moment.add("imgs", imgs);
        moment.addProperty("pubToCircle", Integer.parseInt(p.get("pubToCircle")));
        moment.addProperty("pubToSquare", Integer.parseInt(p.get("pubToSquare")));
        moment.add("pointRatio", new JsonArray());
        moment.add("replyInfo", new JsonArray());
        JsonArray moments = seed.getAsJsonArray("moments");
        moments.add(moment);
        for (int i = moments.size() - 1; i > 0; i--) {
            moments.set(i, moments.get(i - 1));
        }
        moments.set(0, moment);
        return FrontEnd.ok(null);
    }

    /**
     * The post as the viewer sees it: pointRatioState 1 when the viewer likes it.
     */
    private static JsonObject view(JsonObject moment, String viewer) {
        JsonObject view = moment.deepCopy();
        view.addProperty("pointRatioState", byField(moment.getAsJsonArray("pointRatio"), "userId", viewer) != null ? 1 : 0);
        return view;
    }

    private static long now() {
        return NimServer.clock();
    }

    private static long issue(JsonObject game, long millis) {
        return millis / (game.get("roundSeconds").getAsLong() * 1000);
    }

    /**
     * The open round (issueID, closing at GMTcloseTime) and the last drawn one.
     */
    private static JsonObject round(JsonObject game) {
        long now = now();
        long issue = issue(game, now);
        JsonObject draw = draw(game, issue - 1);
        JsonObject round = new JsonObject();
        round.add("gameDes", game.get("gameDes"));
        round.addProperty("issueID", String.valueOf(issue));
        round.addProperty("lastIssueID", String.valueOf(issue - 1));
        round.addProperty("lastResultIssueID", String.valueOf(issue - 1));
        round.add("lastResult", draw.get("resultsStr"));
        round.add("resultCount", draw.get("resultCount"));
        round.add("returnStr", draw.get("returnStr"));
        round.addProperty("GMTcloseTime", String.valueOf((issue + 1) * game.get("roundSeconds").getAsLong() * 1000));
        round.addProperty("GMTcurTime", String.valueOf(now));
        return round;
    }

    /**
     * The result of a round: three digits drawn from its issue number, their sum, and the sum's
     * big/small (14 and over is big) and odd/even.
     */
    private static JsonObject draw(JsonObject game, long issue) {
        Random random = new Random(issue * 31 + game.get("gameType").getAsString().hashCode());
        int a = random.nextInt(10);
        int b = random.nextInt(10);
        int c = random.nextInt(10);
        int sum = a + b + c;
        JsonObject draw = new JsonObject();
        draw.addProperty("issueId", String.valueOf(issue));
        draw.addProperty("resultsStr", a + "," + b + "," + c);
        draw.addProperty("resultCount", String.valueOf(sum));
        draw.addProperty("returnStr", (sum >= 14 ? "大" : "小") + "," + (sum % 2 == 1 ? "单" : "双"));
        draw.addProperty("resultDate", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date((issue + 1) * game.get("roundSeconds").getAsLong() * 1000)));
        return draw;
    }

    /**
     * The drawn rounds, newest first, paged by startRow / pageSize over the game's historyRounds.
     */
    private static JsonObject draws(JsonObject game, Map<String, String> p) {
        long last = issue(game, now()) - 1;
        int total = game.get("historyRounds").getAsInt();
        int start = Integer.parseInt(p.get("startRow"));
        JsonArray rows = new JsonArray();
        for (int i = start; i < Math.min(total, start + Integer.parseInt(p.get("pageSize"))); i++) {
            rows.add(draw(game, last - i));
        }
        return list(rows, total);
    }

    /**
     * One bet "proType_itemID_ballPost@ball@count_amount" on the open round.
     */
    private JsonObject addOrder(JsonObject game, Map<String, String> p, JsonObject me) {
        if (!String.valueOf(issue(game, now())).equals(p.get("issueId"))) {
            return FrontEnd.fail(FrontEnd.REFUSED, "本期已封盘，请投注下一期");
        }
        String[] parts = String.valueOf(p.get("batchOrder")).split("_");
        JsonObject rate = parts.length == 4 ? byField(game.getAsJsonArray("rates"), "proType", parts[0]) : null;
        JsonObject item = rate == null ? null : byField(rate.getAsJsonArray("itemInfo"), "itemID", parts[1]);
        double amount;
        try {
            amount = Double.parseDouble(parts[parts.length - 1]);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (item == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "投注内容有误");
        }
        if (amount <= 0) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请输入正确的投注金额");
        }
        if (amount > me.get("account").getAsDouble()) {
            return FrontEnd.fail(FrontEnd.REFUSED, "金币不足");
        }
        pay(me, -amount);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", UUID.randomUUID().toString());
        order.add("userId", me.get("userId"));
        order.add("gameType", game.get("gameType"));
        order.add("gameName", game.get("gameName"));
        order.addProperty("issueId", p.get("issueId"));
        order.add("proTypeName", rate.get("proTypeName"));
        order.add("itemName", item.get("itemName"));
        order.add("rate", item.get("rate"));
        order.addProperty("betAmount", amount);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("orderState", 0);
        seed.getAsJsonArray("gameOrders").add(order);
        return FrontEnd.ok(null);
    }

    private static void pay(JsonObject user, double amount) {
        for (String key : new String[]{"account", "amount"}) {
            user.addProperty(key, user.get(key).getAsDouble() + amount);
        }
        user.addProperty("amountCanOut", Math.min(user.get("amountCanOut").getAsDouble(), user.get("account").getAsDouble()));
    }

    /**
     * The user's bets on the game, newest first, settling those whose round has been drawn:
     * queryOrderType 1 unsettled, 2 settled today, 3 settled before today.
     */
    private JsonObject orders(Map<String, String> p, String userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int type = Integer.parseInt(p.get("queryOrderType"));
        JsonArray rows = new JsonArray();
        JsonArray all = seed.getAsJsonArray("gameOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if (!order.get("userId").getAsString().equals(userId) || !order.get("gameType").getAsString().equals(p.get("gameType"))) {
                continue;
            }
            settle(order);
            boolean settled = order.get("orderState").getAsInt() != 0;
            boolean ofToday = order.get("createTime").getAsString().startsWith(today);
            if (type == 1 ? !settled : settled && (type == 2) == ofToday) {
                rows.add(order);
            }
        }
        return page(rows, p);
    }

    /**
     * Settles a bet whose round has been drawn: orderState 1 won (amount x rate paid), 2 lost.
     */
    private void settle(JsonObject order) {
        JsonObject game = byField(seed.getAsJsonArray("games"), "gameType", order.get("gameType").getAsString());
        long issue = Long.parseLong(order.get("issueId").getAsString());
        if (order.get("orderState").getAsInt() != 0 || issue >= issue(game, now())) {
            return;
        }
        JsonObject draw = draw(game, issue);
        boolean won = draw.get("returnStr").getAsString().contains(order.get("itemName").getAsString());
        double win = won ? order.get("betAmount").getAsDouble() * order.get("rate").getAsDouble() : 0;
        order.addProperty("orderState", won ? 1 : 2);
        order.addProperty("winAmount", win);
        order.add("result", draw.get("resultsStr"));
        pay(byField(seed.getAsJsonArray("users"), "userId", order.get("userId").getAsString()), win);
    }

    private static JsonObject page(JsonArray rows, Map<String, String> p) {
        JsonArray page = new JsonArray();
        int start = Integer.parseInt(p.get("startRow"));
        for (int i = start; i < Math.min(rows.size(), start + Integer.parseInt(p.get("pageSize"))); i++) {
            page.add(rows.get(i));
        }
        return list(page, rows.size());
    }

    private static JsonObject list(JsonArray rows, int total) {
        JsonObject result = FrontEnd.ok(rows);
        result.addProperty("total", total);
        return result;
    }

    private static JsonObject byField(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
