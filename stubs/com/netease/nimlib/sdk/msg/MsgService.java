// Stand-in for the NIM SDK service com.netease.nimlib.sdk.msg.MsgService (see server.NimServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.MemberImpl;
import com.netease.nimlib.sdk.server.MessageImpl;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.RecentContactImpl;
import com.netease.nimlib.sdk.server.Result;
import com.netease.nimlib.sdk.server.TeamImpl;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in account's messages: send, history, recent contacts, search, delete, revoke.
 */
public class MsgService {

    /**
     * Sends a message built with MessageBuilder. Refused (RES_FORBIDDEN, status fail) when logged
     * out, or in a team the account is not in or is muted in.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl impl = (MessageImpl) message;
        String me = NimServer.account();
        if (me == null || impl.type == SessionTypeEnum.Team && !canSpeak(NimServer.teams.get(impl.to), me)) {
            impl.status = MsgStatusEnum.fail;
            return Result.fail(ResponseCode.RES_FORBIDDEN);
        }
        impl.from = me;
        NimServer.store(impl);
        return Result.ok(null);
    }

    private static boolean canSpeak(TeamImpl team, String account) {
        MemberImpl member = team == null ? null : team.member(account);
        return member != null && !member.isMute() && !(team.allMute && member.type == TeamMemberType.Normal);
    }

    /**
     * The account's recent contacts, latest first.
     */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<RecentContact>(NimServer.recentsOf(NimServer.account()).values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return Result.ok(list);
    }

    /**
     * Stores the tag and extension the app set on the recent contact.
     */
    public void updateRecent(RecentContact recent) {
        RecentContactImpl stored = stored(recent);
        if (stored != null) {
            stored.setTag(recent.getTag());
            stored.setExtension(recent.getExtension());
        }
    }

    public void deleteRecentContact(RecentContact recent) {
        RecentContactImpl stored = stored(recent);
        if (stored != null) {
            NimServer.recentsOf(NimServer.account()).remove(NimServer.key(stored.contactId, stored.type));
            // the SDK tells its observers after the call has returned, on a later looper pass
            NimServer.mainThread.execute(() -> Events.recentContactDeleted.fire(stored));
        }
    }

