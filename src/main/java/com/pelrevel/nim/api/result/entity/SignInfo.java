package com.pelrevel.nim.api.result.entity;

/**
 * The sign-in state shown by the sign dialog: whether today is signed (1) and how many days in a
 * row the user has signed.
 */
public class SignInfo {
    private int isSign;
    private int signDays;

    public int getIsSign() {
        return isSign;
    }

    public int getSignDays() {
        return signDays;
    }
}
