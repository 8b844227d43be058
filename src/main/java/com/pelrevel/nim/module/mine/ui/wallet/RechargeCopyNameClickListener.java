package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the account name's copy button, handed to the fragment's onViewClicked.
 */
class RechargeCopyNameClickListener extends DebouncingOnClickListener {
  final RechargeSubmitFragment_ViewBinding binding;
  final RechargeSubmitFragment fragment;

  RechargeCopyNameClickListener(RechargeSubmitFragment_ViewBinding binding, RechargeSubmitFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
