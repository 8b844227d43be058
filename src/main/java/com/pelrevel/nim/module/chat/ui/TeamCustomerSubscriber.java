/*
 * Builds the side panel of customer services from the server answer. Only enabled customers are
 * kept, and a new adapter is installed together with a click listener that shares the filtered
 * list.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.module.chat.adapter.TeamCustomerAndUrlAdapter;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The team's customer services for the side panel: the enabled ones (enable 1); a tap adds one
 * as a friend.
 */
class TeamCustomerSubscriber extends ApiCallback<List<TeamCustomerListEntity>> {
    final TeamChatFragment fragment;

    TeamCustomerSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TeamCustomerListEntity> data) {
        // For example, enable values 1, 0, 1 give two rows. Only the value 1 counts.
        List<TeamCustomerListEntity> shown = new ArrayList<>();
        for (TeamCustomerListEntity customer : data) {
            if (customer.getEnable() == 1) {
                shown.add(customer);
            }
        }
        // Each success replaces the fragment's adapter outright, so the old rows and their
        // listener are dropped.
        fragment.customerAdapter = new TeamCustomerAndUrlAdapter(shown);
        // The listener gets the same shown list, so positions match the adapter's rows.
        fragment.customerAdapter.setListener(new TeamCustomerClickListener(fragment, shown));
        fragment.rv_customer_team.setAdapter(fragment.customerAdapter);
    }

    @Override
    public void onFailed(String code, String msg) {
        // A failure shows the message, and the panel keeps its previous adapter.
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
    }
}
