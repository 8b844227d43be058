/*
 * Reports the result of the SDK request started by MsgAirBubblesFragment as a toast on that
 * fragment.
 */
package com.pelrevel.nim.module.mine.ui;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * The answer to saving the bubble style: a toast either way.
 */
class UpdateUserInfoCallback implements RequestCallback<Void> {
    final MsgAirBubblesFragment fragment;

    UpdateUserInfoCallback(MsgAirBubblesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void param) {
        fragment.showToast("设置成功");
    }

    @Override
    public void onFailed(int code) {
        // A failure shows the SDK's numeric code after the message; an exception shows the message
        // alone.
        fragment.showToast("设置失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("设置失败");
    }
}
