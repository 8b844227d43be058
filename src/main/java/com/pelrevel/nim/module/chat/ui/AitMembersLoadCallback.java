/*
 * Marks the holder's member list as loaded and asks its fragment to refresh contacts, but only
 * when the team member load succeeds.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.contact.core.provider.TeamMemberDataProvider;

class AitMembersLoadCallback implements TeamMemberDataProvider.LoadTeamMemberCallback {

    final AitContactSelectorFragment.Holder holder;

    AitMembersLoadCallback(AitContactSelectorFragment.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // A failed load leaves loaded unchanged and triggers no refresh.
            holder.loaded = true;
            holder.fragment.refreshContacts();
        }
    }
}
