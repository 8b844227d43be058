/*
 * Five callbacks: four each carry one loaded entity (user, sign-in, timed red packet, unread
 * counts), and hideRedPacketEntry carries none.
 */
package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.SignInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.api.result.entity.UnreadInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;

/**
 * What MinePresenter reports to the mine tab.
 */
public interface MineView {

    void onUserInfoLoaded(UserInfo data);

    void onSignInfo(SignInfo data);

    void onRedPacketInfo(TimeRedInfo data);

    void onUnreadInfo(UnreadInfo data);

    void hideRedPacketEntry();
}
