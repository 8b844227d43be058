/*
 * Robolectric tests of the team chat screen, each reached by logging in, delivering a team message
 * from carol and tapping its notification. They check the title's online count, the announcement
 * dialog, sending and receiving, the @-member picker, the notice bar, the side panel's customer
 * services, links and games, the team tabs that swap in a web page, the screen-board broadcast,
 * and the input's enabled state following mute events. Team data is read and changed through
 * NimServer.teams, and changes reach the app by firing Events.
 */
package com.pelrevel.nim.module.chat.ui;

import static com.pelrevel.nim.module.chat.ui.ChatScreens.input;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.rows;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.send;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.tapNotification;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.MemberImpl;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.TeamImpl;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The team chat of team 20001 (alice owner, bob manager, carol) opened from a team
 * message's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {

    @Rule
    public final AppRule app = new AppRule();

    private TeamChatFragment open(String phone, String password) {
        // The phone and password pick the signed-in member, so one test can act as the owner and
        // another as the manager.
        MainActivity activity = app.startLoggedIn(phone, password);
        tapNotification(app, NimServer.deliver("carol", "20001", SessionTypeEnum.Team, "大家好"));
        TeamChatFragment chat = activity.findFragment(TeamChatFragment.class);
        // The notice bar shows only once the team's data has loaded, so waiting for it makes the
        // later reads stable.
        AppRule.waitFor(() -> chat.getView().findViewById(R.id.ll_notice).isShown());
        return chat;
    }

    @Test
    public void sendReceiveMentionAndAnnouncement() {
        TeamChatFragment chat = open("13800000001", "123456");
        // 3 members, only the signed-in one online
        assertEquals("好友群(1/3)", text(chat, R.id.tv_title));
        // The announcement dialog opens on entry. Closing it stores KEY_ANNOUNCEMENT_TIME in
        // alice's member extension on the server.
        Dialog announcement = ShadowDialog.getLatestDialog();
        assertEquals("本群禁止发广告", ((TextView) announcement.findViewById(R.id.tv_content)).getText().toString());
        announcement.findViewById(R.id.btn_close).performClick();
        assertTrue(NimServer.teams.get("20001").member("alice").extension.containsKey("KEY_ANNOUNCEMENT_TIME"));

        // Carol's message row shows her as "小C".
        assertEquals("[小C: 大家好]", rows(chat).toString());
        send(chat, "收到", "Alice: 收到");
        // Index 1 in the stored team session, after carol's "大家好".
        assertEquals("收到", NimServer.session("carol", "20001", SessionTypeEnum.Team).get(1).getContent());
        NimServer.deliver("bob", "20001", SessionTypeEnum.Team, "开会");
        AppRule.waitFor(() -> rows(chat).contains("Bob: 开会"));

        // "@" opens the member picker (others only); the pick is put into the input
        input(chat).append("@");
        AitContactSelectorFragment picker = chat.findFragment(AitContactSelectorFragment.class);
        ListView members = picker.getView().findViewById(R.id.list);
        // The picker lists only the other two members. Picking position 1 makes the input read
        // "@小C ", with a trailing space and no doubled "@".
        assertEquals(2, members.getCount());
        members.performItemClick(null, 1, 1);
        AppRule.idle();
        assertEquals("@小C ", input(chat).getText().toString());
    }

    @Test
    public void noticePanelsTabsAndBoard() {
        TeamChatFragment chat = open("13800000001", "123456");
        assertEquals("欢迎来到好友群，请文明发言", text(chat, R.id.tv_notice));
        chat.getView().findViewById(R.id.iv_notice_close).performClick();
        assertFalse(chat.getView().findViewById(R.id.ll_notice).isShown());
        AppRule.idle();

        // side panel: the enabled customer and link, the games; a link opens in the web page
        chat.getView().findViewById(R.id.iv_open_team_customer).performClick();
        // count returns -1 while a list has no adapter, so the wait tells "not loaded" apart from
        // "loaded but empty".
        AppRule.waitFor(() -> count(chat, R.id.rv_customer_team) == 1 && count(chat, R.id.rv_url_team) == 1
                && count(chat, R.id.rv_game_list) == 2);
        RecyclerView links = chat.getView().findViewById(R.id.rv_url_team);
        links.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A link opens an activity that gets its address in the "url" extra.
        assertEquals("http://localhost/help", shadowOf(chat.getActivity()).getNextStartedActivity().getStringExtra("url"));

        // tabs: 聊天 + the team's two pages; a page replaces the messages
        RecyclerView tabs = chat.getView().findViewById(R.id.rv_tab);
        // Three tabs: 聊天 plus the team's two pages.
        assertEquals(3, tabs.getAdapter().getItemCount());
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRule.idle();
        // The page is the child fragment at index 1. Its web view is unwrapped from the
        // com.tencent.smtt WebView to the platform WebView so Robolectric's shadow can report the
        // loaded URL.
        TeamSubFragment page = (TeamSubFragment) chat.getChildFragmentManager().getFragments().get(1);
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.layout_web)).getChildAt(0);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) frame.getChildAt(0)).getView();
        assertEquals("http://localhost/tabs/home", shadowOf(web).getLastLoadedUrl());
        assertTrue(chat.messageFragment.isHidden());

        // a screen-board broadcast for this team shows on the board
        NimServer.broadcast("{\"tid\":\"20001\",\"sendRecord\":\"今晚八点开奖\",\"sendTime\":\"20:00\",\"sendUserName\":\"Bob\"}");
        assertEquals("今晚八点开奖", text(chat, R.id.tv_screen_content));

        // a customer service: added as a friend, its chat opens
        MainActivity activity = (MainActivity) chat.getActivity();
        ((RecyclerView) chat.getView().findViewById(R.id.rv_customer_team)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRule.idle();
        assertEquals("客服", text(activity.findFragment(P2PChatFragment.class), R.id.tv_title));
    }

    @Test
    public void muteStateFollowsTheTeam() {
        TeamChatFragment chat = open("13800000002", "654321");
        TeamImpl team = NimServer.teams.get("20001");
        // the owner mutes everyone: bob, a manager, may still speak
        team.allMute = true;
        // All-mute alone keeps the manager's input enabled. Muting the member himself disables it
        // and sets the hint "你已被禁言".
        Events.teamUpdate.fire(Collections.<Team>singletonList(team));
        assertTrue(input(chat).isEnabled());
        // then mutes bob himself
        MemberImpl bob = team.member("bob");
        bob.mute = true;
        Events.memberUpdate.fire(Collections.<TeamMember>singletonList(bob));
        assertFalse(input(chat).isEnabled());
        assertEquals("你已被禁言", input(chat).getHint().toString());
    }

    private static int count(TeamChatFragment chat, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) chat.getView().findViewById(listId)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }
}
