package com.pelrevel.nim.dialog;

import android.app.Activity;

/**
 * The chats tab's edit menu: mark every conversation read.
 */
public class ConversationEditPopup extends AnchorPopup {

    public ConversationEditPopup(Activity activity) {
        super(activity);
        addEntry("全部已读", new MarkAllReadListener(this));
    }
}
