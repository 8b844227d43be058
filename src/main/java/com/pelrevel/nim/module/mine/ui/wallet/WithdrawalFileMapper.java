/*
 * Turns image paths into compressed files with Luban. get() does the work on the calling thread,
 * and any exception it throws goes down the Rx chain's error path.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

class WithdrawalFileMapper implements Function<List<String>, List<File>> {
  final WithdrawalFragment fragment;

  WithdrawalFileMapper(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public List<File> apply(@NonNull List<String> paths) throws Exception {
    return Luban.with(fragment.mContext).load(paths).get();
  }

}
