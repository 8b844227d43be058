/*
 * Handles the result of a team lookup. Every path first hides the loading indicator. A success
 * then opens GroupProfileFragment for the returned team, and a failure shows a toast.
 */
package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.nim.module.contact.ui.GroupProfileFragment;

class TeamSearchCallback implements RequestCallback<Team> {
  final MainFragment fragment;

  TeamSearchCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Team team) {
    fragment.hideLoading();
    fragment.start(GroupProfileFragment.newInstance(team));
  }

  @Override
  public void onException(Throwable exception) {
    fragment.hideLoading();
    fragment.showToast("搜索失败，请稍后再试");
  }

  @Override
  public void onFailed(int code) {
    fragment.hideLoading();
    // Failure code 803 shows the "group does not exist" message. Any other code, and any
    // exception, share the generic "try again later" message.
    if (code == 803) {
      fragment.showToast("群组不存在");
    } else {
      fragment.showToast("搜索失败，请稍后再试");
    }
  }
}
