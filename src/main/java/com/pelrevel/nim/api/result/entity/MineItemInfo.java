package com.pelrevel.nim.api.result.entity;

/**
 * Describes one list entry by name and id, plus an optional icon, badge count, link, detail text
 * and two flags. Seven overloaded constructors each fill a different subset of these. Any field a
 * constructor skips keeps its Java default (null, 0 or false) until a setter runs.
 */
public class MineItemInfo {
    private String itemName;
    private int itemId;
    private int iconRes;
    private int unread;
    private String url;
    private String detail;
    private boolean checked;
    private boolean isVisible;

    /**
     * The only constructor that sets url. Its order puts detail and checked before unread and url,
     * and it leaves isVisible false.
     */
    public MineItemInfo(String itemName, int itemId, int iconRes, String detail, boolean checked, int unread, String url) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.detail = detail;
        this.checked = checked;
        this.unread = unread;
        this.url = url;

    }

    public String getDetail() {
        return detail;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getUnread() {
        return unread;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Name and id only, so iconRes and unread are 0 and detail and url are null.
     */
    public MineItemInfo(String itemName, int itemId) {
        this.itemName = itemName;
        this.itemId = itemId;
    }

    public MineItemInfo(String itemName, int itemId, int iconRes) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.iconRes = iconRes;
    }

    /**
     * Differs from the three-argument form only by the trailing int, which goes to unread;
     * swapping the two ints would put a count in iconRes.
     */
    public MineItemInfo(String itemName, int itemId, int iconRes, int unread) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.unread = unread;
    }

    public MineItemInfo(String itemName, int itemId, String detail) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.detail = detail;
    }

    public MineItemInfo(String itemName, int itemId, boolean checked) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.checked = checked;
    }

    /**
     * The only constructor that sets isVisible; with any other constructor it stays false until
     * setVisible is called.
     */
    public MineItemInfo(String itemName, int itemId, int iconRes, int unread, boolean isVisible) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.unread = unread;
        this.isVisible = isVisible;
    }
}
