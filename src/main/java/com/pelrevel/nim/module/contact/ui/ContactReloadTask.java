/*
 * Runnable that reads the fragment's pending-reload flag, logs it under the CONTACT tag, clears
 * it, then reloads with the value it read.
 */
package com.pelrevel.nim.module.contact.ui;

import android.util.Log;

class ContactReloadTask implements Runnable {
  final ContactFragment fragment;

  ContactReloadTask(ContactFragment target) {
    this.fragment = target;
  }

  @Override public void run() {
    boolean flag = fragment.needReload.isPending();
    Log.i("CONTACT", "continue reload " + flag);
    // The flag was captured on the line above, so clearing it here does not change what reload
    // receives.
    fragment.needReload.reset();
    fragment.reload(flag);
  }
}
