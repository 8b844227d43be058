package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.functions.Consumer;

/**
 * The compression failed: uploads the recharge proof picture as picked.
 */
class UploadErrorConsumer implements Consumer<Throwable> {
  final RechargeSubmitFragment fragment;

  UploadErrorConsumer(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    fragment.uploadFile(null, fragment.imagePath);
  }
}
