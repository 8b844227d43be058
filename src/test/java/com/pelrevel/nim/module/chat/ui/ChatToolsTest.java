/*
 * Robolectric tests that drive the logged-in main screen through the chat tools: search,
 * forwarding and revoking from a message's long-press menu, opening a red packet from the cloud
 * history, and saving a video before browsing the media grid. Each test logs in through AppRule,
 * seeds messages on NimServer, clicks real views, and uses AppRule.waitFor until the screen shows
 * the result. Assertions check both what is shown and what NimServer has stored. The static
 * helpers lay out RecyclerViews at a fixed size so their rows exist as child views, then find rows
 * by their text. Conversation-list and chat-screen helpers come from ConversationTest and
 * ChatScreens.
 */
package com.pelrevel.nim.module.chat.ui;

import static com.pelrevel.nim.module.chat.ui.ChatScreens.rows;
import static com.pelrevel.nim.module.chat.ui.ChatScreens.send;
import static com.pelrevel.nim.module.chat.ui.ConversationTest.chats;
import static com.pelrevel.nim.module.chat.ui.ConversationTest.row;
import static com.pelrevel.nim.module.chat.ui.ConversationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.server.MessageImpl;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.red.RedPacketDetailFragment;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;
import com.pelrevel.nim.nim.ui.ImagePreviewFragment;
import com.pelrevel.nim.nim.ui.PlayVideoFragment;
import com.pelrevel.nim.nim.ui.WatchPicAndVideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelrevel.nim.util.VideoCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;

