package com.pelrevel.nim.module.chat.ui;

/**
 * Lets a team tab page have every permission it asks for.
 */
class TeamSubWebListener implements com.fanneng.android.web.utils.PermissionInterceptor {

    final TeamSubFragment outer;

    TeamSubWebListener(TeamSubFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean intercept(String url, String[] permissions, String action) {
        return false;
    }
}
