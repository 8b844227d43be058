// Stand-in for the NIM UI kit's MsgClickListener.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Told when a message row or a link in it is tapped.
 */
public interface MsgClickListener {

    void onMessageClick(IMMessage message);

    void onUrlLinkClick(String url);
}
