package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;

/**
 * Keeps the notify switch in step when this account's message notification changes.
 */
class MuteListObserver implements Observer<MuteListChangedNotify> {
    final UserProfileFragment fragment;

    MuteListObserver(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void onEvent(MuteListChangedNotify notify) {
        if (notify.getAccount().equals(fragment.account)) {
            fragment.mSwitchNotice.setOn(!notify.isMute());
        }
    }
}
