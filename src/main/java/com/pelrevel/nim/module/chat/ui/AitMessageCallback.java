/*
 * Scans the unread team messages loaded after login for @-mentions of this account, together with
 * the session's last message. When any are found, the recent contact is marked as mentioned and
 * the conversation list is redrawn.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The unread messages of a team session read after login: those @-mentioning this account (and the
 * last one, if it does) mark the session's row.
 */
class AitMessageCallback implements RequestCallback<List<IMMessage>> {

    final ConversationFragment fragment;
    final IMMessage last;
    final RecentContact recent;

    AitMessageCallback(ConversationFragment fragment, IMMessage last, RecentContact recent) {
        this.fragment = fragment;
        this.last = last;
        this.recent = recent;
    }

    @Override
    public void onSuccess(List<IMMessage> messages) {
        Set<IMMessage> aits = new HashSet<>();
        // The last message is tested on its own as well as in the loaded list, so a mention in it
        // marks the row even if the loaded messages hold none.
        if (TeamMemberAitHelper.isAitMessage(last)) {
            aits.add(last);
        }
        for (IMMessage message : messages) {
            if (TeamMemberAitHelper.isAitMessage(message)) {
                aits.add(message);
            }
        }
        // With no mention found, the contact is left as it was and no redraw happens.
        if (!aits.isEmpty()) {
            TeamMemberAitHelper.setRecentContactAited(recent, aits);
            fragment.notifyDataSetChanged();
        }
    }

    /**
     * Failures and exceptions are ignored, so the row simply stays unmarked.
     */
    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
