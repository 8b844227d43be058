/*
 * Butter Knife click listener whose debounced click is passed, with the clicked view, to
 * BlackListFragment.onViewClicked.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlackListClickListener extends DebouncingOnClickListener {
  final BlackListFragment_ViewBinding binding;
  final BlackListFragment fragment;

  BlackListClickListener(BlackListFragment_ViewBinding binding, BlackListFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
