/*
 * Receives the result of the image upload. On success it builds the recharge request from the
 * returned key and the fragment's form fields and hands the request to the presenter; on failure
 * it shows a toast and ends loading.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.util.Map;

class RechargeSubmitUploadHandler implements UpCompletionHandler {
  final RechargeSubmitFragment fragment;

  RechargeSubmitUploadHandler(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject res) {
    if (info.isOK()) {
      // 2.提交充值信息
      Map<String, String> params = new ArrayMap<>();
      // The image URL is the upload address and the returned key joined by a slash, so address A
      // and key k give A/k.
      params.put("accInImg", fragment.qnyInfo.getAddress() + "/" + key);
      params.put("bankAccount", fragment.mEtAccount.getText().toString());
      params.put("rechargeAmount", fragment.amount);
      params.put("bankId", fragment.passage.getId());
      // bankType is sent only when the passage has a non-empty one; the other four keys are always
      // present.
      if (!TextUtils.isEmpty(fragment.passage.getBankType())) {
        params.put("bankType", fragment.passage.getBankType());
      }
      // Loading is left showing here; only the failure branch hides it.
      fragment.mPresenter.submitRecharge(params);
    } else {
      //图片上传失败
      fragment.showToast("提交失败，请稍后再试");
      fragment.hideLoading();
    }
  }

}
