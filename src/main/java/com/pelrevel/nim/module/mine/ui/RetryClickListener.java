/*
 * Forwards debounced retry-button clicks to FavoriteListFragment.onViewClicked. Extending
 * DebouncingOnClickListener collapses rapid repeat taps into a single reload.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
  final FavoriteListFragment_ViewBinding binding;

  final FavoriteListFragment fragment;

  RetryClickListener(FavoriteListFragment_ViewBinding binding, FavoriteListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
