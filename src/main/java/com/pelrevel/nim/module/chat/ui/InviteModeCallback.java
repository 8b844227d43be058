/*
 * Handles the reply to a team invite-mode change request. On every outcome it first hides the host
 * fragment's loading indicator. On success it shows the mode stored at the given position in the
 * host's modes list. On failure or exception it shows the same "change failed, try again later"
 * message.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.RequestCallback;

class InviteModeCallback implements RequestCallback<Void> {
    /**
     * Index into host.modes of the mode that was requested; only read on success.
     */
    final int position;
    final InviteModeHost host;

    InviteModeCallback(InviteModeHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onSuccess(Void param) {
        this.host.fragment.hideLoading();
        this.host.fragment.showInviteMode(TeamHelper.getInviteModeEnum((String) this.host.modes.get(this.position)));
    }

    @Override
    public void onFailed(int code) {
        this.host.fragment.hideLoading();
        this.host.fragment.showMessage("修改失败，请稍后再试～");
    }

    @Override
    public void onException(Throwable exception) {
        host.fragment.hideLoading();
        host.fragment.showMessage("修改失败，请稍后再试～");
    }
}
