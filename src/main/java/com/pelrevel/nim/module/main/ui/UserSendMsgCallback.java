package com.pelrevel.nim.module.main.ui;

import com.google.gson.Gson;
import com.pelrevel.nim.App;
import com.pelrevel.nim.api.result.entity.UserSendMsgEntity;
import com.pelrevel.nim.network.callback.ApiCallback;
import lib.common.core.util.SpUtils;

/**
 * API callback that stores a successful UserSendMsgEntity as JSON under "USER_MESSAGE_LIMIT". The
 * start, finish, error and failure callbacks do nothing, so a failed call keeps whatever was
 * cached before.
 */
class UserSendMsgCallback extends ApiCallback<UserSendMsgEntity> {
  final MainFragment fragment;

  UserSendMsgCallback(MainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onError(String errorMsg) {

  }

  @Override
  public void onFailed(String returnCode, String errorMsg) {

  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onSuccess(UserSendMsgEntity result) {
    // A null result writes nothing.
    if (result != null) {
      SpUtils.put(App.getContext(), "USER_MESSAGE_LIMIT", new Gson().toJson(result));
    }
  }
}
