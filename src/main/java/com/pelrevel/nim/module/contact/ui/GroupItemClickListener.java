/*
 * Opens the chat of a tapped team in the group list; long clicks do nothing.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.pelrevel.nim.module.chat.ui.TeamChatFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * A tapped team opens its chat.
 */
class GroupItemClickListener implements ContactDataAdapter.OnItemContentClickListener {
    final GroupListFragment fragment;

    GroupItemClickListener(GroupListFragment target) {
        this.fragment = target;
    }

    @Override
    public void OnItemContentClick(int position) {
        // Every row of the group list is a ContactItem, as its adapter holds team contacts.
        ContactItem item = (ContactItem) fragment.adapter.getItem(position);
        // The chat opens from the enclosing MainFragment, keyed by the team's contact ID.
        TeamChatFragment.showTeamFragment(fragment.findFragment(MainFragment.class), item.getContact().getContactId());
    }

    @Override
    public void OnItemContentLongClick(int position) {
    }
}
