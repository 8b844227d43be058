package com.pelrevel.nim.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * The manager sheet's one choice: make the member a manager (isAdd) or take the role away.
 */
class ManagerMenuListener implements AdapterView.OnItemClickListener {
    final TeamMemberInfoFragment fragment;
    final boolean isAdd;

    ManagerMenuListener(TeamMemberInfoFragment fragment, boolean isAdd) {
        this.fragment = fragment;
        this.isAdd = isAdd;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isAdd) {
            fragment.addManager();
        } else {
            fragment.removeManager();
        }
    }
}
