package com.pelrevel.nim.dialog;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * "全部已读": every conversation's unread count goes to 0, then the popup closes.
 */
class MarkAllReadListener implements View.OnClickListener {

    final AnchorPopup popup;

    MarkAllReadListener(AnchorPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
        popup.dismiss();
    }
}
