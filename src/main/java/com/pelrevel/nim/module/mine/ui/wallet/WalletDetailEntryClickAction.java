/*
 * Routes a click on the wallet's detail entry to the fragment's shared onViewClicked handler; the
 * ButterKnife debouncing base class drops clicks that arrive in quick succession.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletDetailEntryClickAction extends DebouncingOnClickListener {
  final WalletFragment_ViewBinding binding;

  final WalletFragment fragment;

  WalletDetailEntryClickAction(WalletFragment_ViewBinding binding, WalletFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
