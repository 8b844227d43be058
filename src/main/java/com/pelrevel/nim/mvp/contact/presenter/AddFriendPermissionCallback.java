/*
 * Answers the backend's check on whether the user may add friends: when allowed, it asks the NIM
 * FriendService to add the stored account with VerifyType.DIRECT_ADD and leaves that outcome to
 * AddFriendCallback. A refusal shows the server's message, and a transport error shows a generic
 * retry toast.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * Allowed: adds the account as a friend at once. Refused: shows the backend's reason.
 */
class AddFriendPermissionCallback extends ApiCallback<EmptyData> {
    final BaseFragment fragment;
    /**
     * The NIM account to add, which UserProfilePresenter reads from the profile fragment's
     * arguments.
     */
    final String account;

    AddFriendPermissionCallback(BaseFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onSuccess(EmptyData data) {
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD))
                .setCallback(new AddFriendCallback(fragment));
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast("添加失败，请稍后再试");
    }
}
