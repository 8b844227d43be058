package com.pelrevel.nim.api.result.entity;

/**
 * The coins the user earned from tasks today and in total.
 */
public class UserStatisticMoneyEntity {

    private int sumAll;
    private int sumDay;

    public int getSumAll() {
        return sumAll;
    }

    public int getSumDay() {
        return sumDay;
    }
}
