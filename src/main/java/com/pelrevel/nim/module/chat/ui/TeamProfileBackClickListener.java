/*
 * Back button for the team profile: a click pops TeamProfileDetailFragment and returns to the
 * previous screen.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * Closes the team profile.
 */
class TeamProfileBackClickListener implements View.OnClickListener {
    final TeamProfileDetailFragment fragment;

    TeamProfileBackClickListener(TeamProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
