/*
 * Handles the editor's two buttons: back closes it, save sends the trimmed text to the IM server
 * by type. An alias goes through FriendService, a signature through UserService and any other type
 * through TeamService. Each request shares one callback holding the text.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.pelrevel.nim.jdwl.R;

import java.util.Collections;

/**
 * The editor's buttons: save sends the text for the field being edited, back closes the editor.
 */
class EditProfileClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    EditProfileClickListener(EditProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        // Any view other than save, the back button included, closes the editor.
        if (view.getId() != R.id.btn_save) {
            fragment.pop();
            return;
        }
        String text = fragment.mEtContent.getText().toString().trim();
        // The callback keeps the text sent, so the editor hands back exactly what the server
        // saved.
        EditProfileSaveCallback callback = new EditProfileSaveCallback(fragment, text);
        if (fragment.type == EditProfileFragment.TYPE_ALIAS) {
            NIMClient.getService(FriendService.class).setAlias(fragment.account, text).setCallback(callback);
        } else if (fragment.type == EditProfileFragment.TYPE_SIGNATURE) {
            NIMClient.getService(UserService.class).updateUserInfo(
                    Collections.<UserInfoFieldEnum, Object>singletonMap(UserInfoFieldEnum.SIGNATURE, text)).setCallback(callback);
        } else {
            // Every type other than alias and signature is saved as a team nickname.
            NIMClient.getService(TeamService.class).updateMemberNick(fragment.teamId, fragment.account, text).setCallback(callback);
        }
    }
}
