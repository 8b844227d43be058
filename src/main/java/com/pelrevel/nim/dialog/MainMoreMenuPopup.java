package com.pelrevel.nim.dialog;

import android.app.Activity;

import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * The chats tab's more menu: search (friends, teams, messages, customers, subscriptions), and
 * search by ID for a user or a team.
 */
public class MainMoreMenuPopup extends AnchorPopup {

    public MainMoreMenuPopup(Activity activity, MainFragment mainFragment) {
        super(activity);
        addEntry("搜索", new OpenSearchListener(this, mainFragment));
        addEntry("添加好友", new IdSearchDialog.OpenListener(this, activity, mainFragment, false));
        addEntry("加入群聊", new IdSearchDialog.OpenListener(this, activity, mainFragment, true));
    }
}
