package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message's status changed: the row whose last message it is is drawn again.
 */
class MessageStatusObserver implements Observer<IMMessage> {

    final ConversationFragment fragment;

    MessageStatusObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(IMMessage message) {
        int index = fragment.getItemIndex(message.getUuid());
        if (index >= 0) {
            fragment.refreshViewHolderByIndex(index);
        }
    }
}
