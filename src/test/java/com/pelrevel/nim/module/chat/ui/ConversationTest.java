/*
 * Robolectric tests of the chats tab: unread counts and the tab badge, pinning, deleting and
 * opening recent chats, the header's system notice, the online-reward popup, marking all read, a
 * kicked-out login and the search by ID. Each test logs in through AppRule, drives NimServer to
 * deliver messages or events, then reads the tab's RecyclerView and checks both the views and
 * NimServer's stored recent contacts. The static helpers chats, rows, names, row and text locate
 * conversation rows and read their labels; ChatToolsTest reuses them.
 */
package com.pelrevel.nim.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.nim.session.extension.OnlineRewardAttachment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import android.app.Dialog;
import com.pelrevel.nim.module.contact.ui.UserProfileFragment;
import java.util.Arrays;
import java.util.Collections;
import org.robolectric.shadows.ShadowToast;

/**
 * The chats tab: recent chats (unread, pin, delete, open), the system notice, the online reward,
 * mark all read, a kicked-out login.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Rule
    public final AppRule app = new AppRule();

    /** The conversation rows' names, top first (the header row left out). */
    static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Names follow the filtered rows, so index 0 is the top conversation, not the header.
        for (View row : rows(activity)) {
            names.add(((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        }
        return names;
    }

    /** The chats tab (a child of MainFragment). */
    static ConversationFragment chats(MainActivity activity) {
        // The chats tab is taken as the first child fragment of MainFragment; a different tab
        // order breaks every helper here.
        return (ConversationFragment) activity.findFragment(MainFragment.class).getChildFragmentManager().getFragments().get(0);
    }

    static List<View> rows(MainActivity activity) {
        RecyclerView list = chats(activity).mList;
        // The same fixed 1080x5000 layout as in ChatToolsTest.children, so that rows exist as
        // children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with a tv_nickname count, which drops the header that holds the system
            // notice.
            if (list.getChildAt(i).findViewById(R.id.tv_nickname) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static View row(MainActivity activity, String name) {
        // An absent name gives indexOf -1, and get(-1) throws, so callers wait for the name to
        // appear first.
        return rows(activity).get(names(activity).indexOf(name));
    }

    /** The 消息 tab's unread badge. */
    static String badge(MainActivity activity) {
        // The unread badge sits beside tab_segment in the same parent, so it is looked up from
        // that parent.
        View tabBar = (View) activity.findViewById(R.id.tab_segment).getParent();
        return text(tabBar, R.id.tv_unread);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void recentChatsPinDeleteUnreadAndNotice() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        NimServer.deliver("dave", "alice", SessionTypeEnum.P2P, "hello");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "hi alice");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "are you there");
        NimServer.deliver("carol", "20001", SessionTypeEnum.Team, "hello team");
        NimServer.deliver("carol", "20001", SessionTypeEnum.Team, "anyone here?");
        // Three conversations are expected: dave, bob and team 20001.
        AppRule.waitFor(() -> names(activity).size() == 3);
        // The badge sums the unread messages: 1 from dave plus 2 from bob plus 2 in the team gives
        // 5.
        assertEquals("5", badge(activity));
        // The team was delivered last, so it sorts to the top.
        assertEquals("好友群", names(activity).get(0));
        assertEquals("2", text(row(activity, "Bob"), R.id.tv_unread));
        assertEquals("are you there", text(row(activity, "Bob"), R.id.tv_message));

        // deleting the top chat with its 2 unread leaves the other two and lowers the badge by 2
        row(activity, "好友群").findViewById(R.id.btn_delete).performClick();
        AppRule.idle();
        assertEquals(Arrays.asList("Bob", "Dave"), names(activity));
        assertEquals("3", badge(activity));
        // Deleting the chat removes it from the server's recent contacts too, not only from the
        // list.
        assertFalse(NimServer.recentsOf("alice").containsKey(NimServer.key("20001", SessionTypeEnum.Team)));

        row(activity, "Dave").findViewById(R.id.btn_top).performClick();
        AppRule.waitFor(() -> names(activity).get(0).equals("Dave"));
        // Pinning moves Dave to the top and stores tag 1 on the server's recent contact.
        assertEquals(1L, NimServer.recentsOf("alice").get(NimServer.key("dave", SessionTypeEnum.P2P)).getTag());

        row(activity, "Bob").findViewById(R.id.layout_conversation).performClick();
        AppRule.waitFor(() -> activity.findFragment(P2PChatFragment.class) != null);
        // Opening Bob's chat clears his unread count on the server.
        assertEquals(0, NimServer.recentsOf("alice").get(NimServer.key("bob", SessionTypeEnum.P2P)).unread);

        // The header's system notice: the latest one; deleting it shows the one before.
        ConversationFragment conversations = chats(activity);
        // The notice texts are expected to come from the app's system notices. The header shows
        // the latest, "系统通知12", and deleting it brings up "系统通知11".
        AppRule.waitFor(() -> conversations.announcementText.getText().toString().equals("系统通知12"));
        conversations.deleteButton.performClick();
        AppRule.waitFor(() -> conversations.announcementText.getText().toString().equals("系统通知11"));
    }

    @Test
    public void kickedOutShowsTheNoticeAndReturnsToLogin() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        // A KICKOUT status shows the "下线通知" dialog, and the session is already logged out before
        // OK is tapped.
        NimServer.kick(StatusCode.KICKOUT);
        AppRule.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("下线通知", text(dialog, R.id.tv_title));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());

        dialog.findViewById(R.id.btn_ok).performClick();
        // OK starts MainActivity again and finishes the current one. The shadow's dialog record is
        // reset afterwards so that later tests do not see this dialog.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        ShadowDialog.reset();
    }

    @Test
    public void onlineRewardPopsUpAndMarkAllRead() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "unread one");
        NimServer.deliver("service", MessageBuilder.createCustomMessage("alice", SessionTypeEnum.P2P, "",
                new OnlineRewardAttachment("5", "在线奖励"), null));
        // The reward popup's first child shows the attachment's title, a space, "+" and the
        // amount: "在线奖励" with "5" gives "在线奖励 +5".
        AppRule.waitFor(() -> Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        View reward = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("在线奖励 +5", ((TextView) ((ViewGroup) reward).getChildAt(0)).getText().toString());
        AppRule.waitFor(() -> names(activity).equals(Collections.singletonList("Bob")));
        // The reward message from service leaves no conversation, locally or on the server.
        assertFalse(NimServer.recentsOf("alice").containsKey(NimServer.key("service", SessionTypeEnum.P2P)));

        chats(activity).getView().findViewById(R.id.tv_edit).performClick();
        View edit = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) edit).getChildAt(0).performClick();
        AppRule.waitFor(() -> row(activity, "Bob").findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        assertEquals(0, NimServer.recentsOf("alice").get(NimServer.key("bob", SessionTypeEnum.P2P)).unread);
    }

    /** The more menu's search by ID: a user opens the profile, an unknown team is refused. */
    @Test
    public void searchByIdOpensProfileOrRefuses() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        // Entry 1 of the more menu searches users, and entry 2 searches teams; an unknown team ID
        // only shows a toast.
        searchById(activity, 1, "bob");
        AppRule.waitFor(() -> activity.findFragment(UserProfileFragment.class) != null);
        activity.findFragment(UserProfileFragment.class).pop();
        AppRule.idle();
        searchById(activity, 2, "99999");
        AppRule.waitFor(() -> "群组不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    static void searchById(MainActivity activity, int entry, String id) {
        // The popup entry is chosen by child index, then the ID is typed into the dialog that
        // opens and searched. AppRule.idle runs the lookup's posted work.
        chats(activity).getView().findViewById(R.id.btn_more).performClick();
        View menu = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu).getChildAt(entry).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_id)).setText(id);
        dialog.findViewById(R.id.btn_search).performClick();
        AppRule.idle();
    }
}
