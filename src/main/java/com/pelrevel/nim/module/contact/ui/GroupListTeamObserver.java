/*
 * Reloads the group list with load(true) whenever teams are updated or one is removed. The changed
 * teams passed in are ignored, and a pull-to-refresh makes the same call.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

class GroupListTeamObserver implements TeamDataChangedObserver {
  final GroupListFragment fragment;

  GroupListTeamObserver(GroupListFragment target) {
    this.fragment = target;
  }

  @Override public void onUpdateTeams(List<Team> teams) {
    fragment.adapter.load(true);
  }

  @Override public void onRemoveTeam(Team team) {
    fragment.adapter.load(true);
  }
}
