/*
 * Click handler that only writes false under the "FIRSH_KEY" preference in the fragment's context;
 * it neither navigates nor closes anything.
 */
package com.pelrevel.nim.module.main.ui;

import android.view.View;

import lib.common.core.util.SpUtils;

class ClearFirstRunFlagListener implements View.OnClickListener {
  final MainFragment fragment;

  ClearFirstRunFlagListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    SpUtils.put(fragment.mContext, "FIRSH_KEY", false);
  }
}
