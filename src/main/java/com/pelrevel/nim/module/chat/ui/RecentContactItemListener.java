/*
 * Handles swipe-menu and tap actions on the recent conversation list by their action code. Code 0
 * deletes the conversation and its history, 1 pins it, 2 unpins it, and 3 opens its chat.
 * Positions index fragment.recentContacts, which must stay aligned with the adapter's rows.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Handler;

import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrevel.nim.module.chat.adapter.ConversationAdapter;
import com.pelrevel.nim.module.main.ui.MainFragment;

class RecentContactItemListener implements ConversationAdapter.ActionListener {

    final ConversationFragment fragment;

    RecentContactItemListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int i, int actionType) {
        // Any exception, for example an out-of-range position or a parent that is not a
        // MainFragment, is caught and ignored, so the action has no effect.
        try {
            // With no loaded contact list, every action is ignored.
            if (fragment.recentContacts != null) {
                RecentContact recentContact = fragment.recentContacts.get(i);
                switch (actionType) {
                    case 0:
                        //删除会话
                        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                        NIMClient.getService(MsgService.class).clearChattingHistory(
                                recentContact.getContactId(), recentContact.getSessionType());
                        fragment.conversationAdapter.remove(i);
                        // new Handler() binds to the calling thread's looper, so this must run on
                        // a thread with a looper, such as the main thread. The runnable therefore
                        // runs after the current click handling finishes.
                        new Handler().post(new RecentContactRemovedRunnable(this));
                        break;
                    case 1:
                        //置顶会话
                        CommonUtil.addTag(recentContact, 1L);
                        NIMClient.getService(MsgService.class).updateRecent(recentContact);
                        fragment.refreshMessages(false);
                        break;
                    case 2:
                        //取消置顶会话
                        CommonUtil.removeTag(recentContact, 1L);
                        NIMClient.getService(MsgService.class).updateRecent(recentContact);
                        fragment.refreshMessages(false);
                        break;
                    case 3:
                        //打开会话
                        switch (recentContact.getSessionType()) {
                            case P2P:
                                P2PChatFragment.showP2PFragment(((MainFragment) fragment.getParentFragment()), recentContact.getContactId(), null);
                                break;
                            case Team:
                                TeamChatFragment.showTeamFragment(((MainFragment) fragment.getParentFragment()), recentContact.getContactId());
                                break;
                            default:
                                return;
                        }
                        break;
                }
            }
        } catch (Exception e) {

        }
    }
}
