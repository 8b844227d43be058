package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding; the clicked view is passed on to onViewClicked unchanged.
 */
class WebViewClickHandlerTwo extends DebouncingOnClickListener {
  final WebViewActvity_ViewBinding binding;

  final WebViewActvity activity;

  WebViewClickHandlerTwo(WebViewActvity_ViewBinding binding, WebViewActvity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
