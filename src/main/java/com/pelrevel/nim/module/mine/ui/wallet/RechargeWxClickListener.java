package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the WeChat tab, handed to the fragment's onViewClicked.
 */
class RechargeWxClickListener extends DebouncingOnClickListener {
  final RechargeFragment_ViewBinding binding;
  final RechargeFragment fragment;

  RechargeWxClickListener(RechargeFragment_ViewBinding binding, RechargeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
