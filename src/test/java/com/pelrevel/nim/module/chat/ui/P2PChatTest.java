/*
 * Robolectric tests of the one-to-one chat screen opened by tapping a message notification. A
 * tapped notification reaches MainActivity as a new intent and shows P2PChatFragment with the
 * sender's title and rows. Sent text is checked on NimServer's stored session, and a later
 * notification from another friend reuses the same fragment instance, switching it to that chat.
 * Clearing the history from the profile screen leaves the still-open chat visible and empty.
 */
package com.pelrevel.nim.module.chat.ui;

import static com.pelrevel.nim.module.chat.ui.ChatScreens.rows;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.send;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.tapNotification;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A friend's message opens the P2P chat, texts go both ways, one chat screen at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PChatTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void chatWithFriends() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        tapNotification(app, NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "在吗"));
        // The chat is looked up right after the tap, with no wait, so the notification must open
        // it synchronously.
        P2PChatFragment chat = activity.findFragment(P2PChatFragment.class);
        assertEquals("Bob", text(chat, R.id.tv_title));
        assertEquals("[Bob: 在吗]", rows(chat).toString());

        send(chat, "在的", "Alice: 在的");
        List<? extends IMMessage> bobs = NimServer.session("bob", "alice", SessionTypeEnum.P2P);
        // Index 1 because bob's "在吗" is message 0 of the session.
        assertEquals("alice 在的", bobs.get(1).getFromAccount() + " " + bobs.get(1).getContent());
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "好的");
        AppRule.waitFor(() -> rows(chat).contains("Bob: 好的"));

        // another friend's message: the same screen turns to that chat
        tapNotification(app, NimServer.deliver("service", "alice", SessionTypeEnum.P2P, "您好"));
        // assertSame proves the chat screen is reused rather than a second one being pushed.
        assertSame(chat, activity.findFragment(P2PChatFragment.class));
        assertEquals("客服", text(chat, R.id.tv_title));
        assertEquals("[客服: 您好]", rows(chat).toString());
        assertFalse(chat.isHidden());
    }

    @Test
    public void clearedHistoryLeavesTheOpenChatEmpty() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        tapNotification(app, NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "在吗"));
        P2PChatFragment chat = activity.findFragment(P2PChatFragment.class);
        chat.getView().findViewById(R.id.iv_more).performClick();
        AppRule.waitFor(() -> activity.findFragment(P2PProfileDetailFragment.class) != null);
        activity.findFragment(P2PProfileDetailFragment.class).getView().findViewById(R.id.tv_clear).performClick();
        // The clear needs its confirm dialog, and going back returns to the chat, which must then
        // show no rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        activity.onBackPressed();
        AppRule.idle();
        assertFalse(chat.isHidden());
        assertEquals("[]", rows(chat).toString());
    }
}
