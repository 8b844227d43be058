/*
 * Back button for the packet detail: a click pops RedPacketDetailFragment off the stack.
 */
package com.pelrevel.nim.module.chat.ui.red;

import android.view.View;

/**
 * Back from the packet's detail.
 */
class RedPacketDetailBackListener implements View.OnClickListener {

    final RedPacketDetailFragment fragment;

    RedPacketDetailBackListener(RedPacketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
