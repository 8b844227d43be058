/*
 * Renders a friend or team search result as a single TextView. inflate keeps the view in a field
 * so that refresh, called for each position, can set the contact's display name on it.
 */
package com.pelrevel.nim.contact.core.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.jdwl.R;

/**
 * A friend or team found by the search: its name.
 */
public class ContactHolder extends AbsContactViewHolder<ContactItem> {

    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        // The cast requires item_conv_text's root to be a TextView; with a null root, the layout's
        // own layout params are not applied.
        text = (TextView) inflater.inflate(R.layout.item_conv_text, null);
        return text;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        text.setText(item.getContact().getDisplayName());
    }
}
