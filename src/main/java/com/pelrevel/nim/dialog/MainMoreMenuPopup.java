package com.pelrevel.nim.dialog;

import android.app.Activity;

import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * The chats tab's more menu: search (friends, teams, messages, customers, subscriptions).
 */
public class MainMoreMenuPopup extends AnchorPopup {

    public MainMoreMenuPopup(Activity activity, MainFragment mainFragment) {
        super(activity);
        addEntry("搜索", new OpenSearchListener(this, mainFragment));
    }
}
