package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the empty pane's refresh button, handed to the fragment's onViewClicked.
 */
class NoticeRefreshClickListener extends DebouncingOnClickListener {
  final NoticeFragment_ViewBinding binding;
  final NoticeFragment fragment;

  NoticeRefreshClickListener(NoticeFragment_ViewBinding binding, NoticeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
