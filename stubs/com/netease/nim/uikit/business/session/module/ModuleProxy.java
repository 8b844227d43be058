// Stand-in for the NIM UI kit's ModuleProxy.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a session's message list and input ask of their host.
 */
public interface ModuleProxy {

    /** Sends the message; false when it was not sent. */
    boolean sendMessage(IMMessage message);

    boolean sendMessage(IMMessage message, RequestCallback<Void> callback);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    void deleteMoreMessage();

    void forwardMoreMessage();
}
