package com.pelrevel.nim.module.main.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelrevel.nim.module.contact.ui.UserProfileFragment;

/**
 * Handles a user lookup by id. The loading indicator is hidden first. A successful lookup that
 * returns a user opens the profile for the stored userId, and every other outcome shows a toast.
 */
class UserSearchCallback implements SimpleCallback<NimUserInfo> {
  final MainFragment fragment;

  final String userId;

  UserSearchCallback(MainFragment fragment, String userId) {
    this.fragment = fragment;
    this.userId = userId;
  }

  @Override
  public void onResult(boolean success, NimUserInfo result, int code) {
    fragment.hideLoading();
    if (success) {
      // A success with a null result counts as an unknown user, not as a search failure.
      if (result == null) {
        fragment.showToast("用户不存在");
      } else {
        UserProfileFragment.start(fragment, userId);
      }
    } else {
      fragment.showToast("搜索失败，请稍后再试");
    }
  }
}
