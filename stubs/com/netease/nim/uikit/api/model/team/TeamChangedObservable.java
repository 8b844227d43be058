// Stand-in for the NIM UI kit's TeamChangedObservable.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserve;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the SDK's team and team member changes on to the registered observers.
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();
    private final TeamUpdateRelay teamUpdateRelay = new TeamUpdateRelay(this);
    private final TeamRemoveRelay teamRemoveRelay = new TeamRemoveRelay(this);
    private final MemberRelay memberUpdateRelay = new MemberRelay(this, true);
    private final MemberRelay memberRemoveRelay = new MemberRelay(this, false);

    /** Registering also (re)starts watching the SDK, which keeps each relay once. */
    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        teamObservers.remove(observer);
        if (register) {
            teamObservers.add(observer);
            TeamServiceObserve service = NIMClient.getService(TeamServiceObserve.class);
            service.observeTeamUpdate(teamUpdateRelay, true);
            service.observeTeamRemove(teamRemoveRelay, true);
        }
    }

    /** Registering also (re)starts watching the SDK, which keeps each relay once. */
    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        memberObservers.remove(observer);
        if (register) {
            memberObservers.add(observer);
            TeamServiceObserve service = NIMClient.getService(TeamServiceObserve.class);
            service.observeMemberUpdate(memberUpdateRelay, true);
            service.observeMemberRemove(memberRemoveRelay, true);
        }
    }

    synchronized List<TeamDataChangedObserver> teamSnapshot() {
        return new ArrayList<>(teamObservers);
    }

    synchronized List<TeamMemberDataChangedObserver> memberSnapshot() {
        return new ArrayList<>(memberObservers);
    }

    /** Teams updated. */
    static class TeamUpdateRelay implements Observer<List<Team>> {
        final TeamChangedObservable observable;

        TeamUpdateRelay(TeamChangedObservable observable) {
            this.observable = observable;
        }

        @Override
        public void onEvent(List<Team> teams) {
            for (TeamDataChangedObserver o : observable.teamSnapshot()) {
                o.onUpdateTeams(teams);
            }
        }
    }

    /** A team dismissed or left. */
    static class TeamRemoveRelay implements Observer<Team> {
        final TeamChangedObservable observable;

        TeamRemoveRelay(TeamChangedObservable observable) {
            this.observable = observable;
        }

        @Override
        public void onEvent(Team team) {
            for (TeamDataChangedObserver o : observable.teamSnapshot()) {
                o.onRemoveTeam(team);
            }
        }
    }

    /** Members updated (update true) or removed. */
    static class MemberRelay implements Observer<List<TeamMember>> {
        final TeamChangedObservable observable;
        final boolean update;

        MemberRelay(TeamChangedObservable observable, boolean update) {
            this.observable = observable;
            this.update = update;
        }

        @Override
        public void onEvent(List<TeamMember> members) {
            for (TeamMemberDataChangedObserver o : observable.memberSnapshot()) {
                if (update) {
                    o.onUpdateTeamMember(members);
                } else {
                    o.onRemoveTeamMember(members);
                }
            }
        }
    }
}
