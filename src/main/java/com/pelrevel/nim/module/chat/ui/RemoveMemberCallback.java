/*
 * Reports the result of removing a team member back to TeamMemberInfoFragment.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.RequestCallback;

class RemoveMemberCallback implements RequestCallback<Void> {

    final TeamMemberInfoFragment fragment;

    RemoveMemberCallback(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Every outcome hides the loading indicator first, so it never stays on screen after the
        // request ends.
        fragment.hideLoading();
        // Marks the member data as changed before popping, so the screen returned to can see that
        // something changed.
        fragment.nickChanged = true;
        fragment.pop();
    }

    @Override
    public void onFailed(int i) {
        fragment.hideLoading();
        // Failure codes and exceptions get the same generic message; the fragment stays open so
        // the user can retry.
        fragment.showToast("移除失败,请稍后再试～");
    }

    @Override
    public void onException(Throwable throwable) {
        fragment.hideLoading();
        fragment.showToast("移除失败,请稍后再试～");
    }
}
