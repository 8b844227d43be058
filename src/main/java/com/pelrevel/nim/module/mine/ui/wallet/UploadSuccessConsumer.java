/*
 * Last step of the recharge proof upload chain, run once compression succeeds.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.functions.Consumer;
import java.io.File;
import java.util.List;

/**
 * Uploads the compressed recharge proof picture.
 */
class UploadSuccessConsumer implements Consumer<List<File>> {
  final RechargeSubmitFragment fragment;

  UploadSuccessConsumer(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<File> files) throws Exception {
    // Only the first compressed file is sent; the null second argument is the raw path, which is
    // used when compression fails.
    fragment.uploadFile(files.get(0), null);
  }
}
