/*
 * Holds one payment channel: account and bank strings, min and max limits, an icon, a name, a QR
 * code link, a tip and an int mode. It implements Serializable with a fixed version id, so it can
 * pass through Java serialization. Every member past the fields is a plain getter or setter.
 */
package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;

public class PayPassage implements Serializable {

    /**
     * Set explicitly, so the serialization check compares this constant instead of a value
     * computed from the class shape; editing fields does not change it.
     */
    private static final long serialVersionUID = -6364203237789055556L;


    private String accountId;
    private String accountName;
    private String accountType;
    private String bankDes;
    private String bankName;
    private String bankType;
    private String id;
    /**
     * The limits are strings, so checking an amount against them needs a parse first; comparing
     * them as text puts "100" before "20".
     */
    private String inMax;
    private String inMin;
    private String passIcon;
    private String passName;
    private String qrCodeUrl;
    /**
     * The only non-string field; it reads 0 until setRechargeMode runs.
     */
    private int rechargeMode;
    private String warmTip;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankDes() {
        return bankDes;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getId() {
        return id;
    }

    public String getInMax() {
        return inMax;
    }

    public String getInMin() {
        return inMin;
    }

    public String getPassIcon() {
        return passIcon;
    }

    public String getPassName() {
        return passName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getRechargeMode() {
        return rechargeMode;
    }

    public String getWarmTip() {
        return warmTip;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankDes(String bankDes) {
        this.bankDes = bankDes;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInMax(String inMax) {
        this.inMax = inMax;
    }

    public void setInMin(String inMin) {
        this.inMin = inMin;
    }

    public void setPassIcon(String passIcon) {
        this.passIcon = passIcon;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRechargeMode(int rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public void setWarmTip(String warmTip) {
        this.warmTip = warmTip;
    }
}
