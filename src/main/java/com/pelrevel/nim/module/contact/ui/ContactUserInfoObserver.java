/*
 * Forwards user-info changes to the four-argument reloadWhenDataChanged, labelled
 * onUserInfoChanged. Its last two arguments are true and false, unlike the three-argument calls
 * the friend observer makes.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

class ContactUserInfoObserver implements UserInfoObserver {
  final ContactFragment fragment;

  ContactUserInfoObserver(ContactFragment target) {
    this.fragment = target;
  }

  @Override public void onUserInfoChanged(List<String> accounts) {
    fragment.reloadWhenDataChanged(accounts, "onUserInfoChanged", true, false);
  }
}
