/*
 * Builds a plain vertical list of two text rows as the dialog's content and makes the dialog the
 * adapter's click handler, so a tap closes the dialog first and is then passed on unchanged
 * (adapter, view, position) to the caller's listener.
 */
package com.pelrevel.nim.module.chat.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.module.chat.adapter.TextItemAdapter;

import java.util.Arrays;

/**
 * The forward menu: to a friend (row 0) or to a team (row 1). A pick closes the menu and goes to
 * the given listener.
 */
class ForwardMenuDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    final BaseQuickAdapter.OnItemClickListener listener;

    ForwardMenuDialog(Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Row order fixes the positions the listener sees: the friend text is 0 and the team text
        // is 1.
        TextItemAdapter adapter = new TextItemAdapter(Arrays.asList("转发给好友", "转发给群组"));
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Closing before relaying means the menu is already gone when the listener opens the next
        // screen.
        dismiss();
        listener.onItemClick(adapter, view, position);
    }
}
