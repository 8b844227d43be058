package com.pelrevel.nim.module.chat.ui;

/**
 * The member is no longer a manager: the card reads the member again and shows its new role.
 */
class RemoveManagerCallback extends AddManagerCallback {

    RemoveManagerCallback(TeamMemberInfoFragment fragment) {
        super(fragment);
    }
}
