/*
 * Supplies the conversation list with its row texts, its tap handling and its unread total, all
 * forwarded to the owning ConversationFragment or to that fragment's parent.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;
import com.pelrevel.nim.nim.session.extension.RedPacketOpenedAttachment;

/**
 * The conversation list's own callback: the digests of the app's attachments and the open action;
 * the unread total goes to MainFragment's tab badge.
 */
class RecentContactsCallbackImpl implements RecentContactsCallback {

    final ConversationFragment fragment;

    RecentContactsCallbackImpl(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing: this callback does no extra work once the contacts finish loading.
     */
    @Override
    public void onRecentContactsLoaded() {
    }

    /**
     * The parent fragment is cast to MainFragment, so this only works while ConversationFragment
     * is nested in one. Any other parent throws ClassCastException, and having no parent at all
     * throws NullPointerException.
     */
    @Override
    public void onUnreadCountChange(int unreadCount) {
        ((MainFragment) fragment.getParentFragment()).showUnreadCount(unreadCount);
    }

    @Override
    public void onItemClick(RecentContact recent) {
        // indexOf compares with equals, so a contact missing from fragment.recentContacts gives
        // position -1. The tap is passed on as action 3.
        new RecentContactItemListener(fragment).onItemAction(fragment.recentContacts.indexOf(recent), 3);
    }

    @Override
    public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
        // The red-packet type is checked before the opened-packet type. Any other attachment,
        // including a null one, gets the generic text.
        if (attachment instanceof RedPacketAttachment) {
            return "[红包]";
        }
        if (attachment instanceof RedPacketOpenedAttachment) {
            return "[红包已领取]";
        }
        return "[消息]";
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        // Returns null for every tip message.
        return null;
    }
}
