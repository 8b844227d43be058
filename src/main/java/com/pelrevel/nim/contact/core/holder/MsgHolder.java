package com.pelrevel.nim.contact.core.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.jdwl.R;

/**
 * A session's chat records found by the search: the session's name, then the one message or the
 * number of messages found.
 */
public class MsgHolder extends AbsContactViewHolder<MsgItem> {

    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        text = (TextView) inflater.inflate(R.layout.item_conv_text, null);
        return text;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        int count = item.getRecord().getCount();
        text.setText(item.getContact().getDisplayName() + "\n"
                + (count > 1 ? count + "条相关聊天记录" : item.getRecord().getMessage().getContent()));
    }
}
