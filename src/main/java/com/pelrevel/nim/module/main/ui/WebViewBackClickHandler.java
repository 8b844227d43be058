package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button's debounced click binding; every click goes to onViewClicked with the clicked view.
 */
class WebViewBackClickHandler extends DebouncingOnClickListener {
  final WebViewActvity_ViewBinding binding;

  final WebViewActvity activity;

  WebViewBackClickHandler(WebViewActvity_ViewBinding binding, WebViewActvity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
