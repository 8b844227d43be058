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
   * Opens the search on the MainFragment the list sits in, however deep the tabs nest it.
   */
  @Override public void onClick(View view) {
    fragment.mainFragment().start(SearchFragment.newInstance());
  }
}