/**
 * Search, the cloud history with a red packet, a video saved and the media grid, forward and
 * revoke from a message's long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatToolsTest {

    @Rule
    public final AppRule app = new AppRule();

    /** The rows of a RecyclerView, laid out. */
    static List<View> children(RecyclerView list) {
        // An exact 1080x5000 measure and layout makes the list bind as many rows as fit, so
        // getChildCount counts the shown rows. A list that was never laid out can have no
        // children, and any rows beyond 5000 pixels would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Every row is cast to TextView, so a row of any other view type throws ClassCastException.
     * The first row whose full text equals the argument is returned. When no row matches, the test
     * fails with an AssertionError that names the text.
     */
    static View childWithText(RecyclerView list, String text) {
        for (View row : children(list)) {
            if (((TextView) row).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The local hits' rows (labels included) as their views. */
    static List<View> hits(SearchFragment search) {
        // The search list adds header or footer views, so its adapter is a HeaderViewListAdapter.
        // Unwrapping it counts only the real hits and their labels. Each view is built fresh
        // through getView with no convert view, so it is not the one attached to the list.
        ListAdapter adapter = ((HeaderViewListAdapter) search.mList.getAdapter()).getWrappedAdapter();
        List<View> hits = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            hits.add(adapter.getView(i, null, search.mList));
        }
        return hits;
    }

    /**
     * Each text is the row's whole TextView text, for example "Bob\nlunch at noon" for a message
     * hit, or a label such as "群组".
     */
    static List<String> hitTexts(SearchFragment search) {
        List<String> texts = new ArrayList<>();
        hits(search).forEach(hit -> texts.add(((TextView) hit).getText().toString()));
        return texts;
    }

    static P2PChatFragment openChat(MainActivity activity, String name) {
        // Delivery reaches the list asynchronously, so the row is awaited first; row() would
        // otherwise fail on a missing name.
        AppRule.waitFor(() -> ConversationTest.names(activity).contains(name));
        row(activity, name).findViewById(R.id.layout_conversation).performClick();
        AppRule.waitFor(() -> activity.findFragment(P2PChatFragment.class) != null);
        return activity.findFragment(P2PChatFragment.class);
    }

    static View messageRow(BaseChatFragment chat, String text) {
        return childWithText(chat.getView().findViewById(com.netease.nim.uikit.R.id.messageListView), text);
    }

    /** Long-presses the message row and picks the menu entry. */
    static void longPress(BaseChatFragment chat, String row, int entry) {
        // The entry is an index into the latest AlertDialog's items; in these tests 0 forwards and
        // 1 revokes. AppRule.idle runs the work the chosen item posts.
        messageRow(chat, row).performLongClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        AppRule.idle();
    }

    @Test
    public void searchFindsTeamMessageAndCustomerAndOpensThem() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "lunch at noon");
        // Waiting for Bob's row makes sure the delivered message is known locally before it is
        // searched for.
        AppRule.waitFor(() -> ConversationTest.names(activity).contains("Bob"));
        ((View) chats(activity).topLayout.getParent()).findViewById(R.id.layout_search).performClick();
        AppRule.waitFor(() -> activity.findFragment(SearchFragment.class) != null);
        SearchFragment search = activity.findFragment(SearchFragment.class);
        EditText box = search.mEtContent;

        // "好友" matches the team, and the first hit is the "群组" label, so the group label is listed
        // above its hits.
        box.setText("好友");
        AppRule.waitFor(() -> hitTexts(search).contains("好友群"));
        assertEquals("群组", hitTexts(search).get(0));

        // A term with no match must leave no hits at all and show the empty layout.
        box.setText("nothing-like-it");
        AppRule.idle();
        assertTrue(hitTexts(search).isEmpty());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.layout_empty).getVisibility());

        box.setText("客服");
        // Customer matches go to their own RecyclerView, whose adapter may not exist yet, hence
        // the null check in the wait.
        AppRule.waitFor(() -> search.rv_customer.getAdapter() != null && search.rv_customer.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.tv_customer.getVisibility());

        box.setText("lunch");
        AppRule.waitFor(() -> hitTexts(search).contains("Bob\nlunch at noon"));
        // Texts and views come from the same adapter in the same order, so the index of a text is
        // also the index of its view.
        hits(search).get(hitTexts(search).indexOf("Bob\nlunch at noon")).performClick();
        AppRule.waitFor(() -> activity.findFragment(P2PChatFragment.class) != null);
        assertEquals("bob", activity.findFragment(P2PChatFragment.class).accountId);
    }

    @Test
    public void forwardToAFriendAndRevokeOnlyOwnMessages() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "from bob");
        P2PChatFragment chat = openChat(activity, "Bob");
        send(chat, "to forward", "Alice: to forward");

        longPress(chat, "Alice: to forward", 0);
        // Forward entry 0 shows a dialog whose content's first child is a RecyclerView of targets;
        // "转发给好友" leads to the friend picker.
        childWithText((RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0), "转发给好友").performClick();
        AppRule.waitFor(() -> activity.findFragment(ForwardFragment.class) != null);
        ForwardFragment forward = activity.findFragment(ForwardFragment.class);
        childWithText(forward.getView().findViewById(R.id.rv_forward), "客服").performClick();
        // Picking 客服 sends the message and closes the picker. The copy is then the first message
        // in the service-alice session, sent from alice.
        AppRule.waitFor(() -> activity.findFragment(ForwardFragment.class) == null);
        List<? extends IMMessage> toService = NimServer.session("service", "alice", SessionTypeEnum.P2P);
        assertEquals("alice to forward", toService.get(0).getFromAccount() + " " + toService.get(0).getContent());

        longPress(chat, "Bob: from bob", 1);
        // Revoking someone else's message only shows a toast, and the row stays.
        AppRule.waitFor(() -> "只能撤回自己发送的消息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(chat).contains("Bob: from bob"));

        longPress(chat, "Alice: to forward", 1);
        AppRule.waitFor(() -> !rows(chat).contains("Alice: to forward"));
        // After alice revokes her own message, the bob-alice session on the server keeps just
        // bob's one message.
        assertEquals(1, NimServer.session("bob", "alice", SessionTypeEnum.P2P).size());
    }


    @Test
    public void historyShowsTheSessionAndItsRedPacketOpens() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        // The red packet is delivered before the text, so in the history it is row 0, shown as
        // "Bob: [消息]", and the text is row 1.
        NimServer.deliver("bob", MessageBuilder.createCustomMessage("alice", SessionTypeEnum.P2P, "",
                new RedPacketAttachment("rp1", "恭喜发财"), null));
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "see history");
        P2PChatFragment chat = openChat(activity, "Bob");
        chat.mIvMore.performClick();
        AppRule.waitFor(() -> activity.findFragment(P2PProfileDetailFragment.class) != null);
        activity.findFragment(P2PProfileDetailFragment.class).getView().findViewById(R.id.tv_history).performClick();
        AppRule.waitFor(() -> activity.findFragment(RoamingHistoryFragment.class) != null);
        RoamingHistoryFragment history = activity.findFragment(RoamingHistoryFragment.class);
        AppRule.waitFor(() -> children(history.mMessageListView).size() == 2);
        assertEquals("Bob: see history", ((TextView) children(history.mMessageListView).get(1)).getText().toString());

        childWithText(history.mMessageListView, "Bob: [消息]").performClick();
        View opener = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The open dialog shows the packet's greeting. Opening it leads to a detail screen with
        // the amount "10.00" and two receivers, the first shown as "Alice  6.00" with two spaces.
        assertEquals("恭喜发财", text(opener, R.id.tv_greeting));
        opener.findViewById(R.id.btn_open).performClick();
        AppRule.waitFor(() -> activity.findFragment(RedPacketDetailFragment.class) != null
                && text(activity.findFragment(RedPacketDetailFragment.class).getView(), R.id.tv_amount).equals("10.00"));
        RecyclerView receivers = activity.findFragment(RedPacketDetailFragment.class).getView().findViewById(R.id.rv_receivers);
        AppRule.waitFor(() -> children(receivers).size() == 2);
        assertEquals("Alice  6.00", ((TextView) children(receivers).get(0)).getText().toString());

        // opened once: the next tap goes straight to the detail
        activity.findFragment(RedPacketDetailFragment.class).pop();
        AppRule.idle();
        // Resetting the shadow's dialog record means the check below sees only dialogs from the
        // second tap. An already opened packet must go straight to the detail without the open
        // dialog.
        ShadowDialog.reset();
        childWithText(history.mMessageListView, "Bob: [消息]").performClick();
        AppRule.waitFor(() -> activity.findFragment(RedPacketDetailFragment.class) != null);
        assertFalse(ShadowDialog.getShownDialogs().size() > 0);
    }

    @Test
    public void videoSavesOnceAndTheGridOpensAPicture() throws Exception {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        // Both media messages point at files served under the nim.server URL, so playing and
        // saving fetch real bytes.
        NimServer.deliver("bob", media(MsgTypeEnum.image, new ImageAttachment(), "photo.png"));
        NimServer.deliver("bob", media(MsgTypeEnum.video, new VideoAttachment(), "clip.mp4"));
        P2PChatFragment chat = openChat(activity, "Bob");
        messageRow(chat, "Bob: [视频]").performClick();
        AppRule.waitFor(() -> activity.findFragment(PlayVideoFragment.class) != null);
        RecyclerView options = activity.findFragment(PlayVideoFragment.class).getView().findViewById(R.id.rv_options);

        childWithText(options, "保存视频").performClick();
        // The first save writes clip.mp4 into the video cache directory, and its bytes are
        // compared as UTF-8 text.
        AppRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        File saved = new File(VideoCacheManager.getInstance(activity).getDir(), "clip.mp4");
        assertEquals("a short video clip", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        childWithText(options, "保存视频").performClick();
        // This is asserted without waiting, so the "already downloaded" toast must appear during
        // the click itself.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前视频已经下载"));

        clickText(activity.findFragment(PlayVideoFragment.class).getView(), "更多");
        AppRule.waitFor(() -> activity.findFragment(WatchPicAndVideoFragment.class) != null);
        RecyclerView grid = activity.findFragment(WatchPicAndVideoFragment.class).getView().findViewById(R.id.grid);
        // The grid is expected to lay out three children for the session's image and video.
        AppRule.waitFor(() -> children(grid).size() == 3);
        childWithText(grid, "[图片]").performClick();
        AppRule.waitFor(() -> activity.findFragment(ImagePreviewFragment.class) != null);
        // The preview index reads "1/1" because the session holds a single picture.
        assertEquals("1/1", text(activity.findFragment(ImagePreviewFragment.class).getView(), R.id.tv_index));
    }

    static IMMessage media(MsgTypeEnum type, FileAttachment attachment, String name) {
        // The property is joined directly before "files/", so it must end with a slash for the
        // path to be well formed. The timestamp is the current time.
        attachment.setUrl(System.getProperty("nim.server") + "files/" + name);
        attachment.setDisplayName(name);
        return new MessageImpl("alice", SessionTypeEnum.P2P, type, "", attachment, null, System.currentTimeMillis());
    }

    /**
     * The search is depth-first over the whole tree and clicks every TextView whose text matches,
     * not just the first. When nothing matches, it does nothing and does not fail.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
