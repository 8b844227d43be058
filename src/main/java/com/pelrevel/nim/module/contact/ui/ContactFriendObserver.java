/*
 * Forwards all four friend and blacklist change callbacks to
 * ContactFragment.reloadWhenDataChanged. Each call passes the changed accounts, the callback's own
 * name as a label string, and true as the third argument. The reload decision is left to the
 * fragment.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

class ContactFriendObserver implements ContactChangedObserver {
  final ContactFragment fragment;

  ContactFriendObserver(ContactFragment target) {
    this.fragment = target;
  }

  /**
   * Added and updated friends share this one callback, so both reach the fragment under the same
   * label.
   */
  @Override public void onAddedOrUpdatedFriends(List<String> accounts) {
    fragment.reloadWhenDataChanged(accounts, "onAddedOrUpdatedFriends", true);
  }

  @Override public void onDeletedFriends(List<String> accounts) {
    fragment.reloadWhenDataChanged(accounts, "onDeletedFriends", true);
  }

  @Override public void onAddUserToBlackList(List<String> accounts) {
    fragment.reloadWhenDataChanged(accounts, "onAddUserToBlackList", true);
  }

  @Override public void onRemoveUserFromBlackList(List<String> accounts) {
    fragment.reloadWhenDataChanged(accounts, "onRemoveUserFromBlackList", true);
  }
}
