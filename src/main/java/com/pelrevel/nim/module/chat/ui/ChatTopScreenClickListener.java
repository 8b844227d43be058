/*
 * Forwards any click on its view to the fragment's openScreen, whichever view was clicked.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

class ChatTopScreenClickListener implements View.OnClickListener {
    final ChatTopScreenFragment fragment;

    ChatTopScreenClickListener(ChatTopScreenFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openScreen();
    }
}
