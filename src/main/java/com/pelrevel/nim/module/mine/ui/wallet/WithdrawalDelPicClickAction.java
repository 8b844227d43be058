package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the proof picture's delete icon, handed to the fragment's onViewClicked.
 */
class WithdrawalDelPicClickAction extends DebouncingOnClickListener {
  final WithdrawalFragment_ViewBinding binding;
  final WithdrawalFragment fragment;

  WithdrawalDelPicClickAction(WithdrawalFragment_ViewBinding binding, WithdrawalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
