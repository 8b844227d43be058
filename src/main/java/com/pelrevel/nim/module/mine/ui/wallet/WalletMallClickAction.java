/*
 * Passes a click on the mall entry, with the clicked view, to WalletFragment.onViewClicked; the
 * debouncing base class ignores rapid repeat clicks.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletMallClickAction extends DebouncingOnClickListener {
  final WalletFragment_ViewBinding binding;

  final WalletFragment fragment;

  WalletMallClickAction(WalletFragment_ViewBinding binding, WalletFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}
