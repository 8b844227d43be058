package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The timed red packet's state, asked for again on a tap while the entry was hidden: the entry is
 * updated, then the red packet opens, or the user is told the activity is not open.
 */
class RedPacketStateSubscriber extends ApiCallback<TimeRedInfo> {
    final MineFragment fragment;

    RedPacketStateSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TimeRedInfo data) {
        fragment.onRedPacketInfo(data);
        if (fragment.mRedPacketHidden) {
            fragment.showToast(fragment.mNotOpenMessage);
        } else {
            ((MainFragment) fragment.getParentFragment()).start(TimeRedFragment.newInstance());
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(fragment.mNotOpenMessage);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast(fragment.mNotOpenMessage);
    }
}
