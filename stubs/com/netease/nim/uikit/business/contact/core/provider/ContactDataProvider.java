// Stand-in for the NIM UI kit's ContactDataProvider.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows matching a keyword, of the types asked for: 1 friends (by display name or account),
 * 2 teams (by name or id; with setSearchMember also by the names of their fetched members),
 * 4 sessions whose messages contain the keyword.
 */
public class ContactDataProvider {

    private static final int MSG_SEARCH_LIMIT = 100;

    private final int[] itemTypes;
    private boolean searchMember;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    public void setSearchMember(boolean searchMember) {
        this.searchMember = searchMember;
    }

    public List<AbsContactItem> provide(String keyword) {
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<AbsContactItem> items = new ArrayList<>();
        for (int type : itemTypes) {
            if (type == 1) {
                for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                    String name = UserInfoHelper.getUserDisplayName(account);
                    if (matches(key, name, account)) {
                        items.add(new ContactItem(new ProvidedContact(account, name), 1));
                    }
                }
            } else if (type == 2) {
                for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
                    if (matches(key, team.getName(), team.getId()) || searchMember && memberMatches(key, team.getId())) {
                        items.add(new ContactItem(new ProvidedContact(team.getId(), team.getName()), 2));
                    }
                }
            } else if (type == 4 && !key.isEmpty()) {
                for (MsgIndexRecord record : NIMClient.getService(MsgService.class).searchAllSessionBlock(keyword, MSG_SEARCH_LIMIT)) {
                    String id = record.getSessionId();
                    Team team = record.getSessionType() == SessionTypeEnum.Team ? NimUIKit.getTeamProvider().getTeamById(id) : null;
                    String name = team != null ? team.getName() : UserInfoHelper.getUserDisplayName(id);
                    items.add(new MsgItem(new ProvidedContact(id, name), record));
                }
            }
        }
        return items;
    }

    private static boolean memberMatches(String key, String teamId) {
        for (TeamMember member : NimUIKit.getTeamProvider().getTeamMemberList(teamId)) {
            if (matches(key, TeamHelper.getDisplayTeamMemberName(teamId, member.getAccount()), member.getAccount())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String key, String name, String id) {
        return name != null && name.toLowerCase(Locale.ROOT).contains(key) || id.toLowerCase(Locale.ROOT).contains(key);
    }

    /** A friend or team found by a query. */
    static class ProvidedContact implements IContact {
        final String id;
        final String name;

        ProvidedContact(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getContactId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return name;
        }
    }
}
