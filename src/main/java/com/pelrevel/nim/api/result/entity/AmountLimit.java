package com.pelrevel.nim.api.result.entity;

/**
 * Recharge and withdrawal limits: a minimum, three preset amounts and a description, all as strings
 * the screens parse.
 */
public class AmountLimit {

    private String des;
    private String limitValue1;
    private String limitValue2;
    private String limitValue3;
    private String minValue;

    public String getDes() {
        return des;
    }

    public String getLimitValue1() {
        return limitValue1;
    }

    public String getLimitValue2() {
        return limitValue2;
    }

    public String getLimitValue3() {
        return limitValue3;
    }

    public String getMinValue() {
        return minValue;
    }
}
