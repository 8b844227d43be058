/*
 * Pops the documentation screen off the fragment stack on each click, using the fragment passed in
 * at construction.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class DocumentationBackClickListener implements View.OnClickListener {
  final DocumentationFragment fragment;

  DocumentationBackClickListener(DocumentationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
