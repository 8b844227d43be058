// Stand-in for the NIM SDK service com.netease.nimlib.sdk.msg.MsgServiceObserve.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.server.Events;

import java.util.List;

/**
 * Registers (register true) or removes observers of the logged-in account's messages.
 */
public class MsgServiceObserve {

    /** Messages that reached the account from others. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        Events.receiveMessage.register(observer, register);
    }

    /** Recent contacts whose latest message or unread count changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        Events.recentContact.register(observer, register);
    }

    /** A message the account sent, once stored. */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        Events.msgStatus.register(observer, register);
    }

    /** A message the account revoked. */
    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        Events.revokeMessage.register(observer, register);
    }

    /** Read receipts: nothing sends them here, so the observer is never called. */
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        Events.recentContactDeleted.register(observer, register);
    }

    /** Broadcasts of the server (NimServer.broadcast). */
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        Events.broadcast.register(observer, register);
    }
}
