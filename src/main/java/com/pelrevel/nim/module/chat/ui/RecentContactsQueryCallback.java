/*
 * Receives the recent-contacts list queried for a RecentContactsLoader and hands it to that
 * loader's fragment. On success it removes entries whose contact id matches the current account
 * while walking the list by index. It then stores the list as pendingRecentContacts and calls
 * updateOfflineContactAited for team sessions. Finally it clears isLoading and, if the fragment is
 * still added, calls onRecentContactsLoaded.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Handles the recent-contacts query. On failure or a null list nothing changes, and
 * `isLoading` stays as it was.
 */
class RecentContactsQueryCallback extends RequestCallbackWrapper<List<RecentContact>> {

    final RecentContactsLoader loader;

    RecentContactsQueryCallback(RecentContactsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(int i, List<RecentContact> recentContacts, final Throwable throwable) {
        if (i == ResponseCode.RES_SUCCESS && recentContacts != null) {
            for (int index = 0; index < recentContacts.size(); index++){
                // The account is the receiver of equals, so a null contact id gives false rather
                // than an exception.
                if (NimUIKit.getAccount().equals(recentContacts.get(index).getContactId())){
                    recentContacts.remove(index);
                }
            }
            // The fragment keeps this same list object, with the own-account entries already
            // removed.
            loader.fragment.pendingRecentContacts = recentContacts;
            for (RecentContact contact : loader.fragment.pendingRecentContacts) {
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    loader.fragment.updateOfflineContactAited(contact);
                }
            }

            loader.fragment.isLoading = false;
            // isLoading is cleared even when the fragment is no longer added; only the loaded
            // callback is skipped in that case.
            if (loader.fragment.isAdded()) {
                loader.fragment.onRecentContactsLoaded();
            }
        }
    }
}
