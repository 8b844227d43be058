package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The backend's wallet, notice and task endpoints over the seed's state (keys walletPassages,
 * walletLimits, walletTypes, walletLedger, walletRecharges, walletWithdrawals, payPasswords,
 * maxPwdErrCount, notices, news, tasks, taskConfig, userTasks): pay passwords, recharge requests,
 * withdrawals that move the balance, the coin ledger, notices and bulletins, tasks and the tasks
 * users hand in. Calls about "my" account get the session's user (null: no session).
 */
class WalletEndpoints {

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when this class has no such endpoint.
     */
    static JsonObject answer(JsonObject seed, String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "queryAccInBankListForType":
                return page(seed.getAsJsonArray("walletPassages"), 0, Integer.MAX_VALUE);
            case "queryAccAmountLimitForFront":
                return FrontEnd.ok(seed.getAsJsonObject("walletLimits").get(p.get("accType")));
            case "queryAccTypeList":
                return page(seed.getAsJsonArray("walletTypes"), 0, Integer.MAX_VALUE);
            case "queryUserNewsList":
                return page(seed.getAsJsonArray("news"), num(p.get("startRow")), num(p.get("pageSize")));
            case "queryUserNewsById":
                return byId(seed.getAsJsonArray("news"), p.get("id"), "公告不存在");
            case "extendTaskItems":
                return page(seed.getAsJsonArray("tasks"), (num(p.get("pageNum")) - 1) * num(p.get("pageSize")),
                        num(p.get("pageSize")));
            case "extendTaskItemDetails":
                return byId(seed.getAsJsonArray("tasks"), p.get("id"), "任务不存在");
            case "extendTaskConfig":
                return FrontEnd.ok(seed.get("taskConfig"));
            case "extendUserFinishedTaskItems":
                return page(finishedTasks(seed), 0, Integer.MAX_VALUE);
            default:
                break;
        }
        if (!isMine(method)) {
            return null;
        }
        if (me == null) {
            return FrontEnd.fail(FrontEnd.NO_SESSION, "登录已失效，请重新登录");
        }
        String userId = me.get("userId").getAsString();
        switch (method) {
            case "updateWithdrawPassword":
                return setPayPassword(seed, me, p.get("newAccountPassword"));
            case "checkAccountPassword":
                return me.get("password").getAsString().equals(p.get("accountPassword")) ? FrontEnd.ok(null)
                        : FrontEnd.fail(FrontEnd.REFUSED, "登录密码错误");
            case "createAccountInByOffLine":
                return recharge(seed, userId, p);
            case "userAccOut":
                return withdraw(seed, me, p);
            case "queryUserAccInfoListForPage":
                return ledger(seed, userId, p);
            case "queryUserNoticeList":
                return page(notices(seed, me), num(p.get("startRow")), num(p.get("pageSize")));
            case "queryUserNoticeById":
                read(me).add(p.get("id"));
                return byId(notices(seed, me), p.get("id"), "通知不存在");
            case "extendTaskUserItems":
                return page(ofUser(seed.getAsJsonArray("userTasks"), userId),
                        (num(p.get("pageNum")) - 1) * num(p.get("pageSize")), num(p.get("pageSize")));
            case "extendTaskUserStatistic":
                return statistic(seed, userId);
            default:
                return submitTask(seed, userId, p);
        }
    }

    private static boolean isMine(String method) {
        return method.matches("updateWithdrawPassword|checkAccountPassword|createAccountInByOffLine|userAccOut"
                + "|queryUserAccInfoListForPage|queryUserNoticeList|queryUserNoticeById|extendTaskUserItems"
                + "|extendTaskUserStatistic|extendTaskFinishedCommit");
    }

    private static JsonObject setPayPassword(JsonObject seed, JsonObject me, String pwd) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            return FrontEnd.fail(FrontEnd.REFUSED, "密码必须由6位数字组成");
        }
        seed.getAsJsonObject("payPasswords").addProperty(me.get("userId").getAsString(), pwd);
        me.addProperty("isSetPayPwd", 1);
        me.addProperty("errPayPwdCount", 0);
        return FrontEnd.ok(null);
    }

    /**
     * Records an offline recharge request (in review until the back office pays it) and lists it in
     * the ledger; the amount must be within the recharge minimum and the passage's range.
     */
    private static JsonObject recharge(JsonObject seed, String userId, Map<String, String> p) {
        JsonObject passage = find(seed.getAsJsonArray("walletPassages"), "id", p.get("bankId"));
        double amount = amount(p.get("rechargeAmount"));
        String refusal = passage == null ? "充值通道不存在"
                : p.get("bankAccount") == null || p.get("bankAccount").isEmpty() ? "请输入付款账号"
                : amount < amount(seed.getAsJsonObject("walletLimits").getAsJsonObject("1").get("minValue").getAsString())
                || amount < amount(passage.get("inMin").getAsString())
                || !passage.get("inMax").getAsString().isEmpty() && amount > amount(passage.get("inMax").getAsString())
                ? "充值金额不在范围内" : null;
        if (refusal != null) {
            return FrontEnd.fail(FrontEnd.REFUSED, refusal);
        }
        JsonObject request = new JsonObject();
        request.addProperty("userId", userId);
        for (String key : new String[]{"bankAccount", "rechargeAmount", "bankId", "bankType", "accInImg"}) {
            request.addProperty(key, p.get(key));
        }
        request.addProperty("state", "0");
        seed.getAsJsonArray("walletRecharges").add(request);
        addLedger(seed, userId, "充值", String.format("+%.2f 审核中", amount));
        return FrontEnd.ok(null);
    }

    /**
     * A withdrawal: the pay password must be right (a wrong one counts against maxPwdErrCount and
     * answers the counts) and the balance enough; it then lowers the balance, is recorded (with its
     * proof picture outImg, if any) and is listed in the ledger.
     */
    private static JsonObject withdraw(JsonObject seed, JsonObject me, Map<String, String> p) {
        String userId = me.get("userId").getAsString();
        JsonElement payPassword = seed.getAsJsonObject("payPasswords").get(userId);
        if (payPassword == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请先设置支付密码");
        }
        int max = seed.get("maxPwdErrCount").getAsInt();
        int errors = me.has("errPayPwdCount") ? me.get("errPayPwdCount").getAsInt() : 0;
        if (errors >= max || !payPassword.getAsString().equals(p.get("outPassword"))) {
            me.addProperty("errPayPwdCount", Math.min(max, errors + 1));
            JsonObject counts = new JsonObject();
            counts.addProperty("errPayPwdCount", Math.min(max, errors + 1));
            counts.addProperty("maxPwdErrCount", max);
            JsonObject refused = FrontEnd.fail(FrontEnd.REFUSED, errors >= max ? "支付密码已锁定" : "支付密码错误");
            refused.add("data", counts);
            return refused;
        }
        me.addProperty("errPayPwdCount", 0);
        double amount = amount(p.get("outAmount"));
        double balance = me.get("amountCanOut").getAsDouble();
        if (amount <= 0 || amount > balance) {
            return FrontEnd.fail(FrontEnd.REFUSED, "可提余额不足");
        }
        for (String key : new String[]{"account", "amount", "amountCanOut"}) {
            me.addProperty(key, me.get(key).getAsDouble() - amount);
        }
        JsonObject request = new JsonObject();
        request.addProperty("userId", userId);
        for (String key : new String[]{"outAmount", "outType", "outName", "outAccount", "bankName", "subBank", "outImg"}) {
            request.addProperty(key, p.get(key));
        }
        seed.getAsJsonArray("walletWithdrawals").add(request);
        addLedger(seed, userId, "提现", String.format("-%.2f", amount));
        return FrontEnd.ok(null);
    }

    /**
     * The user's ledger, newest first, of one type (accType, optional) between two days
     * (startDate / endDate yyyyMMdd, optional), paged by startRow / pageSize.
     */
    private static JsonObject ledger(JsonObject seed, String userId, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        JsonArray all = ofUser(seed.getAsJsonArray("walletLedger"), userId);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            String day = row.get("createTime").getAsString().substring(0, 10).replace("-", "");
            if ((p.get("accType") == null || p.get("accType").equals(row.get("accType").getAsString()))
                    && (p.get("startDate") == null || day.compareTo(p.get("startDate")) >= 0)
                    && (p.get("endDate") == null || day.compareTo(p.get("endDate")) <= 0)) {
                rows.add(row);
            }
        }
        return page(rows, num(p.get("startRow")), num(p.get("pageSize")));
    }

    private static void addLedger(JsonObject seed, String userId, String type, String amount) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("accType", type);
        row.addProperty("amount", amount);
        row.addProperty("createTime", now());
        seed.getAsJsonArray("walletLedger").add(row);
    }

    /**
     * The notices, newest first, with viewState "1" on those the user has opened.
     */
    private static JsonArray notices(JsonObject seed, JsonObject me) {
        JsonArray out = new JsonArray();
        JsonArray all = seed.getAsJsonArray("notices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject notice = all.get(i).getAsJsonObject().deepCopy();
            notice.addProperty("viewState", read(me).contains(notice.get("id")) ? "1" : "0");
            out.add(notice);
        }
        return out;
    }

    private static JsonArray read(JsonObject me) {
        if (!me.has("readNotices")) {
            me.add("readNotices", new JsonArray());
        }
        return me.getAsJsonArray("readNotices");
    }

    private static JsonObject submitTask(JsonObject seed, String userId, Map<String, String> p) {
        JsonObject task = find(seed.getAsJsonArray("tasks"), "id", p.get("taskId"));
        if (task == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "任务不存在");
        }
        if (p.get("desc") == null || p.get("desc").isEmpty()) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请填写完成说明");
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("userId", userId);
        mine.addProperty("taskId", task.get("id").getAsString());
        mine.add("taskName", task.get("taskName"));
        mine.add("coin", task.get("coin"));
        mine.addProperty("desc", p.get("desc"));
        mine.addProperty("imgs", p.get("imgs"));
        mine.addProperty("state", "0");
        mine.addProperty("createTime", now());
        seed.getAsJsonArray("userTasks").add(mine);
        return FrontEnd.ok(null);
    }

    /**
     * Coins of the user's paid tasks ("state" "1"): today's and all.
     */
    private static JsonObject statistic(JsonObject seed, String userId) {
        int day = 0;
        int all = 0;
        String today = now().substring(0, 10);
        for (JsonElement e : ofUser(seed.getAsJsonArray("userTasks"), userId)) {
            JsonObject task = e.getAsJsonObject();
            if ("1".equals(task.get("state").getAsString())) {
                all += task.get("coin").getAsInt();
                day += task.get("createTime").getAsString().startsWith(today) ? task.get("coin").getAsInt() : 0;
            }
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("sumDay", day);
        sums.addProperty("sumAll", all);
        return FrontEnd.ok(sums);
    }

    private static JsonArray finishedTasks(JsonObject seed) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("userTasks")) {
            if ("1".equals(e.getAsJsonObject().get("state").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject page(JsonArray all, int from, int size) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i - from < size; i++) {
            rows.add(all.get(i));
        }
        JsonObject result = FrontEnd.ok(rows);
        result.addProperty("total", all.size());
        return result;
    }

    private static JsonObject byId(JsonArray all, String id, String missing) {
        JsonObject found = find(all, "id", id);
        return found == null ? FrontEnd.fail(FrontEnd.REFUSED, missing) : FrontEnd.ok(found);
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray ofUser(JsonArray all, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static int num(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static double amount(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
