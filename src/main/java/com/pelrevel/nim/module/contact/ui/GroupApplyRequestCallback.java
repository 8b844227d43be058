/*
 * Handles the result of a team join request for GroupProfileFragment. Every outcome hides the
 * loading indicator and shows a toast. Only success also relabels the apply button and keeps the
 * returned Team.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;

class GroupApplyRequestCallback implements RequestCallback<Team> {
  final GroupProfileFragment fragment;

  GroupApplyRequestCallback(GroupProfileFragment target) {
    this.fragment = target;
  }

  @Override public void onSuccess(Team team) {
    fragment.hideLoading();
    fragment.mBtnApply.setText("聊天");
    fragment.showToast("加入成功");
    // The fragment's team is replaced only on success, so failures leave its previous value in
    // place.
    fragment.team = team;
  }

  @Override public void onFailed(int code) {
    fragment.hideLoading();
    // The codes 808, 809, 806 and 802 each get their own message. Any other code falls through to
    // the same generic retry text that onException shows.
    if (code == 808) {
      fragment.showToast("申请成功，等待审核");
    } else if (code == 809) {
      fragment.showToast("已在群里，无需重复申请");
    } else if (code == 806) {
      fragment.showToast("你加入群组数量已达上限");
    } else if (code == 802) {
      fragment.showToast("该群不允许任何人加入");
    } else {
      fragment.showToast("申请异常，请稍后再试");
    }
  }

  @Override public void onException(Throwable exception) {
    fragment.hideLoading();
    fragment.showToast("申请异常，请稍后再试");
  }
}
