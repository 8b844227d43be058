package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The refresh button's debounced click binding; it forwards the clicked view to onViewClicked.
 */
class WebViewRefreshClickHandler extends DebouncingOnClickListener {
  final WebViewActvity_ViewBinding binding;

  final WebViewActvity activity;

  WebViewRefreshClickHandler(WebViewActvity_ViewBinding binding, WebViewActvity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
