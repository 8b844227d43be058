/*
 * Takes updated recent contacts from the SDK, removes entries whose contact id is the logged-in
 * account, and passes the list on to ConversationFragment.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class RecentContactObserver implements Observer<List<RecentContact>> {

    final ConversationFragment fragment;

    RecentContactObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<RecentContact> recentContacts) {
        // The list is changed in place before the fragment sees it. recentContacts must not be
        // null, and NimUIKit.getAccount() must not be null for equals to be called on it.
        for (int i = 0; i < recentContacts.size(); i++) {
            if ((NimUIKit.getAccount()).equals(recentContacts.get(i).getContactId())) {
                recentContacts.remove(i);
            }
        }
        fragment.onRecentContactChanged(recentContacts);
    }
}
