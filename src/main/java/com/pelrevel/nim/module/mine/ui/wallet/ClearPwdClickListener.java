package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the password's clear icon, handed to the fragment's onViewClicked.
 */
class ClearPwdClickListener extends DebouncingOnClickListener {
  final SetPayPwdFragment_ViewBinding binding;
  final SetPayPwdFragment fragment;

  ClearPwdClickListener(SetPayPwdFragment_ViewBinding binding, SetPayPwdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
