/*
 * Reacts to the profile's blacklist switch before it flips, sending an add or a remove for the
 * profile's account to the IM SDK friend service.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.pelrevel.library.widget.UISwitchButton;

/**
 * The blacklist switch: on puts the account on the blacklist, off takes it off.
 */
class BlackSwitchListener implements UISwitchButton.OnSwitchBeforeListener {
    /**
     * Supplies account, which is read on every toggle.
     */
    final UserProfileFragment fragment;

    BlackSwitchListener(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void before(boolean isOn) {
        if (isOn) {
            NIMClient.getService(FriendService.class).addToBlackList(fragment.account);
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(fragment.account);
        }
    }
}
