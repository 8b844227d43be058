/*
 * Wires SetPayPwdFragment's sure button to the fragment's shared click handler through
 * ButterKnife's debouncing base class.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the sure button, handed to the fragment's onViewClicked.
 */
class SetPayPwdSubmitClickListener extends DebouncingOnClickListener {
  final SetPayPwdFragment_ViewBinding binding;
  final SetPayPwdFragment fragment;

  SetPayPwdSubmitClickListener(SetPayPwdFragment_ViewBinding binding, SetPayPwdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view goes through unchanged, so onViewClicked must branch on its id to submit the
    // password.
    fragment.onViewClicked(view);
  }
}
