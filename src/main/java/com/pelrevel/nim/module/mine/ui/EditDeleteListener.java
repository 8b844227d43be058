/*
 * Debouncing listener for the name editor's delete icon: a repeat tap that comes too soon is
 * dropped. The view is passed so onViewClicked can tell which view was tapped.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The name editor's delete icon (bound by EditNameFragment_ViewBinding): clears the name.
 */
class EditDeleteListener extends DebouncingOnClickListener {
    final EditNameFragment_ViewBinding binding;
    final EditNameFragment fragment;

    EditDeleteListener(EditNameFragment_ViewBinding binding, EditNameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
