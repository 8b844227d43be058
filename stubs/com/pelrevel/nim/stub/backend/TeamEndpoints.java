package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.MemberImpl;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.TeamImpl;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Team management: the feature switches and the four lists of a team (customers, links, screen
 * permissions, tab pages) kept in ChatEndpoints' seed key teamChat, their counts kept in step;
 * announcements; muting a member for some minutes. The switches (as the team's extension), the
 * latest announcement and the mute go to the IM stand-in's team too (NimServer.serverApi), as
 * the backend tells the IM server. Seed key teamManage: the pools of
 * customers, links and tabs a team may add, whiteBoard (per team id, the users allowed on the
 * screen) and announcements (per team id).
 */
class TeamEndpoints {

    private static final int MAX_ENABLED = 3;
    private static final int MAX_TABS = 5;

    private final JsonObject seed;
    private final JsonObject manage;

    TeamEndpoints(JsonObject seed) {
        this.seed = seed;
        manage = seed.getAsJsonObject("teamManage");
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these.
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        String tid = p.containsKey("tid") ? p.get("tid") : p.get("teamId");
        switch (method) {
            case "setTeamCustomerFunctionByTeamID":
                return setFunction(tid, "isOpenTeamCustomer", p.get("enable"));
            case "TeamLink_setFunctionByTeamID":
                return setFunction(tid, "isOpenTeamLink", p.get("enable"));
            case "setWhileBoardStateByTeamId":
                return setFunction(tid, "isOpenWhiteBoard", p.get("state"));
            case "setTeamTabStateByTeamId":
                return setFunction(tid, "isOpenTab", p.get("state"));
            case "getTeamCustomerFunctionByTeamID":
                return function(tid, "isOpenTeamCustomer");
            case "TeamLink_getFunctionByTeamID":
                return function(tid, "isOpenTeamLink");
            case "getAvailableTeamCustomerListByTeamID":
                return FrontEnd.ok(available(manage.getAsJsonArray("customers"), list(tid, "customers")));
            case "AvailableTeamLink_getListByTeamID":
                return FrontEnd.ok(available(manage.getAsJsonArray("links"), list(tid, "links")));
            case "queryNoTeamTabByTeamId":
                return FrontEnd.ok(available(manage.getAsJsonArray("tabs"), list(tid, "tabs")));
            case "addTeamCustomerListByTeamID":
                return add(tid, "customers", manage.getAsJsonArray("customers"), p.get("teamCustomerIdList"));
            case "TeamLink_addListByTeamID":
                return add(tid, "links", manage.getAsJsonArray("links"), p.get("teamLinkIdList"));
            case "setTeamTabByTeamIdV2":
                return addTabs(tid, p.get("teamTabId"));
            case "setTeamCustomerByTeamID":
                return enable(tid, "customers", p.get("teamCustomerId"), p.get("enable"));
            case "TeamLink_setByTeamID":
                return enable(tid, "links", p.get("teamLinkId"), p.get("enable"));
            case "delTeamCustomerByTeamID":
                return delete(tid, list(tid, "customers"), p.get("teamCustomerId"));
            case "TeamLink_delByTeamID":
                return delete(tid, list(tid, "links"), p.get("teamLinkId"));
            case "deleteTabByTeamIdAndTabIdV2":
                return delete(tid, list(tid, "tabs"), p.get("tabId"));
            case "queryTeamWhiteBoardPowerUserByTeamId":
                return FrontEnd.ok(board(tid));
            case "queryTeamWhiteBoardUserByTeamId":
                return FrontEnd.ok(boardCandidates(tid));
            case "addTeamWhiteBoardPowerUser":
                return addBoard(tid, p.get("addUserList"));
            case "delTeamWhiteBoardPowerUser":
                return deleteBoard(p.get("id"));
            case "queryYxTeamAnnouncementsByTid":
                return FrontEnd.ok(announcements(tid));
            case "queryYxTeamAnnouncementById":
                JsonObject found = announcement(p.get("id"));
                return found == null ? FrontEnd.fail(FrontEnd.REFUSED, "公告不存在") : FrontEnd.ok(found);
            case "addTeamAnnoucement":
                return saveAnnouncement(tid, null, p, me);
            case "updateTeamAnnoucement":
                return saveAnnouncement(tid, announcement(p.get("id")), p, me);
            case "deleteYxTeamAnnouncementById":
                return deleteAnnouncement(p.get("id"));
            case "muteMember":
                return mute(tid, p.get("accid"), p.get("minute"), me);
            default:
                return null;
        }
    }

    private JsonObject team(String tid) {
        return tid == null ? null : seed.getAsJsonObject("teamChat").getAsJsonObject(tid);
    }

    private JsonArray list(String tid, String key) {
        JsonObject team = team(tid);
        return team == null ? new JsonArray() : team.getAsJsonArray(key);
    }

    private JsonObject setFunction(String tid, String key, String value) {
        JsonObject team = team(tid);
        if (team == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "该群不存在");
        }
        JsonObject functions = team.getAsJsonObject("functions");
        functions.addProperty(key, "1".equals(value) ? 1 : 0);
        JsonObject extension = new JsonObject();
        extension.add("KEY_TEAM_CUSTOMER", functions.get("isOpenTeamCustomer"));
        extension.add("KEY_TEAM_URL", functions.get("isOpenTeamLink"));
        extension.add("KEY_TEAM_SCREEN", functions.get("isOpenWhiteBoard"));
        extension.add("KEY_TEAM_TAB", functions.get("isOpenTab"));
        updateImTeam(tid, "extension", extension.toString());
        return FrontEnd.ok(null);
    }

    /**
     * Sets the IM team's extension or announcement; the members' devices hear of it.
     */
    private static void updateImTeam(final String tid, final String field, final String value) {
        NimServer.serverApi(new Runnable() {
            @Override
            public void run() {
                TeamImpl team = NimServer.teams.get(tid);
                if (team == null) {
                    return;
                }
                if (field.equals("extension")) {
                    team.extension = value;
                } else {
                    team.announcement = value;
                }
                if (team.isMyTeam()) {
                    Events.teamUpdate.fire(Collections.<Team>singletonList(team));
                }
            }
        });
    }

    private JsonObject function(String tid, String key) {
        JsonObject team = team(tid);
        JsonObject state = new JsonObject();
        state.addProperty("enable", team == null ? 0 : team.getAsJsonObject("functions").get(key).getAsInt());
        JsonArray list = new JsonArray();
        list.add(state);
        return FrontEnd.ok(list);
    }

    /**
     * The rows of the pool whose id the team's list does not hold.
     */
    private static JsonArray available(JsonArray pool, JsonArray held) {
        JsonArray free = new JsonArray();
        for (JsonElement e : pool) {
            if (find(held, id(e)) == null) {
                free.add(e);
            }
        }
        return free;
    }

    private JsonObject add(String tid, String key, JsonArray pool, String ids) {
        JsonArray held = list(tid, key);
        for (String id : split(ids)) {
            JsonObject row = find(pool, id);
            if (row == null || find(held, id) != null) {
                return FrontEnd.fail(FrontEnd.REFUSED, "添加失败");
            }
            JsonObject copy = row.deepCopy();
            copy.addProperty("enable", 0);
            held.add(copy);
        }
        counts(tid);
        return FrontEnd.ok(null);
    }

    private JsonObject addTabs(String tid, String ids) {
        JsonArray held = list(tid, "tabs");
        List<String> picked = split(ids);
        if (held.size() + picked.size() > MAX_TABS) {
            return FrontEnd.fail(FrontEnd.REFUSED, "群页签最多显示5个哦~");
        }
        for (String id : picked) {
            JsonObject row = find(manage.getAsJsonArray("tabs"), id);
            if (row == null || find(held, id) != null) {
                return FrontEnd.fail(FrontEnd.REFUSED, "添加失败");
            }
            JsonObject tab = row.deepCopy();
            tab.addProperty("id", Integer.parseInt(id));
            held.add(tab);
        }
        return FrontEnd.ok(null);
    }

    /**
     * Turns one row on or off; no more than 3 rows may be on at once.
     */
    private JsonObject enable(String tid, String key, String id, String value) {
        JsonArray held = list(tid, key);
        JsonObject row = find(held, id);
        if (row == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "该项不存在");
        }
        int on = "1".equals(value) ? 1 : 0;
        if (on == 1 && row.get("enable").getAsInt() == 0 && enabled(held) >= MAX_ENABLED) {
            return FrontEnd.fail(FrontEnd.REFUSED, "最多可同时启用3个");
        }
        row.addProperty("enable", on);
        counts(tid);
        return FrontEnd.ok(null);
    }

    private JsonObject delete(String tid, JsonArray held, String id) {
        JsonObject row = find(held, id);
        if (row == null) {
            return FrontEnd.fail(FrontEnd.REFUSED, "该项不存在");
        }
        held.remove(row);
        counts(tid);
        return FrontEnd.ok(null);
    }

    private JsonArray board(String tid) {
        JsonObject boards = manage.getAsJsonObject("whiteBoard");
        if (!boards.has(tid)) {
            boards.add(tid, new JsonArray());
        }
        return boards.getAsJsonArray(tid);
    }

    /**
     * The team's members not yet allowed on the screen.
     */
    private JsonArray boardCandidates(String tid) {
        JsonArray users = new JsonArray();
        TeamImpl team = NimServer.teams.get(tid);
        for (MemberImpl member : team == null ? Collections.<MemberImpl>emptyList() : team.members) {
            if (findUser(board(tid), member.account) == null) {
                JsonObject user = new JsonObject();
                user.addProperty("userId", member.account);
                user.addProperty("userName", NimServer.users.get(member.account).getName());
                users.add(user);
            }
        }
        return users;
    }

    private JsonObject addBoard(String tid, String accounts) {
        JsonArray board = board(tid);
        for (String account : split(accounts)) {
            if (NimServer.users.get(account) == null || findUser(board, account) != null) {
                return FrontEnd.fail(FrontEnd.REFUSED, "添加失败");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", tid + "-" + account);
            user.addProperty("userId", account);
            user.addProperty("userName", NimServer.users.get(account).getName());
            user.addProperty("userPic", "");
            board.add(user);
        }
        counts(tid);
        return FrontEnd.ok(null);
    }

    private JsonObject deleteBoard(String id) {
        for (Map.Entry<String, JsonElement> e : manage.getAsJsonObject("whiteBoard").entrySet()) {
            JsonObject row = find(e.getValue().getAsJsonArray(), id);
            if (row != null) {
                e.getValue().getAsJsonArray().remove(row);
                counts(e.getKey());
                return FrontEnd.ok(null);
            }
        }
        return FrontEnd.fail(FrontEnd.REFUSED, "该项不存在");
    }

    /**
     * The counts the management screen shows: enabled customers and links, screen users.
     */
    private void counts(String tid) {
        JsonObject team = team(tid);
        if (team != null) {
            JsonObject functions = team.getAsJsonObject("functions");
            functions.addProperty("teamCustomerCount", enabled(team.getAsJsonArray("customers")));
            functions.addProperty("teamLinkCount", enabled(team.getAsJsonArray("links")));
            functions.addProperty("isBoardCount", board(tid).size());
        }
    }

    private JsonArray announcements(String tid) {
        JsonObject all = manage.getAsJsonObject("announcements");
        if (!all.has(tid)) {
            all.add(tid, new JsonArray());
        }
        return all.getAsJsonArray(tid);
    }

    private JsonObject announcement(String id) {
        for (Map.Entry<String, JsonElement> e : manage.getAsJsonObject("announcements").entrySet()) {
            JsonObject row = find(e.getValue().getAsJsonArray(), id);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * A new announcement (old null) or a change of one; only the owner and managers write them.
     */
    private JsonObject saveAnnouncement(String tid, JsonObject old, Map<String, String> p, JsonObject me) {
        MemberImpl writer = member(tid, me);
        if (writer == null || writer.type == TeamMemberType.Normal) {
            return FrontEnd.fail(FrontEnd.REFUSED, "只有群主和管理员可以编辑公告");
        }
        if (isEmpty(p.get("title")) || isEmpty(p.get("announcement"))) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请输入公告标题和内容");
        }
        Date date = new Date(NimServer.clock());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        JsonObject row = old;
        if (row == null) {
            row = new JsonObject();
            int next = manage.get("nextAnnouncementId").getAsInt();
            manage.addProperty("nextAnnouncementId", next + 1);
            row.addProperty("id", String.valueOf(next));
            row.addProperty("creatorId", writer.account);
            row.addProperty("createTime", now);
            row.addProperty("type", 0);
            announcements(tid).add(row);
        } else {
            row.addProperty("updateTime", now);
        }
        row.addProperty("title", p.get("title"));
        row.addProperty("announcement", p.get("announcement"));
        row.addProperty("imgs", p.get("imgs") == null ? "" : p.get("imgs"));
        // the IM team's announcement is the latest one, its time as the app compares it
        JsonObject latest = row.deepCopy();
        latest.addProperty(old == null ? "createTime" : "updateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(date));
        updateImTeam(tid, "announcement", latest.toString());
        return FrontEnd.ok(null);
    }

    private JsonObject deleteAnnouncement(String id) {
        for (Map.Entry<String, JsonElement> e : manage.getAsJsonObject("announcements").entrySet()) {
            JsonObject row = find(e.getValue().getAsJsonArray(), id);
            if (row != null) {
                e.getValue().getAsJsonArray().remove(row);
                // the IM team no longer announces a deleted announcement
                TeamImpl team = NimServer.teams.get(e.getKey());
                if (team != null && !isEmpty(team.announcement)
                        && id.equals(new JsonParser().parse(team.announcement).getAsJsonObject().get("id").getAsString())) {
                    updateImTeam(e.getKey(), "announcement", "");
                }
                return FrontEnd.ok(null);
            }
        }
        return FrontEnd.fail(FrontEnd.REFUSED, "公告不存在");
    }

    /**
     * Mutes a member the caller outranks for the minutes given, in the IM stand-in (its member
     * observers hear it); the mute ends when they have passed on NimServer's clock.
     */
    private JsonObject mute(String tid, String account, String minute, JsonObject me) {
        MemberImpl caller = member(tid, me);
        TeamImpl team = NimServer.teams.get(tid);
        final MemberImpl target = team == null ? null : team.member(account);
        if (caller == null || target == null || caller.type == TeamMemberType.Normal
                || target.type == TeamMemberType.Owner || caller.type == target.type) {
            return FrontEnd.fail(FrontEnd.REFUSED, "无此操作权限");
        }
        if (minute == null || Integer.parseInt(minute) <= 0) {
            return FrontEnd.fail(FrontEnd.REFUSED, "请选择禁言时长");
        }
        final long until = NimServer.clock() + Integer.parseInt(minute) * 60000L;
        NimServer.serverApi(new Runnable() {
            @Override
            public void run() {
                target.mute = true;
                target.muteUntil = until;
                Events.memberUpdate.fire(Collections.<TeamMember>singletonList(target));
            }
        });
        return FrontEnd.ok(null);
    }

    private static MemberImpl member(String tid, JsonObject me) {
        TeamImpl team = tid == null ? null : NimServer.teams.get(tid);
        return team == null || me == null ? null : team.member(me.get("thirdAccId").getAsString());
    }

    private static int enabled(JsonArray rows) {
        int n = 0;
        for (JsonElement e : rows) {
            n += e.getAsJsonObject().get("enable").getAsInt();
        }
        return n;
    }

    private static JsonObject find(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (id(e).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findUser(JsonArray rows, String account) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String id(JsonElement row) {
        return row.getAsJsonObject().get("id").getAsString();
    }

    private static List<String> split(String ids) {
        return isEmpty(ids) ? Collections.<String>emptyList() : Arrays.asList(ids.split(","));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
