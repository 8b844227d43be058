// Stand-in for the NIM UI kit's TeamMemberAitHelper.
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @-mentions of the signed-in account in team messages.
 */
public final class TeamMemberAitHelper {

    /** Recent contact extension key holding the uuids of unread messages that mention me. */
    public static final String KEY_AIT = "ait";

    private TeamMemberAitHelper() {
    }

    /** A team text from someone else containing "@" and my name in that team. */
    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team
                || message.getMsgType() != MsgTypeEnum.text || message.getContent() == null) {
            return false;
        }
        String me = NimUIKit.getAccount();
        return !me.equals(message.getFromAccount())
                && message.getContent().contains("@" + TeamHelper.getDisplayTeamMemberName(message.getSessionId(), me));
    }

    /** Marks the recent contact with the mentioning messages (their uuids under KEY_AIT). */
    public static void setRecentContactAited(RecentContact recent, Set<IMMessage> messages) {
        Map<String, Object> extension = recent.getExtension() == null
                ? new HashMap<String, Object>() : new HashMap<>(recent.getExtension());
        List<String> uuids = new ArrayList<>();
        for (IMMessage message : messages) {
            uuids.add(message.getUuid());
        }
        extension.put(KEY_AIT, uuids);
        recent.setExtension(extension);
    }
}
