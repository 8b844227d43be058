package com.pelrevel.nim.api.result.entity;

/**
 * The pay-password check result: how many wrong tries were made and how many are allowed.
 */
public class PwdErrorEntity {

    private int errPayPwdCount;
    private int maxPwdErrCount;

    public int getErrPayPwdCount() {
        return errPayPwdCount;
    }

    public int getMaxPwdErrCount() {
        return maxPwdErrCount;
    }
}
