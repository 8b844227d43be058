/*
 * Maps each long-press menu action to a call. Revoke, multi-select and collect go to methods of
 * the held fragment, while the single-message and multi-message forwards each open ForwardFragment
 * with a different request code.
 */
package com.pelrevel.nim.module.chat.ui;


import com.netease.nim.uikit.business.session.module.MsgLongClickListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each long-press message action to the chat fragment. Forwarding starts from the chat
 * fragment itself.
 */
class ChatMsgLongClickListener implements MsgLongClickListener{

    final BaseChatFragment fragment;

    ChatMsgLongClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForward(IMMessage imMessage) {
        // This fixed request code keeps a single-message forward apart from the multi-message
        // forward below, which uses another code.
        ForwardFragment.forwardMessage(fragment, imMessage, 2313);
    }

    @Override
    public void onRevoke(IMMessage imMessage) {
        fragment.revokeMessage(imMessage);
    }

    @Override
    public void chooseMore(IMMessage imMessage) {
        fragment.enterMultiSelect(imMessage);
    }

    @Override
    public void forwardMoreMsg(List<IMMessage> messageList) {
        // Only UUIDs are passed, one per message in list order, so three selected messages give
        // three strings; a null list forwards an empty list.
        ArrayList<String> stringList = new ArrayList<>();
        if (messageList != null){
            for (int i=0;i<messageList.size();i++){
                stringList.add(messageList.get(i).getUuid());
            }
        }
        ForwardFragment.forwardMessages(fragment, stringList, 37017, "chooseMore");
    }

    @Override
    public void onCollection(IMMessage imMessage) {
        fragment.collectMessage(imMessage);
    }
}
