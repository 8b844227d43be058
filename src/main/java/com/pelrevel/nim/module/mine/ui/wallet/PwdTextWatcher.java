/*
 * Adapts SetPayPwdFragment's pay-password field to the Android TextWatcher callbacks, using only
 * the mid-edit one.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of et_pwd to the fragment's onPwdChanged.
 */
class PwdTextWatcher implements TextWatcher {
  final SetPayPwdFragment_ViewBinding binding;
  final SetPayPwdFragment fragment;

  PwdTextWatcher(SetPayPwdFragment_ViewBinding binding, SetPayPwdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // s is the whole current text, not only the changed span, so onPwdChanged sees the full value
    // after every insertion or deletion.
    fragment.onPwdChanged(s);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
