/*
 * Renders a search section header with the same one-TextView layout as the result rows. It differs
 * only by a grey background, set once in inflate; refresh sets the label's text.
 */
package com.pelrevel.nim.contact.core.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.jdwl.R;

/**
 * A search section's title (friends, teams, chat records).
 */
public class LabelHolder extends AbsContactViewHolder<LabelItem> {

    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        text = (TextView) inflater.inflate(R.layout.item_conv_text, null);
        // An opaque grey (alpha FF, F2 in each channel) that sets headers apart from the result
        // rows sharing this layout.
        text.setBackgroundColor(0xFFF2F2F2);
        return text;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        text.setText(item.getText());
    }
}
