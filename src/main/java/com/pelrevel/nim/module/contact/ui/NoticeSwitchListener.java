package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.pelrevel.library.widget.UISwitchButton;

/**
 * The notify switch: on lets this friend's messages notify, off mutes them.
 */
class NoticeSwitchListener implements UISwitchButton.OnSwitchBeforeListener {
    final UserProfileFragment fragment;

    NoticeSwitchListener(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void before(boolean isOn) {
        NIMClient.getService(FriendService.class).setMessageNotify(fragment.account, isOn);
    }
}
