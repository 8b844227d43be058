// Stand-in for the NIM UI kit's TeamMemberDataProvider.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Loads a team's members (NimUIKit.getTeamProvider().getTeamMemberList then has them).
 */
public final class TeamMemberDataProvider {

    /** Told whether the load succeeded. */
    public interface LoadTeamMemberCallback {

        void onResult(boolean success);
    }

    private TeamMemberDataProvider() {
    }

    public static void loadTeamMemberDataAsync(String teamId, LoadTeamMemberCallback callback) {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new LoadRelay(callback));
    }

    /** Hands on the success flag only. */
    static class LoadRelay implements SimpleCallback<List<TeamMember>> {
        final LoadTeamMemberCallback callback;

        LoadRelay(LoadTeamMemberCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(boolean success, List<TeamMember> members, int code) {
            callback.onResult(success);
        }
    }
}
