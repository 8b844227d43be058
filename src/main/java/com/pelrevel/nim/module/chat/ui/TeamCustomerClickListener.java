/*
 * Handles a tap on a customer-service row by starting a friend add for that customer's id.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.module.chat.adapter.TeamCustomerAndUrlAdapter;

import java.util.List;

/**
 * A tapped customer service is added as a friend at once (then its chat opens).
 */
class TeamCustomerClickListener implements TeamCustomerAndUrlAdapter.CustomerUrlListener {
    final TeamChatFragment fragment;
    /**
     * This is the filtered list the adapter shows, so a tap position points at the same customer
     * as the row.
     */
    final List<TeamCustomerListEntity> customers;

    TeamCustomerClickListener(TeamChatFragment fragment, List<TeamCustomerListEntity> customers) {
        this.fragment = fragment;
        this.customers = customers;
    }

    @Override
    public void onClick(int position) {
        // VerifyType.DIRECT_ADD asks the SDK to add the friend without a verification request.
        fragment.addFriend(customers.get(position).getId(), VerifyType.DIRECT_ADD);
    }
}
