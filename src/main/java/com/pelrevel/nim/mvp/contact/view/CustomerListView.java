package com.pelrevel.nim.mvp.contact.view;

import com.pelrevel.nim.api.result.entity.UserInfo;

import java.util.List;

/**
 * The list of the user's invited customers.
 */
public interface CustomerListView {

    void showCustomers(List<UserInfo> customers);
}
