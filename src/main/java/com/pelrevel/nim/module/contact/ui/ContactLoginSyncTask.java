/*
 * Runnable that makes the holder's fragment reload under the label onLoginSyncCompleted, with null
 * accounts and false. The fragment is read from the holder when run() executes.
 */
package com.pelrevel.nim.module.contact.ui;

class ContactLoginSyncTask implements Runnable {
  final ContactFragmentHolder contactFragmentHolder;

  ContactLoginSyncTask(ContactFragmentHolder contactFragmentHolder) {
    this.contactFragmentHolder = contactFragmentHolder;
  }

  @Override public void run() {
    contactFragmentHolder.fragment.reloadWhenDataChanged(null, "onLoginSyncCompleted", false);
  }
}
