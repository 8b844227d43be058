package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the filter's sure button, handed to the fragment's onViewClicked.
 */
class WalletSureClickListener extends DebouncingOnClickListener {
  final WalletDetailFragment_ViewBinding binding;
  final WalletDetailFragment fragment;

  WalletSureClickListener(WalletDetailFragment_ViewBinding binding, WalletDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
