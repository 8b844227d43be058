/*
 * Runnable that calls refreshMain on the held fragment each time it runs.
 */
package com.pelrevel.nim.module.main.ui;

class RefreshMainRunnable implements Runnable {
  final MainFragment fragment;

  RefreshMainRunnable(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshMain();
  }
}
