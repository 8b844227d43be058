/*
 * Callbacks a presenter makes into the team management screen: the feature state, the customer and
 * link switch lists, signals for refresh, failed saves and empty loads, and a message to show.
 */
package com.pelrevel.nim.mvp.team.view;

import com.pelrevel.nim.api.result.entity.StateEnableEntity;
import com.pelrevel.nim.api.result.entity.TeamFunctionStateEntity;

import java.util.List;

/**
 * The team management screen as its presenter sees it.
 */
public interface TeamManageInfoView {
    void applyFunctionState(TeamFunctionStateEntity entity);

    void setCustomerSwitches(List<StateEnableEntity> list);

    void setUrlSwitches(List<StateEnableEntity> list);

    void onCustomerRefresh();

    void onUrlRefresh();

    void onSaveFailed();

    void onLoadEmpty();

    void showMessage(String msg);
}
