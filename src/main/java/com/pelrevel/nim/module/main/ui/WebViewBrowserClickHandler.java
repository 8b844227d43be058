package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The open-in-browser button's debounced click binding; all four handlers share onViewClicked as the entry point.
 */
class WebViewBrowserClickHandler extends DebouncingOnClickListener {
  final WebViewActvity_ViewBinding binding;

  final WebViewActvity activity;

  WebViewBrowserClickHandler(WebViewActvity_ViewBinding binding, WebViewActvity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
