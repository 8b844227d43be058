package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.TeamImpl;

import java.util.Map;

/**
 * The team chat's endpoints: the chat gate (team power), tab pages, notice, function switches,
 * enabled customer services and links of a team, and the game list of the side panel. Seed key
 * teamChat: per team id {isOpenGame, notice, functions, tabs, customers, links}, and games. A
 * team's members (for the gate) are those the IM stand-in's team holds (NimServer).
 */
class ChatEndpoints {

    private final JsonObject teamChat;

    ChatEndpoints(JsonObject seed) {
        teamChat = seed.getAsJsonObject("teamChat");
    }

    /**
     * The answer to frontEnd/&lt;method&gt;, or null when it is not one of these. me is the
     * session's user (null without a session).
     */
    JsonObject answer(String method, Map<String, String> p, JsonObject me) {
        switch (method) {
            case "queryTeamPowerByTeamId":
                return power(p.get("tid"), me);
            case "queryTeamTabByTeamIdV2":
                return list(team(p.get("tid")), "tabs");
            case "queryTeamNotice":
                return notice(p.get("teamId"));
            case "queryTeamFunctionByTeamId":
                JsonObject team = team(p.get("tid"));
                return FrontEnd.ok(team == null ? new JsonObject() : team.get("functions"));
            case "getTeamCustomerListByTeamID":
                return list(team(p.get("teamId")), "customers");
            case "TeamLink_getListByTeamID":
                return list(team(p.get("teamId")), "links");
            case "Game/getGameList":
                return FrontEnd.ok(teamChat.get("games"));
            default:
                return null;
        }
    }

    private JsonObject team(String tid) {
        return tid == null ? null : teamChat.getAsJsonObject(tid);
    }

    /**
     * A user of a known session must be a member to open the team's chat; isOpenGame says
     * whether it shows games.
     */
    private JsonObject power(String tid, JsonObject me) {
        if (me != null && !isMember(tid, me)) {
            return FrontEnd.fail(FrontEnd.REFUSED, "您不是该群成员");
        }
        JsonObject team = team(tid);
        JsonObject power = new JsonObject();
        power.addProperty("isOpenGame", team == null ? 0 : team.get("isOpenGame").getAsInt());
        return FrontEnd.ok(power);
    }

    private JsonObject notice(String tid) {
        JsonObject team = team(tid);
        JsonObject notice = new JsonObject();
        notice.addProperty("content", team == null ? "" : team.get("notice").getAsString());
        return FrontEnd.ok(notice);
    }

    /**
     * Whether the user's IM account is a member of the IM team.
     */
    private static boolean isMember(String tid, JsonObject me) {
        TeamImpl team = tid == null ? null : NimServer.teams.get(tid);
        return team != null && team.member(me.get("thirdAccId").getAsString()) != null;
    }

    private static JsonObject list(JsonObject team, String key) {
        return FrontEnd.ok(team == null ? new JsonArray() : team.get(key));
    }
}
