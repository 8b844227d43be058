/*
 * Hands a click on the retry view of the wallet detail screen to
 * WalletDetailFragment.onViewClicked; the debouncing base class drops further clicks that arrive
 * in quick succession.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletRetryClickListener extends DebouncingOnClickListener {
  final WalletDetailFragment_ViewBinding binding;

  final WalletDetailFragment fragment;

  WalletRetryClickListener(WalletDetailFragment_ViewBinding binding,
      WalletDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
