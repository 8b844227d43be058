// Stand-in for the NIM UI kit's ContactsCustomization.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.List;

/**
 * The function rows a contact list shows above the contacts, their holder and their click.
 */
public interface ContactsCustomization {

    Class<? extends AbsContactViewHolder<? extends AbsContactItem>> onGetFuncViewHolderClass();

    List<AbsContactItem> onGetFuncItems();

    void onFuncItemClick(AbsContactItem item);
}
