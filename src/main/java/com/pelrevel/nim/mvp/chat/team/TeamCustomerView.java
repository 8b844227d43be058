/*
 * Declares what a presenter can push into the team list screen: lists of customers, links, screen
 * permissions, tabs and available tabs, plus signals that the data changed, that a load came back
 * empty, and that a load started or ended.
 */
package com.pelrevel.nim.mvp.chat.team;

import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.api.result.entity.TeamTabAvailableEntity;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;

import java.util.List;

/**
 * The team list screen (customers, links, screen permissions, tabs) as its presenter sees it.
 */
public interface TeamCustomerView {
    void showCustomers(List<TeamCustomerListEntity> list);

    void showUrls(List<TeamUrlListEntity> list);

    void showScreenPowers(List<TeamWhiteBoardPowerListEntity> list);

    void showTabs(List<TeamTabInfoEntity> list);

    void showAvailableTabs(List<TeamTabAvailableEntity> list);

    void onDataChanged();

    void onEmpty();

    void onLoadStart();

    void onLoadEnd();
}
