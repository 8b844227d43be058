/*
 * Reports the outcome of a server join call on GroupProfileFragment, and every result except start
 * and finish hides loading. Success relabels the apply button and toasts, failure shows the
 * server's message, and an error shows fixed retry text.
 */
package com.pelrevel.nim.module.contact.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

class GroupJoinCallback extends ApiCallback<EmptyData> {
  final GroupProfileFragment fragment;

  GroupJoinCallback(GroupProfileFragment target) {
    this.fragment = target;
  }

  @Override public void onStart() {
  }

  /**
   * Unlike GroupApplyRequestCallback.onSuccess, this stores no Team on the fragment.
   */
  @Override public void onSuccess(EmptyData data) {
    fragment.hideLoading();
    fragment.mBtnApply.setText("聊天");
    fragment.showToast("加入成功");
  }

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
