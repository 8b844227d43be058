/*
 * Sends a click on the recharge entry to WalletFragment.onViewClicked. That handler also gets
 * clicks from the other wallet entries, which differ only in the view passed; repeat clicks are
 * debounced.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletRechargeClickAction extends DebouncingOnClickListener {
  final WalletFragment_ViewBinding binding;

  final WalletFragment fragment;

  WalletRechargeClickAction(WalletFragment_ViewBinding binding, WalletFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
