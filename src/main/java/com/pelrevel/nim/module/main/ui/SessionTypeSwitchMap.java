/*
 * Table indexed by SessionTypeEnum ordinal that gives a case number: P2P maps to 1, Team maps to
 * 2, and every other constant stays 0.
 */
package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

class SessionTypeSwitchMap {
  static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$SessionTypeEnum = new int[SessionTypeEnum.values().length];

  static {
    // Each assignment catches NoSuchFieldError, so a constant missing at runtime leaves its slot
    // at 0.
    try {
      $SwitchMap$com$netease$nimlib$sdk$msg$constant$SessionTypeEnum[SessionTypeEnum.P2P.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$netease$nimlib$sdk$msg$constant$SessionTypeEnum[SessionTypeEnum.Team.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
