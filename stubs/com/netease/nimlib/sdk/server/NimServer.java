// Stand-in for the NIM SDK: NetEase's IM server, in memory (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The IM server and this device's local store in one: accounts, friends, teams, messages and
 * recent contacts of every account. Seeded from the keys nimUsers, friends and teams of the file
 * named by the system property "nim.seed" (default stubs/seed.json, from the working directory).
 * The other accounts act through deliver, broadcast, kick and applyJoinTeam; the app's server
 * (the backend stand-in, on its own thread) through serverApi. Not thread-safe: use it from the
 * main thread.
 */
public final class NimServer {

    public static final String SEED_PROPERTY = "nim.seed";

    public static final Map<String, UserImpl> users = new LinkedHashMap<>();
    public static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    /** Account -> its friends, each with the alias the account gave it (null when none). */
    public static final Map<String, Map<String, String>> friends = new HashMap<>();
    /** Account -> accounts it blacklisted; their messages do not reach it. */
    public static final Map<String, Set<String>> blackLists = new HashMap<>();
    /** Account -> accounts whose messages do not notify it. */
    public static final Map<String, Set<String>> muteLists = new HashMap<>();
    /** Account -> the messages it holds, oldest first. */
    public static final Map<String, List<MessageImpl>> messages = new HashMap<>();
    /** Account -> its recent contacts by key(contactId, type). */
    public static final Map<String, Map<String, RecentContactImpl>> recents = new HashMap<>();
    /** Account -> its system messages (applications to join its teams), newest first. */
    public static final Map<String, List<SystemMessage>> systemMessages = new HashMap<>();
    /** The device's push setting: hide message text in pushes. */
    public static boolean pushShowNoDetail;
    /** The device's status bar notification config (do-not-disturb time), as the app last set it. */
    public static StatusBarNotificationConfig statusBarConfig;
    /**
     * Where the SDK calls its observers: the app's main thread once NimUIKit.init has set it; at
     * once in a plain Java run (the backend stand-in alone).
     */
    public static Executor mainThread = Runnable::run;

    private static String account;
    private static long lastTime;

    static {
        load();
    }

    private NimServer() {
    }

    /**
     * The logged-in account, or null.
     */
    public static String account() {
        return account;
    }

    /**
     * Back to the seed: logged out, no messages, no observers.
     */
    public static void reset() {
        account = null;
        pushShowNoDetail = false;
        statusBarConfig = null;
        for (Map<?, ?> map : Arrays.<Map<?, ?>>asList(users, teams, friends, blackLists, muteLists, messages, recents,
                systemMessages)) {
            map.clear();
        }
        Events.clear();
        load();
    }

    private static void load() {
        File file = new File(System.getProperty(SEED_PROPERTY, "stubs/seed.json"));
        if (!file.isFile()) {
            return;
        }
        Seed seed;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        if (seed.nimUsers != null) {
            for (UserImpl user : seed.nimUsers) {
                users.put(user.account, user);
            }
        }
        if (seed.friends != null) {
            for (List<String> pair : seed.friends) {
                friendsOf(pair.get(0)).put(pair.get(1), null);
                friendsOf(pair.get(1)).put(pair.get(0), null);
            }
        }
        if (seed.teams != null) {
            for (TeamImpl team : seed.teams) {
                for (MemberImpl member : team.members) {
                    member.tid = team.id;
                }
                teams.put(team.id, team);
            }
        }
    }

    /**
     * Logs the account in (any account: an unknown one gets a profile named after it).
     */
    public static void login(String account) {
        NimServer.account = account;
        if (!users.containsKey(account)) {
            users.put(account, new UserImpl(account));
        }
        Events.onlineStatus.fire(StatusCode.LOGINED);
        Events.loginSync.fire(LoginSyncStatus.BEGIN_SYNC);
        Events.loginSync.fire(LoginSyncStatus.SYNC_COMPLETED);
    }

    public static void logout() {
        account = null;
        Events.onlineStatus.fire(StatusCode.UNLOGIN);
    }

    /**
     * The server ends the session, e.g. KICKOUT (logged in elsewhere) or FORBIDDEN (frozen).
     */
    public static void kick(StatusCode code) {
        account = null;
        Events.onlineStatus.fire(code);
    }

    /**
     * A text message from another account: to an account (sessionId is the receiver's account)
     * or to a team (sessionId is the team id). Returns the stored message.
     */
    public static IMMessage deliver(String fromAccount, String sessionId, SessionTypeEnum type, String text) {
        MessageImpl message = new MessageImpl(sessionId, type, MsgTypeEnum.text, text, null, null, 0);
        deliver(fromAccount, message);
        return message;
    }

    /**
     * Any message built with MessageBuilder (e.g. a custom one), sent by another account.
     */
    public static void deliver(String fromAccount, IMMessage message) {
        MessageImpl impl = (MessageImpl) message;
        impl.from = fromAccount;
        store(impl);
    }

    /**
     * A broadcast to the logged-in account.
     */
    public static void broadcast(String content) {
        if (account != null) {
            Events.broadcast.fire(new BroadcastMessage(content));
        }
    }

