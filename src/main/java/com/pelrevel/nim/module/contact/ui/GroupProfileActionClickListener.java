/*
 * Butter Knife debounced click listener whose click is forwarded, with the view, to
 * GroupProfileFragment.onViewClicked. That is the same handler GroupProfileBackClickListener
 * calls.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupProfileActionClickListener extends DebouncingOnClickListener {
  final GroupProfileFragment_ViewBinding binding;
  final GroupProfileFragment fragment;

  GroupProfileActionClickListener(GroupProfileFragment_ViewBinding binding,
      GroupProfileFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
