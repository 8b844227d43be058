/*
 * Finishes the image step of a withdrawal. A successful upload submits the withdrawal with the
 * image URL, formed as address plus slash plus returned key; a failure shows a toast, hides
 * loading and calls onNoData.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class WithdrawalUploadHandler implements UpCompletionHandler {
  final WithdrawalFragment fragment;

  WithdrawalUploadHandler(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject res) {
    if (info.isOK()) {
      fragment.submitWithdrawal(fragment.qnyInfo.getAddress() + "/" + key);
    } else {
      //图片上传失败
      fragment.showToast("提现失败，请稍后再试");
      fragment.hideLoading();
      fragment.onNoData();
    }
  }

}
