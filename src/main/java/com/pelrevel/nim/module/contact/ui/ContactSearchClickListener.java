package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.pelrevel.nim.module.chat.ui.SearchFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;

class ContactSearchClickListener implements View.OnClickListener {
  final ContactFragment fragment;

  ContactSearchClickListener(ContactFragment target) {
    this.fragment = target;
  }

  /**
   * Assumes the parent is a MainFragment; any other parent throws ClassCastException.
   */
  @Override public void onClick(View view) {
    fragment.mainFragment().start(SearchFragment.newInstance());
  }
}
