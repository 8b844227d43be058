// Stand-in for the NIM UI kit's team provider.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.CallbackRelay;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Teams and members read from the SDK's TeamService.
 */
public class TeamProvider {

    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    public Team getTeamById(String teamId) {
        return service().queryTeamBlock(teamId);
    }

    public List<Team> getAllTeams() {
        return service().queryTeamListBlock();
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return service().queryTeamMemberBlock(teamId, account);
    }

    /** Looks the team up on the server, also when the signed-in account is not in it. */
    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        service().searchTeam(teamId).setCallback(new CallbackRelay<>(callback));
    }

    /** The SDK stand-in answers at once: the member, or failure 404 when there is none. */
    public void fetchTeamMember(String teamId, String account, SimpleCallback<TeamMember> callback) {
        TeamMember member = getTeamMember(teamId, account);
        callback.onResult(member != null, member, member != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_NOT_FOUND);
    }

    /** The SDK stand-in answers at once. */
    public void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback) {
        callback.onResult(true, getTeamMemberList(teamId), ResponseCode.RES_SUCCESS);
    }

    public List<TeamMember> getTeamMemberList(String teamId) {
        return service().queryMemberListBlock(teamId);
    }
}
