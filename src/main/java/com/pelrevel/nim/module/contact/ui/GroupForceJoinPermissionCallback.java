package com.pelrevel.nim.module.contact.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

class GroupForceJoinPermissionCallback extends ApiCallback<EmptyData> {
  final GroupProfileFragment fragment;

  GroupForceJoinPermissionCallback(GroupProfileFragment target) {
    this.fragment = target;
  }

  @Override public void onStart() {
  }

  @Override public void onSuccess(EmptyData data) {
    fragment.forceJoin();
  }

  /**
   * Only a server error code is reported, without code or message; onError hides progress and
   * toasts itself.
   */
  @Override public void onFailed(String code, String message) {
    fragment.checkJoinPermission();
  }

  @Override public void onError(String error) {
    fragment.hideLoading();
    fragment.showToast("申请异常，请稍后再试");
  }

  @Override public void onFinish() {
  }
}
