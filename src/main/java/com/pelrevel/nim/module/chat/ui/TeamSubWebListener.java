package com.pelrevel.nim.module.chat.ui;

import com.fanneng.android.web.utils.PermissionInterceptor;

/**
 * Lets a team tab page have every permission it asks for.
 */
class TeamSubWebListener implements PermissionInterceptor {

    final TeamSubFragment fragment;

    TeamSubWebListener(TeamSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean intercept(String url, String[] permissions, String action) {
        return false;
    }
}
