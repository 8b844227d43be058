/*
 * Renders a friend or team row by inflating a layout with one name view and writing the contact's
 * display name into it on each refresh.
 */
package com.pelrevel.nim.uikit.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.jdwl.R;

/**
 * A friend or team row: its display name.
 */
public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private TextView mTvName;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_contact, null);
        // Kept so refresh can rebind a recycled row without another lookup; refresh relies on
        // inflate having run.
        mTvName = view.findViewById(R.id.tv_name);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        // The name is read from the item's contact on every refresh, so a changed display name
        // shows the next time the row is bound.
        mTvName.setText(item.getContact().getDisplayName());
    }
}
