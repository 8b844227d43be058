package com.pelrevel.nim.dialog;

import android.view.View;

import com.pelrevel.nim.module.chat.ui.SearchFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * "搜索": opens the search over the main screen and closes the popup.
 */
class OpenSearchListener implements View.OnClickListener {

    final AnchorPopup popup;
    final MainFragment mainFragment;

    OpenSearchListener(AnchorPopup popup, MainFragment mainFragment) {
        this.popup = popup;
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        mainFragment.start(SearchFragment.newInstance());
    }
}
