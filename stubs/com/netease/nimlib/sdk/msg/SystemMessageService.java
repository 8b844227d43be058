// Stand-in for the NIM SDK service com.netease.nimlib.sdk.msg.SystemMessageService (see server.NimServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.server.NimServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's system messages.
 */
public class SystemMessageService {

    /** Up to limit of them from offset, newest first. */
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> all = NimServer.systemMessagesOf(NimServer.account());
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }
}
