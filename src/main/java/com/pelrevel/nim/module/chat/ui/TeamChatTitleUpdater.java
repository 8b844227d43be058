package com.pelrevel.nim.module.chat.ui;

import io.reactivex.functions.Consumer;

class TeamChatTitleUpdater implements Consumer<Object> {
    final TeamMemberListCallback callback;
    TeamChatTitleUpdater(TeamMemberListCallback callback) {
        this.callback=callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        TeamChatFragment fragment=callback.fragment;
        // Shows e.g. "Name(3/10)" for an online count of 3 and 10 members. Without a team it falls
        // back to the plain title.
        fragment.mTvTitle.setText(fragment.team == null ? fragment.title : fragment.team.getName() + "(" + fragment.onlineCount + "/" + fragment.team.getMemberCount() + ")");

    }
}
