// Stand-in for the NIM UI kit's LabelItem.
package com.netease.nim.uikit.business.contact.core.item;

/**
 * A section label row (type -1) that ContactDataAdapter puts above each titled group.
 */
public class LabelItem extends AbsContactItem {

    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return -1;
    }
}
