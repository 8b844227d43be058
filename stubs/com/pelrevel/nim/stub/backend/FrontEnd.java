package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the backend's "frontEnd/..." endpoints (FrontEndApi) over the stand-in's state in
 * memory, seeded from stubs/seed.json. Each answer is the app's ApiResult envelope: returnCode
 * "0000" with data, or {@link #REFUSED} / {@link #NO_SESSION} with the message the app shows. A
 * login hands out a session token; calls about "my" account name the session by that token.
 */
class FrontEnd {

    static final String OK = "0000";
    /**
     * The request was understood and refused (wrong password, unknown phone, wrong SMS code, ...).
     */
    static final String REFUSED = "0001";
    /**
     * No session for the token the call carries.
     */
    static final String NO_SESSION = "0002";

    private final JsonObject seed;
    /** The server's own address, "http://host:port/". */
    private final String address;
    private final JsonArray users;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /**
     * The SMS code last sent to each phone number.
     */
    private final Map<String, String> smsSent = new HashMap<>();
    private final ChatEndpoints chat;
    final StartEndpoints start;
    final MineEndpoints mine;

    FrontEnd(JsonObject seed, String address) {
        this.seed = seed;
        this.address = address;
        users = seed.getAsJsonArray("users");
        chat = new ChatEndpoints(seed);
        start = new StartEndpoints(seed);
        mine = new MineEndpoints(seed);
    }

    static JsonObject readSeed() throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get("stubs/seed.json")),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when the stand-in has no such endpoint.
     */
    JsonObject answer(String method, Map<String, String> p, String token) {
        switch (method) {
            case "login":
                return login(p.get("phoneNumber"), p.get("password"));
            case "sendSMVerificationCode":
                return sendSms(p.get("mobile"));
            case "smsLogin":
                return smsLogin(p.get("mobileNum"), p.get("attach"));
            case "userRegCheckInvitationCode":
                JsonObject invite = new JsonObject();
                invite.add("isOpenRegInvite", seed.getAsJsonObject("register").get("isOpenRegInvite"));
                return ok(invite);
            case "userRegCheck":
                return checkUserReg(p.get("userId"), p.get("attach"), p.get("invitationCode"));
            case "userReg":
                return register(p);
            case "updateUserPassword":
                return resetPassword(p);
            case "queryUserCommonInfo":
                JsonObject me = sessions.get(token);
                return me == null ? fail(NO_SESSION, "登录已失效，请重新登录") : ok(userInfo(me));
            default:
                JsonObject answer = new CircleGameEndpoints(seed).answer(method, p, sessions.get(token));
                answer = answer != null ? answer : new ContactEndpoints(seed).answer(method, p, sessions.get(token));
                answer = answer != null ? answer : new ConvEndpoints(seed).answer(method, p, sessions.get(token));
                answer = answer != null ? answer : chat.answer(method, p, sessions.get(token));
                answer = answer != null ? answer : new TeamEndpoints(seed).answer(method, p, sessions.get(token));
                answer = answer != null ? answer : start.answer(method, p, sessions.get(token));
                answer = answer != null ? answer : mine.answer(method, p, sessions.get(token));
                answer = answer != null ? answer : WalletEndpoints.answer(seed, method, p, sessions.get(token));
                answer = answer != null ? answer : MineMoreEndpoints.answer(seed, address, method, p, sessions.get(token));
                return answer != null ? answer : new FindEndpoints(seed).answer(method, p, sessions.get(token));
        }
    }

    /**
     * The web page at web/&lt;path&gt; (the app's ApiConstants.WEB_BASE_URL) or at an invitation
     * link invite/&lt;code&gt;, or null.
     */
    byte[] webPage(String path, Map<String, String> query) {
        return path.startsWith("invite/") ? MineMoreEndpoints.invitePage(seed, path.substring(7))
                : path.startsWith("web/") ? new FindEndpoints(seed).page(path.substring(4), query) : null;
    }

    /**
     * The start switch JSON served at app/updateType.json (ChangeTypentity: hrdbtest, image).
     */
    JsonObject changeType() {
        return seed.getAsJsonObject("changeType");
    }

    private JsonObject login(String phone, String password) {
        JsonObject user = byField("phone", phone);
        if (user == null) {
            return fail(REFUSED, "该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(password)) {
            return fail(REFUSED, "密码错误");
        }
        return ok(session(user));
    }

    private JsonObject sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(REFUSED, "请输入正确的手机号");
        }
        smsSent.put(mobile, seed.get("smsCode").getAsString());
        return ok(null);
    }

    private JsonObject smsLogin(String phone, String code) {
        JsonObject user = byField("phone", phone);
        if (user == null) {
            return fail(REFUSED, "该手机号未注册");
        }
        if (!smsOk(phone, code)) {
            return fail(REFUSED, "验证码错误");
        }
        smsSent.remove(phone);
        return ok(session(user));
    }

    /**
     * The check before registering: here userId is the phone number the SMS code went to.
     */
    private JsonObject checkUserReg(String phone, String code, String invitationCode) {
        String refusal = byField("phone", phone) != null ? "该手机号已注册"
                : !smsOk(phone, code) ? "验证码错误"
                : invitationRefusal(invitationCode);
        return refusal == null ? ok(null) : fail(REFUSED, refusal);
    }

    /**
     * Adds a user (the seed's register.newUser with the form's userId, phone, password, userName)
     * and logs it in. Its NIM account is its userId.
     */
    private JsonObject register(Map<String, String> p) {
        String userId = p.get("userId");
        String phone = p.get("phone");
        String refusal = userId == null || userId.isEmpty() || byField("userId", userId) != null ? "该账号已存在"
                : byField("phone", phone) != null ? "该手机号已注册"
                : !smsOk(phone, p.get("attach")) ? "验证码错误"
                : p.get("password") == null || p.get("password").isEmpty() ? "请输入密码"
                : invitationRefusal(p.get("invitationCode"));
        if (refusal != null) {
            return fail(REFUSED, refusal);
        }
        JsonObject user = seed.getAsJsonObject("register").getAsJsonObject("newUser").deepCopy();
        user.addProperty("Id", String.valueOf(users.size() + 1));
        user.addProperty("userId", userId);
        user.addProperty("phone", phone);
        user.addProperty("password", p.get("password"));
        user.addProperty("userName", p.get("userName"));
        user.addProperty("thirdAccId", userId);
        user.addProperty("thirdToken", UUID.randomUUID().toString());
        user.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        users.add(user);
        smsSent.remove(phone);
        return ok(session(user));
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String phone = p.get("phone");
        JsonObject user = byField("phone", phone);
        String password = p.get("password");
        String refusal = user == null ? "该手机号未注册"
                : !smsOk(phone, p.get("attach")) ? "验证码错误"
                : password == null || password.isEmpty() ? "请输入密码"
                : !password.equals(p.get("confirmPassword")) ? "两次输入的密码不一致"
                : null;
        if (refusal != null) {
            return fail(REFUSED, refusal);
        }
        user.addProperty("password", password);
        smsSent.remove(phone);
        return ok(null);
    }

    private boolean smsOk(String phone, String code) {
        return code != null && code.equals(smsSent.get(phone));
    }

    /**
     * Null when the code is acceptable: in the seed's list, or empty while invitation is not
     * required (register.isOpenRegInvite 0).
     */
    private String invitationRefusal(String code) {
        JsonObject register = seed.getAsJsonObject("register");
        if ((code == null || code.isEmpty()) && register.get("isOpenRegInvite").getAsInt() == 0) {
            return null;
        }
        for (JsonElement c : register.getAsJsonArray("invitationCodes")) {
            if (c.getAsString().equals(code)) {
                return null;
            }
        }
        return "邀请码无效";
    }

    private JsonObject byField(String field, String value) {
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get(field).getAsString().equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new session for the user: LoginEntity {token, userInfo}.
     */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("userInfo", userInfo(user));
        return login;
    }

    /**
     * The user as UserInfo: the stored fields without the password.
     */
    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("returnCode", OK);
        result.addProperty("msg", "成功");
        result.add("data", data);
        return result;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("returnCode", code);
        result.addProperty("msg", msg);
        return result;
    }
}
