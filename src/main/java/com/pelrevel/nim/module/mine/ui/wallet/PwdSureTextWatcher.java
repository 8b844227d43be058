/*
 * Forwards each change of the password confirmation field to SetPayPwdFragment.onPwdSureChanged
 * with the field's full current text, so the fragment can react while the user types; the before
 * and after hooks do nothing.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of et_pwd_sure to the fragment's onPwdSureChanged.
 */
class PwdSureTextWatcher implements TextWatcher {
  final SetPayPwdFragment_ViewBinding binding;
  final SetPayPwdFragment fragment;

  PwdSureTextWatcher(SetPayPwdFragment_ViewBinding binding, SetPayPwdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.onPwdSureChanged(s);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
