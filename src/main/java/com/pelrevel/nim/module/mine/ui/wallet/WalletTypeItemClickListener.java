/*
 * Records the tapped item's position as the selected wallet type in the fragment's type adapter.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WalletTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  final WalletDetailFragment fragment;

  WalletTypeItemClickListener(WalletDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only the position is stored; btn_sure reads it through getSelectedPosition when it applies
    // the filter.
    fragment.typeAdapter.setSelectedPosition(position);
  }
}
