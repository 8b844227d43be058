/*
 * Sends a click on the withdrawal entry, with its view, to WalletFragment.onViewClicked, the
 * handler shared by the other wallet entries; rapid repeats are debounced.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletWithdrawalClickAction extends DebouncingOnClickListener {
  final WalletFragment_ViewBinding binding;

  final WalletFragment fragment;

  WalletWithdrawalClickAction(WalletFragment_ViewBinding binding, WalletFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
