/*
 * Forwards a tap on an item of the recharge list to the fragment's goToSubmit, passing the adapter
 * position of the tapped item.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class RechargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final RechargeFragment fragment;

  RechargeItemClickListener(RechargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    fragment.goToSubmit(position);
  }

}
