/*
 * Passes each click on the edit button to ConversationFragment.onViewClicked, which picks the
 * action from the view. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends edit (tv_edit) clicks to ConversationFragment.onViewClicked.
 */
class EditClickListener extends DebouncingOnClickListener {
    final ConversationFragment_ViewBinding binding;

    final ConversationFragment fragment;

    EditClickListener(ConversationFragment_ViewBinding binding, ConversationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
