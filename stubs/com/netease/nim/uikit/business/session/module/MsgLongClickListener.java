// Stand-in for the NIM UI kit's MsgLongClickListener.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The actions of a message's long-press menu.
 */
public interface MsgLongClickListener {

    void onForward(IMMessage message);

    void onRevoke(IMMessage message);

    void chooseMore(IMMessage message);

    void forwardMoreMsg(List<IMMessage> messages);

    void onCollection(IMMessage message);
}
