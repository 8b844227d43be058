/*
 * Supplies the fixed function rows shown above the contact list and decides what a tap on one of
 * them opens.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.contact.ContactsCustomization;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.uikit.contact.viewholder.ContactFuncItems;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;

import java.util.List;

/**
 * Every branch goes through the MainFragment the list sits in. Most push a page, while P2P chat
 * starts through its own helper.
 */
class ContactFuncCustomization implements ContactsCustomization {
  final ContactFragment fragment;

  ContactFuncCustomization(ContactFragment target) {
    this.fragment = target;
  }

  /**
   * Items are matched by reference against the FuncItemType constants, so an item that is not one
   * of those exact objects takes no branch and the tap does nothing.
   */
  @Override public void onFuncItemClick(AbsContactItem item) {
    if (item == ContactFuncItems.FuncItemType.VERIFY) {
      fragment.mainFragment().start(VerifyFragment.newInstance());
    } else if (item == ContactFuncItems.FuncItemType.GROUP) {
      fragment.mainFragment().start(GroupListFragment.newInstance());
    } else if (item == ContactFuncItems.FuncItemType.SUBSCRIPTION) {
      fragment.mainFragment().start(SubscriptionFragment.newInstance());
    } else if (item == ContactFuncItems.FuncItemType.BLACK_LIST) {
      fragment.mainFragment().start(BlackListFragment.newInstance());
    } else if (item == ContactFuncItems.FuncItemType.P2P_CHAT) {
      // The chat target comes from AccountHelper.getAccount(), not from the clicked item.
      P2PChatFragment.showP2PFragment(fragment.mainFragment(), AccountHelper.getAccount(), null);
    }
  }

  /**
   * The rows shown are whatever getFuncItems returns. onFuncItemClick only reacts to the five
   * constants it tests.
   */
  @Override public List<AbsContactItem> onGetFuncItems() {
    return ContactFuncItems.FuncItemType.getFuncItems();
  }

  /**
   * ContactFuncItems is the view holder class for every row from onGetFuncItems.
   */
  @Override public Class<? extends AbsContactViewHolder<? extends AbsContactItem>> onGetFuncViewHolderClass() {
    return ContactFuncItems.class;
  }
}
