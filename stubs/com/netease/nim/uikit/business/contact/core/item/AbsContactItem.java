// Stand-in for the NIM UI kit's AbsContactItem.
package com.netease.nim.uikit.business.contact.core.item;

/**
 * One row of a contact list; its type picks the row's view holder.
 */
public abstract class AbsContactItem {

    public abstract int getItemType();
}
