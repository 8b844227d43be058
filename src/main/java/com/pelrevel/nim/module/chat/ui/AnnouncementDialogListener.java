package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.widget.AnnouncementDialog;

/**
 * Once the announcement pop-up is closed, the input is ready for typing again.
 */
class AnnouncementDialogListener implements AnnouncementDialog.OnCloseListener {
    final TeamChatFragment fragment;

    AnnouncementDialogListener(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.messageFragment.onInputPanelExpand();
    }
}
