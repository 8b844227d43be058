package com.pelrevel.nim.api.result.entity;

/**
 * One item of a popup menu: its title.
 */
public class ActionItem {

    public String mTitle;

    public ActionItem(String title) {
        mTitle = title;
    }
}
