package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;

/**
 * Typing "@" opens the member picker (request 16); the pick comes back in onFragmentResult.
 */
class StartAitListener implements TeamMessageFragment.OnStartAitListener {
    final TeamChatFragment fragment;

    StartAitListener(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartAit() {
        fragment.startForResult(AitContactSelectorFragment.newInstance(fragment.accountId), 16);
    }
}
