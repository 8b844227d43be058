package com.pelrevel.nim.dialog;

import com.pelrevel.nim.api.result.entity.ReceiveRedInfo;
import com.pelrevel.nim.module.chat.ui.red.RedPacketDetailFragment;
import com.pelrevel.nim.network.callback.ApiCallback;
import com.pelrevel.nim.jdwl.R;

/**
 * The share received: the opener closes, the callback is told and the detail opens. A refusal
 * (already received, none left) is shown and the detail opens all the same; a failed call leaves
 * the opener to try again.
 */
class RedPacketReceiveCallback extends ApiCallback<ReceiveRedInfo> {

    final RedPacketOpener opener;

    RedPacketReceiveCallback(RedPacketOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onSuccess(ReceiveRedInfo data) {
        opened();
    }

    @Override
    public void onFailed(String code, String msg) {
        opener.fragment.showToast(msg);
        opened();
    }

    @Override
    public void onError(String msg) {
        opener.fragment.showToast(msg);
        opener.findViewById(R.id.btn_open).setEnabled(true);
    }

    private void opened() {
        opener.dismiss();
        opener.callback.onOpened(opener.message);
        opener.fragment.start(RedPacketDetailFragment.newInstance(opener.message));
    }
}
