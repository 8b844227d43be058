/*
 * Triggers member removal on the team member info screen when the view it is attached to is
 * clicked.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

class TeamInfoRefreshListener implements View.OnClickListener {

    final TeamMemberInfoFragment fragment;

    TeamInfoRefreshListener(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click calls removeMember again; this listener does nothing to block repeated taps.
        fragment.removeMember();
    }
}
