package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.CircleUnreadCountEntity;
import com.pelrevel.nim.api.result.entity.DynamicEntity;
import com.pelrevel.nim.api.result.entity.SystemInfoEntity;

import java.util.List;

/**
 * The find tab as its presenter sees it: the dynamics list, the friend-circle unread count and the
 * game entry.
 */
public interface FindView {

    void showDynamics(List<DynamicEntity> dynamics, int total);

    void updateUnreadCount(CircleUnreadCountEntity circle);

    void updateGameEntry(SystemInfoEntity systemInfo);

    void onError(int code, String msg);
}
