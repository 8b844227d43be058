package com.pelrevel.nim.api.result.entity;

/**
 * A row of the profile page: its label, its kind (0 QR card, 1 nickname, 2 gender, 3 real name)
 * and the value shown on its right.
 */
public class ProfileItemInfo {

    private String itemContent;
    private String itemName;
    private int itemType;

    public ProfileItemInfo(String itemName, int itemType, String itemContent) {
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemContent = itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public int getItemType() {
        return itemType;
    }
}
