/*
 * Click handler that writes false under the "FIRSH_KEY" preference and then opens a new
 * LockManageFragment from the held fragment.
 */
package com.pelrevel.nim.module.main.ui;

import android.view.View;

import com.pelrevel.nim.module.mine.ui.lock.LockManageFragment;
import lib.common.core.util.SpUtils;

class OpenLockManageListener implements View.OnClickListener {
  final MainFragment fragment;

  OpenLockManageListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The preference is written before navigation starts.
    SpUtils.put(fragment.mContext, "FIRSH_KEY", false);
    fragment.start(LockManageFragment.newInstance());
  }
}
