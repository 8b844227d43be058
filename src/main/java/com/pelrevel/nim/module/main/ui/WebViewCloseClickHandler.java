package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The close button's debounced click binding; the clicked view is passed on to onViewClicked unchanged.
 */
class WebViewCloseClickHandler extends DebouncingOnClickListener {
  final WebViewActvity_ViewBinding binding;

  final WebViewActvity activity;

  WebViewCloseClickHandler(WebViewActvity_ViewBinding binding, WebViewActvity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
