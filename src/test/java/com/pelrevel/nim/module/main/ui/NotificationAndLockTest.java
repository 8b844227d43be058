/*
 * Tests notification taps, the pattern lock and the first-run lock offer. notification wraps a
 * delivered IMMessage in an intent under the notify-content extra. The tests pass that intent
 * either to a fresh start through app.start or to a running activity through app.newIntent, then
 * check which chat fragment opened. Lock settings are written straight into SpUtils before a
 * restart, so the next start goes to PatternLockActivity.
 */
package com.pelrevel.nim.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.App;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.dialog.ConfirmDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.module.chat.ui.TeamChatFragment;
import com.pelrevel.nim.module.mine.ui.lock.LockManageFragment;
import com.pelrevel.nim.module.mine.ui.lock.PatternLockActivity;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.SpUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import android.widget.GridLayout;

/**
 * The unread badge; a notification tap opens its chat; the pattern lock guards the start and holds back
 * notifications while it shows; the first main screen offers a screen lock, and new messages sound after it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAndLockTest {

    @Rule
    public final AppRule app = new AppRule();

    private static Intent notification(IMMessage message) {
        return new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
    }

    @Test
    public void notificationOpensChatAtStartAndWhileRunning() {
        MainActivity first = app.startLoggedIn("13800000001", "123456");
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "are you there?");
        // One delivered message raises the main screen's unread badge to 1.
        AppRule.waitFor(() -> "1".equals(((TextView) first.findViewById(R.id.tv_unread)).getText().toString()));
        // tapped while the app was closed: the chat opens once the start reaches the main screen
        MainActivity activity = app.start(notification(NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "hi")));
        AppRule.waitFor(() -> activity.findFragment(P2PChatFragment.class) != null);
        assertEquals("bob", activity.findFragment(P2PChatFragment.class).getArguments().getString("account"));
        // tapped while it runs
        app.newIntent(notification(NimServer.deliver("bob", "20001", SessionTypeEnum.Team, "hello team")));
        // Checked without waiting, so the running activity must open the team chat while newIntent
        // runs.
        assertEquals("20001", activity.findFragment(TeamChatFragment.class).getArguments().getString("account"));
    }

    @Test
    public void patternLockGuardsStartAndHoldsNotifications() {
        app.startLoggedIn("13800000001", "123456");
        // These stored values make the next start open PatternLockActivity, as the intent check
        // below asserts; tapping dots 0, 1 and 2 in order is the pattern accepted at the end.
        SpUtils.put(App.getContext(), "LOCK_TYPE", 2);
        SpUtils.put(App.getContext(), "LOCK_PATTERN", "123");
        ShadowApplication shadowApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Clears earlier started activities, so the next one read is the lock screen from this
        // start.
        shadowApp.clearNextStartedActivities();
        MainActivity activity = app.start(null);
        Intent lock = shadowApp.getNextStartedActivity();
        assertEquals(PatternLockActivity.class.getName(), lock.getComponent().getClassName());
        PatternLockActivity lockScreen = app.launch(PatternLockActivity.class, lock);

        app.newIntent(notification(NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "hi")));
        // While the lock screen shows, the tapped notification opens no chat.
        assertNull(activity.findFragment(P2PChatFragment.class));

        GridLayout dots = lockScreen.findViewById(R.id.grid_dots);
        // Dots 0 and 2 alone make a wrong pattern, so a tip is shown and the screen stays open.
        dots.getChildAt(0).performClick();
        dots.getChildAt(2).performClick();
        lockScreen.findViewById(R.id.btn_unlock).performClick();
        assertEquals("图案错误，请重试", ((TextView) lockScreen.findViewById(R.id.tv_lock_tip)).getText().toString());
        assertFalse(lockScreen.isFinishing());
        for (int i = 0; i < 3; i++) {
            dots.getChildAt(i).performClick();
        }
        lockScreen.findViewById(R.id.btn_unlock).performClick();
        // The right pattern finishes the lock screen.
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void firstMainScreenOffersLockOnceThenNewMessagesSound() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        Dialog offer = lockOffer();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btn_ok).performClick();
        AppRule.waitFor(() -> activity.findFragment(LockManageFragment.class) != null);
        assertFalse(offer.isShowing());
        // FIRSH_KEY turns false once the offer is accepted, so the second start below shows no
        // offer.
        assertEquals(false, SpUtils.get(activity, "FIRSH_KEY", true));
        // reset clears the dialogs seen so far, so lockOffer only sees those shown by the second
        // start.
        ShadowDialog.reset();
        MainActivity again = app.start(null);
        AppRule.waitFor(() -> again.findFragment(MainFragment.class) != null);
        assertNull(lockOffer());
        List<MediaPlayer> sounds = new ArrayList<>();
        // Records every MediaPlayer created; a delivered message must create at least one to play
        // its sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        NimServer.deliver("bob", "alice", SessionTypeEnum.P2P, "ding");
        AppRule.waitFor(() -> !sounds.isEmpty());
    }

    /** The first-run offer to set a screen lock, if it was shown. */
    private static Dialog lockOffer() {
        // getShownDialogs lists every dialog shown since the last reset, so an offer that was
        // already dismissed is still found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog) {
                return dialog;
            }
        }
        return null;
    }
}
