/*
 * Wires RechargeSubmitFragment's submit button to the fragment's shared click handler through
 * ButterKnife's debouncing base class.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the submit button, handed to the fragment's onViewClicked.
 */
class RechargeSubmitClickListener extends DebouncingOnClickListener {
  final RechargeSubmitFragment_ViewBinding binding;
  final RechargeSubmitFragment fragment;

  RechargeSubmitClickListener(RechargeSubmitFragment_ViewBinding binding, RechargeSubmitFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view goes through unchanged, so onViewClicked must branch on its id to start the
    // submission.
    fragment.onViewClicked(view);
  }
}