    /**
     * The account applies to join the team: at once when it is Free; Apply records the
     * application as a system message for the owner and managers (RES_TEAM_APPLY_SENT).
     * Answers RES_SUCCESS when joined, else the refusal's code.
     */
    public static int applyJoinTeam(String account, String tid) {
        TeamImpl team = teams.get(tid);
        if (team == null) {
            return ResponseCode.RES_TEAM_NOT_FOUND;
        } else if (team.member(account) != null) {
            return ResponseCode.RES_TEAM_ALREADY_IN;
        } else if (team.verifyType == VerifyTypeEnum.Private) {
            return ResponseCode.RES_TEAM_PRIVATE;
        } else if (team.verifyType == VerifyTypeEnum.Apply) {
            SystemMessage application = new SystemMessage(tid, account);
            for (MemberImpl member : team.members) {
                if (member.type != TeamMemberType.Normal) {
                    systemMessagesOf(member.account).add(0, application);
                }
            }
            return ResponseCode.RES_TEAM_APPLY_SENT;
        }
        join(team, Collections.singletonList(account));
        return ResponseCode.RES_SUCCESS;
    }

    /**
     * Puts the accounts in the team as normal members; a member of it hears of the change.
     */
    public static void join(TeamImpl team, List<String> accounts) {
        List<TeamMember> added = new ArrayList<>();
        for (String joining : accounts) {
            MemberImpl member = new MemberImpl(team.id, joining, TeamMemberType.Normal);
            team.members.add(member);
            added.add(member);
        }
        if (team.isMyTeam()) {
            Events.teamUpdate.fire(Collections.<Team>singletonList(team));
            Events.memberUpdate.fire(added);
        }
    }

    /**
     * A change the app's server makes through the IM server's API (the backend stand-in calls
     * this from its own thread): it runs where the SDK calls observers, which the change tells.
     */
    public static void serverApi(Runnable change) {
        mainThread.execute(change);
    }

    /**
     * Stores a sent message with everyone who gets it: both accounts of a one-to-one chat (not a
     * receiver that blacklisted the sender), every member of a team. Updates their recent
     * contacts and unread counts, and tells the logged-in account's observers.
     */
    public static void store(MessageImpl message) {
        message.time = now();
        message.status = MsgStatusEnum.success;
        List<String> holders;
        if (message.type == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.to);
            holders = team == null ? Collections.<String>emptyList() : team.accounts();
        } else {
            holders = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(message.from, message.to)));
        }
        RecentContactImpl mine = null;
        for (String holder : holders) {
            boolean incoming = !holder.equals(message.from);
            if (incoming && blackListOf(holder).contains(message.from)) {
                continue;
            }
            messagesOf(holder).add(message);
            RecentContactImpl recent = recent(holder, message.sessionIdFor(holder), message.type);
            recent.last = message;
            if (incoming && (message.config == null || message.config.enableUnreadCount)) {
                recent.unread++;
            }
            if (holder.equals(account)) {
                mine = recent;
            }
        }
        if (mine == null) {
            return;
        }
        if (message.from.equals(account)) {
            Events.msgStatus.fire(message);
        } else {
            Events.receiveMessage.fire(Collections.<IMMessage>singletonList(message));
        }
        Events.recentContact.fire(new ArrayList<RecentContact>(Collections.singletonList(mine)));
    }

    /**
     * Milliseconds since the epoch, later than any time handed out before.
     */
    static long now() {
        lastTime = Math.max(clock(), lastTime + 1);
        return lastTime;
    }

    /**
     * The stand-ins' clock: the machine's, or the time (ms) the system property nim.clock fixes.
     */
    public static long clock() {
        return Long.getLong("nim.clock", System.currentTimeMillis());
    }

    public static String key(String contactId, SessionTypeEnum type) {
        return type + "/" + contactId;
    }

    /**
     * The account's recent contact with this session, made when missing.
     */
    public static RecentContactImpl recent(String holder, String contactId, SessionTypeEnum type) {
        Map<String, RecentContactImpl> mine = recentsOf(holder);
        RecentContactImpl recent = mine.get(key(contactId, type));
        if (recent == null) {
            recent = new RecentContactImpl(contactId, type);
            mine.put(key(contactId, type), recent);
        }
        return recent;
    }

    /**
     * The account's messages in one session, oldest first (a new list).
     */
    public static List<MessageImpl> session(String holder, String sessionId, SessionTypeEnum type) {
        List<MessageImpl> list = new ArrayList<>();
        for (MessageImpl message : messagesOf(holder)) {
            if (message.type == type && message.sessionIdFor(holder).equals(sessionId)) {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Points the recent contact at the latest message the account still holds in that session.
     */
    public static void refreshLast(String holder, RecentContactImpl recent) {
        List<MessageImpl> list = session(holder, recent.contactId, recent.type);
        recent.last = list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Map<String, String> friendsOf(String holder) {
        Map<String, String> map = friends.get(holder);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(holder, map);
        }
        return map;
    }

    public static Set<String> blackListOf(String holder) {
        return setOf(blackLists, holder);
    }

    public static Set<String> muteListOf(String holder) {
        return setOf(muteLists, holder);
    }

    private static Set<String> setOf(Map<String, Set<String>> sets, String holder) {
        Set<String> set = sets.get(holder);
        if (set == null) {
            set = new LinkedHashSet<>();
            sets.put(holder, set);
        }
        return set;
    }

    public static List<SystemMessage> systemMessagesOf(String holder) {
        List<SystemMessage> list = systemMessages.get(holder);
        if (list == null) {
            list = new ArrayList<>();
            systemMessages.put(holder, list);
        }
        return list;
    }

    public static List<MessageImpl> messagesOf(String holder) {
        List<MessageImpl> list = messages.get(holder);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(holder, list);
        }
        return list;
    }

    public static Map<String, RecentContactImpl> recentsOf(String holder) {
        Map<String, RecentContactImpl> map = recents.get(holder);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(holder, map);
        }
        return map;
    }
}
