/*
 * When compression fails, still uploads the picture by passing the fragment's imagePath to
 * uploadFile in place of a compressed file.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.functions.Consumer;

class WithdrawalErrorCallback implements Consumer<Throwable> {
  final WithdrawalFragment fragment;

  WithdrawalErrorCallback(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    fragment.uploadFile(null, fragment.imagePath);
  }

}
