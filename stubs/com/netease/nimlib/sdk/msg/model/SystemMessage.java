// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.model.SystemMessage.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;

/**
 * A notice that asks its holder to answer: here an application of fromAccount to join the team
 * targetId, held by the team's owner and managers (NimServer.applyJoinTeam). Its status follows
 * the answer (TeamService passApply / rejectApply).
 */
public class SystemMessage {

    private final String targetId;
    private final String fromAccount;
    private SystemMessageStatus status = SystemMessageStatus.init;

    public SystemMessage(String targetId, String fromAccount) {
        this.targetId = targetId;
        this.fromAccount = fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }
}
