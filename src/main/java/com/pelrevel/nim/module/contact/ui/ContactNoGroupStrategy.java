package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;

/**
 * One untitled group: the rows in the order the IM server gives them.
 */
class ContactNoGroupStrategy extends ContactGroupStrategy {

    @Override
    public String belongs(AbsContactItem item) {
        return null;
    }
}
