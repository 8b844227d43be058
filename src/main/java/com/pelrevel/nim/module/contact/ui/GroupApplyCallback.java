package com.pelrevel.nim.module.contact.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

class GroupApplyCallback extends ApiCallback<EmptyData> {
  final GroupProfileFragment fragment;

  GroupApplyCallback(GroupProfileFragment target) {
    this.fragment = target;
  }

  @Override public void onStart() {
  }

  /**
   * Success leaves progress handling to applyToJoin.
   */
  @Override public void onSuccess(EmptyData data) {
    fragment.applyToJoin();
  }

  /**
   * onFailed shows the server-supplied message; onError drops its error string and shows fixed
   * text.
   */
  @Override public void onFailed(String code, String message) {
    fragment.hideLoading();
    fragment.showToast(message);
  }

  @Override public void onError(String error) {
    fragment.hideLoading();
    fragment.showToast("申请异常，请稍后再试");
  }

  @Override public void onFinish() {
  }
}
