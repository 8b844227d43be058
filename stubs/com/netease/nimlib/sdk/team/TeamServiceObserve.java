// Stand-in for the NIM SDK service com.netease.nimlib.sdk.team.TeamServiceObserve.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Registers (register true) or removes observers of the logged-in account's teams.
 */
public class TeamServiceObserve {

    /** Teams whose fields or member count changed, or that the account joined. */
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        Events.teamUpdate.register(observer, register);
    }

    /** A team the account left or was removed from. */
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        Events.teamRemove.register(observer, register);
    }

    /** Members that joined or whose role, mute, nick or extension changed. */
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        Events.memberUpdate.register(observer, register);
    }

    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        Events.memberRemove.register(observer, register);
    }
}
