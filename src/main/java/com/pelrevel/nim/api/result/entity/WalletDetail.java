package com.pelrevel.nim.api.result.entity;

/**
 * A row of the wallet detail list: the kind of move (accType), the signed amount and when it happened.
 */
public class WalletDetail {
    private String accType;
    private String amount;
    private String createTime;

    public String getAccType() {
        return accType;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
