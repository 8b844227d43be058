/*
 * Takes the compressed images and uploads only the first one, with no fallback path; the list must
 * hold at least one file.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

class WithdrawalCompressedCallback implements Consumer<List<File>> {
  final WithdrawalFragment fragment;

  WithdrawalCompressedCallback(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<File> files) throws Exception {
    fragment.uploadFile(files.get(0), null);
  }

}
