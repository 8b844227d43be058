// Stand-in for the NIM UI kit's entity.ExtensionInfo.
package com.netease.nim.uikit.entity;

/**
 * A user's extension JSON as parsed by Gson: isCustomer 1 marks a customer-service account.
 */
public class ExtensionInfo {

    private int isCustomer;

    public int getIsCustomer() {
        return isCustomer;
    }
}
