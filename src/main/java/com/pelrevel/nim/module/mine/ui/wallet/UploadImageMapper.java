package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import java.io.File;
import java.util.List;
import top.zibin.luban.Luban;

/**
 * Compresses the recharge proof picture with Luban (blocking: runs off the main thread).
 */
class UploadImageMapper implements Function<List<String>, List<File>> {
  final RechargeSubmitFragment fragment;

  UploadImageMapper(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public List<File> apply(@NonNull List<String> paths) throws Exception {
    return Luban.with(fragment.mContext).load(paths).get();
  }
}
