/*
 * Wires WithdrawalFragment's proof-picture view to the fragment's shared click handler through
 * ButterKnife's debouncing base class.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the proof picture, handed to the fragment's onViewClicked.
 */
class WithdrawalPicClickAction extends DebouncingOnClickListener {
  final WithdrawalFragment_ViewBinding binding;
  final WithdrawalFragment fragment;

  WithdrawalPicClickAction(WithdrawalFragment_ViewBinding binding, WithdrawalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view goes through unchanged, so onViewClicked must branch on its id to pick or show the
    // picture.
    fragment.onViewClicked(view);
  }
}
