/*
 * Handles two click sources on the contact screen. A list item click goes to the contact
 * customization as a function item. An item content click opens that contact's profile from the
 * main fragment. Long clicks do nothing.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

/**
 * A function row goes to the customization; a friend opens the friend's profile.
 */
class ContactClickListener implements AdapterView.OnItemClickListener, ContactDataAdapter.OnItemContentClickListener {
    final ContactFragment fragment;

    ContactClickListener(ContactFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the position is cast to AbsContactItem, so every row clicked this way must
        // be one.
        fragment.customization.onFuncItemClick((AbsContactItem) parent.getItemAtPosition(position));
    }

    @Override
    public void OnItemContentClick(int position) {
        // The content item must be a ContactItem; its contact's id picks the profile.
        ContactItem item = (ContactItem) fragment.adapter.getItem(position);
        UserProfileFragment.start(fragment.mainFragment(), item.getContact().getContactId());
    }

    @Override
    public void OnItemContentLongClick(int position) {
    }
}
