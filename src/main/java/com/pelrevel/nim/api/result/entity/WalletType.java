package com.pelrevel.nim.api.result.entity;

/**
 * An account type the wallet detail list filters by.
 */
public class WalletType {

    private String name;

    public String getName() {
        return name;
    }
}