    /**
     * Sets the session's unread count to 0 (the user opened it).
     */
    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        RecentContactImpl stored = NimServer.recentsOf(NimServer.account()).get(NimServer.key(sessionId, type));
        if (stored != null && stored.unread > 0) {
            stored.unread = 0;
            Events.recentContact.fire(new ArrayList<RecentContact>(Collections.singletonList(stored)));
        }
    }

    /**
     * Sets every session's unread count to 0.
     */
    public void clearAllUnreadCount() {
        List<RecentContact> cleared = new ArrayList<>();
        for (RecentContactImpl stored : NimServer.recentsOf(NimServer.account()).values()) {
            if (stored.unread > 0) {
                stored.unread = 0;
                cleared.add(stored);
            }
        }
        if (!cleared.isEmpty()) {
            Events.recentContact.fire(cleared);
        }
    }

    private static RecentContactImpl stored(RecentContact recent) {
        return NimServer.recentsOf(NimServer.account()).get(NimServer.key(recent.getContactId(), recent.getSessionType()));
    }

    /**
     * Deletes the session's messages on this account's side (an open list of the session is told);
     * the recent contact stays.
     */
    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        NimServer.messagesOf(NimServer.account()).removeAll(NimServer.session(NimServer.account(), sessionId, type));
        Events.historyCleared.fire(NimServer.key(sessionId, type));
    }

    /**
     * Deletes one message on this account's side.
     */
    public void deleteChattingHistory(IMMessage message) {
        String me = NimServer.account();
        NimServer.messagesOf(me).remove(message);
        RecentContactImpl stored = NimServer.recentsOf(me).get(NimServer.key(message.getSessionId(), message.getSessionType()));
        if (stored != null && stored.last != null && stored.last.equals(message)) {
            NimServer.refreshLast(me, stored);
        }
    }

    /**
     * Takes back a message the account sent: it leaves every holder's history and recent contact.
     */
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        String me = NimServer.account();
        if (me == null || !me.equals(message.getFromAccount())) {
            return Result.fail(ResponseCode.RES_FORBIDDEN);
        }
        RecentContactImpl mine = null;
        for (String holder : new ArrayList<>(NimServer.messages.keySet())) {
            if (!NimServer.messagesOf(holder).remove(message)) {
                continue;
            }
            for (RecentContactImpl recent : NimServer.recentsOf(holder).values()) {
                if (recent.last != null && recent.last.equals(message)) {
                    NimServer.refreshLast(holder, recent);
                    if (holder.equals(me)) {
                        mine = recent;
                    }
                }
            }
        }
        Events.revokeMessage.fire(message);
        if (mine != null) {
            Events.recentContact.fire(new ArrayList<RecentContact>(Collections.singletonList(mine)));
        }
        return Result.ok(null);
    }

    /**
     * The account's messages with these uuids, oldest first.
     */
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        for (MessageImpl message : NimServer.messagesOf(NimServer.account())) {
            if (uuids.contains(message.uuid)) {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the
     * anchor, the nearest first picked; asc orders the result oldest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        return Result.ok(query(null, anchor, 0, direction, limit, asc));
    }

    /**
     * As queryMessageListEx for the given message types only, stopping at toTime (0: no stop);
     * the result is in query order (QUERY_OLD: latest first).
     */
    public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                                     long toTime, QueryDirectionEnum direction,
                                                                     int limit, boolean persist) {
        return Result.ok(query(types, anchor, toTime, direction, limit, direction == QueryDirectionEnum.QUERY_NEW));
    }

    private static List<IMMessage> query(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                         QueryDirectionEnum direction, int limit, boolean asc) {
        List<MessageImpl> session = NimServer.session(NimServer.account(), anchor.getSessionId(), anchor.getSessionType());
        int at = session.indexOf(anchor);
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        long time = anchor.getTime();
        List<IMMessage> picked = new ArrayList<>();
        for (int i = old ? (at >= 0 ? at : session.size()) - 1 : at + 1;
             i >= 0 && i < session.size() && picked.size() < limit; i += old ? -1 : 1) {
            MessageImpl message = session.get(i);
            if (at < 0 && time != 0 && (old ? message.time >= time : message.time <= time)) {
                continue;
            }
            if (toTime != 0 && (old ? message.time < toTime : message.time > toTime)) {
                break;
            }
            if (types == null || types.contains(message.msgType)) {
                picked.add(message);
            }
        }
        if (asc == old) {
            Collections.reverse(picked);
        }
        return picked;
    }

    /**
     * Text messages containing the keyword, one record per session (hit count, latest hit),
     * latest session first, at most limit records.
     */
    public List<MsgIndexRecord> searchAllSessionBlock(String keyword, int limit) {
        String me = NimServer.account();
        Map<String, List<MessageImpl>> hits = new LinkedHashMap<>();
        List<MessageImpl> all = new ArrayList<>(NimServer.messagesOf(me));
        Collections.reverse(all);
        for (MessageImpl message : all) {
            if (matches(message, keyword)) {
                String key = NimServer.key(message.getSessionId(), message.type);
                if (!hits.containsKey(key)) {
                    hits.put(key, new ArrayList<MessageImpl>());
                }
                hits.get(key).add(message);
            }
        }
        List<MsgIndexRecord> records = new ArrayList<>();
        for (List<MessageImpl> list : hits.values()) {
            if (records.size() < limit) {
                records.add(new MsgIndexRecord(list.get(0), list.size(), keyword));
            }
        }
        return records;
    }

    /**
     * Text messages of one session containing the keyword, one record each, latest first.
     */
    public List<MsgIndexRecord> searchSessionBlock(String keyword, SessionTypeEnum type, String sessionId) {
        List<MessageImpl> session = NimServer.session(NimServer.account(), sessionId, type);
        List<MsgIndexRecord> records = new ArrayList<>();
        for (int i = session.size() - 1; i >= 0; i--) {
            if (matches(session.get(i), keyword)) {
                records.add(new MsgIndexRecord(session.get(i), 1, keyword));
            }
        }
        return records;
    }

    private static boolean matches(MessageImpl message, String keyword) {
        return message.msgType == MsgTypeEnum.text && message.content != null && message.content.contains(keyword);
    }
}
