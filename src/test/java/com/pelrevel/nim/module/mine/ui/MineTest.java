/*
 * Covers the mine tab and the screens under it. Its static helpers are shared with MineMoreTest:
 * openMine logs in and switches to the tab. find searches the window's view tree depth-first for a
 * shown TextView with exactly the given text. click climbs from that view to a clickable ancestor,
 * clicks it and idles the looper. openRow and shownList reach rows at the end of the menu
 * RecyclerView. The tests read outcomes from views, toasts, dialogs, UserSessionManager and the IM
 * server object NimServer.
 */
package com.pelrevel.nim.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.helper.nim.config.NotificationPrefs;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.login.ui.LoginFragment;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.InputStream;
import java.net.URL;

/**
 * The mine tab: its header and sign-in, the menu, the profile's avatar and nickname, favourites,
 * settings and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public final AppRule app = new AppRule();

    /** Logs alice in and opens the mine tab; the header shows her once the profile is loaded. */
    static MainActivity openMine(AppRule app) {
        // startLoggedIn returns the main activity already past login; the tab is then opened by
        // its label text.
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        click(activity, "我的");
        return activity;
    }

    /** Clicks the view showing text, or its nearest clickable ancestor (a list row). */
    static void click(MainActivity activity, String text) {
        // A text inside a row is often not clickable itself, so the loop walks up parents until it
        // reaches the view that takes the click.
        View view = find(activity, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after the click lets posted work and fragment transactions run before the caller
        // checks the screen.
        AppRule.idle();
    }

    static View find(MainActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
        // contentEquals compares against the CharSequence as it is. isShown skips views that are
        // hidden or sit in a hidden tab, so a same-text view elsewhere is not returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order and the first match returns at once, so the earliest
            // view in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the mine tab's menu to its end and opens the row. */
    static void openRow(MainActivity activity, String name) {
        // The RecyclerView only lays out rows that fit. Scrolling to the last position and idling
        // puts the menu's end rows on screen before the click searches for the name.
        RecyclerView menu = shownList(activity.getWindow().getDecorView());
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        AppRule.idle();
        click(activity, name);
    }

    /** The shown view with id list: other tabs have lists of that id too. */
    static RecyclerView shownList(View root) {
        // Lists with id list exist on other tabs too, so only the one currently shown is returned
        // and cast to RecyclerView.
        if (root.getId() == R.id.list && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls until a shown view with exactly this text exists anywhere in the window.
     */
    static void waitForText(MainActivity activity, String text) {
        AppRule.waitFor(() -> find(activity, text) != null);
    }

    @Test
    public void headerShowsUserAndSignInWorksOncePerDay() {
        MainActivity activity = openMine(app);
        waitForText(activity, "ID:alice");
        assertEquals("Alice", text(activity.findViewById(R.id.tv_userName)));
        // the tab's view made again while the fragment stays shows the header again
        FragmentManager tabs = activity.findFragment(MainFragment.class).getChildFragmentManager();
        // Fragment 3 among MainFragment's children is the mine tab. Detaching and then attaching
        // it with commitNow recreates its view at once, while the fragment instance stays.
        Fragment mine = tabs.getFragments().get(3);
        tabs.beginTransaction().detach(mine).commitNow();
        tabs.beginTransaction().attach(mine).commitNow();
        waitForText(activity, "ID:alice");

        // On the first sign-in the dialog reports no sign-in today and a 0-day streak, and the
        // server's answer is a success toast.
        signIn(activity, "今日未签到，已连续签到0天", "签到成功");
        // the next tap shows today as signed; signing again is refused by the server
        signIn(activity, "今日已签到，已连续签到1天", "今日已签到");
    }

    /** Opens the sign dialog, checks what it says, signs and waits for the answer's toast. */
    static void signIn(MainActivity activity, String state, String answer) {
        // Clearing the dialog record makes the wait below see this tap's dialog, not the one from
        // the previous sign-in.
        ShadowDialog.reset();
        activity.findViewById(R.id.layout_sign).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(state, text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void avatarAndNicknameAreSavedOnTheServer() throws Exception {
        MainActivity activity = openMine(app);
        waitForText(activity, "ID:alice");
        activity.findViewById(R.id.layout).performClick();
        AppRule.idle();

        // the avatar: pick a picture from the album, upload it, save its address
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The profile's avatar row opens an options dialog; option 2 asks for a picture from the
        // album.
        activity.findFragment(ProfileFragment.class).getView().findViewById(R.id.layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option2).performClick();
        AppRule.idle();
        // A 3-byte file is enough; later, reading the uploaded url back must yield exactly those 3
        // bytes.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Handing RESULT_OK and the file's uri to the pending request acts as if the album
        // returned this picture.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRule.waitFor(() -> UserSessionManager.getInstance().getUserPic().startsWith(System.getProperty("nim.server") + "files/"));
        String avatar = UserSessionManager.getInstance().getUserPic();
        try (InputStream in = new URL(avatar).openStream()) {
            // The 8-byte buffer is larger than the file, so one read must return all 3 uploaded
            // bytes.
            assertEquals(3, in.read(new byte[8]));
        }
        click(activity, "昵称");
        EditText name = activity.findViewById(R.id.edt_name);
        assertEquals("Alice", name.getText().toString());

        // A lone space counts as an empty nickname and is refused with a toast.
        name.setText(" ");
        click(activity, "完成");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        name.setText("Ally");
        click(activity, "完成");
        waitForText(activity, "二维码名片");
        assertNotNull(find(activity, "Ally"));

        // back on the mine tab the header is loaded again from the server
        activity.onBackPressed();
        // Going back to the mine tab must reload the header with the new nickname and the same
        // avatar url.
        AppRule.idle();
        waitForText(activity, "ID:alice");
        waitForText(activity, "Ally");
        assertEquals(avatar, UserSessionManager.getInstance().getUserPic());
    }

    @Test
    public void qrCardShowsTheUsersCodeAndSavesIt() {
        MainActivity activity = openMine(app);
        waitForText(activity, "ID:alice");
        activity.findViewById(R.id.iv_qrCode).performClick();
        AppRule.waitFor(() -> activity.findFragment(MyQrCodeFragment.class) != null);
        MyQrCodeFragment card = activity.findFragment(MyQrCodeFragment.class);
        // The card's id text and QR image are read from the fragment's fields, and the generated
        // bitmap must exist too.
        assertEquals("ID:alice", text(card.mTvId));
        assertTrue(card.mIvQrCode.getDrawable() != null && card.mQrBitmap != null);

        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, "保存");
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast's first four characters are the saved-to prefix. The rest is the file path,
        // which must name a non-empty file.
        assertTrue(toast, toast.startsWith("已保存到") && new File(toast.substring(4)).length() > 0);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void favouritesPageDeleteAndDetail() {
        MainActivity activity = openMine(app);
        click(activity, "收藏");
        waitForText(activity, "收藏消息 25");
        RecyclerView list = activity.findFragment(FavoriteListFragment.class).mList;
        // Scrolling to the end and waiting for at least 25 items ensures every favourite is in the
        // adapter. Scrolling back to the top then brings the row to delete into view again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRule.idle();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() >= 25);
        list.scrollToPosition(0);
        AppRule.idle();

        View row = find(activity, "收藏消息 25");
        // Rows take the long click, so the loop climbs from the matched text to the first
        // long-clickable ancestor.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The first entry of the row's action list is the one that leads to the delete
        // confirmation.
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        AppRule.waitFor(() -> find(activity, "收藏消息 25") == null);
        // The adapter holds one row besides the favourites, so 24 remaining favourites give an
        // item count of 25, minus one.
        assertEquals(24, list.getAdapter().getItemCount() - 1);

        click(activity, "收藏消息 24");
        waitForText(activity, "详情");
        // The detail's source line starts with "来自", two spaces, the sender Bob, and two more
        // spaces.
        assertTrue(text(activity.findFragment(FavoriteDetailFragment.class).mTvFrom).startsWith("来自  Bob  "));
    }

    @Test
    public void settingsDetailDoNotDisturbFeedbackDeviceHelpAndUpdate() {
        MainActivity activity = openMine(app);
        openRow(activity, "设置");
        waitForText(activity, "通知显示详情");
        activity.findFragment(SetFragment.class).mList.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.sw_toggle).performClick();
        // The toggle at adapter position 1 is the notification-detail switch; turning it on sets
        // pushShowNoDetail on the IM server.
        AppRule.idle();
        assertTrue(NimServer.pushShowNoDetail);

        click(activity, "免打扰");
        ((CompoundButton) activity.findViewById(R.id.sw_no_disturb)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_start)).setText("25:00");
        // "25:00" has no valid hour, so the time check rejects it with the HH:mm toast and nothing
        // is saved.
        click(activity, "完成");
        assertEquals("请按 HH:mm 输入时间", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_start)).setText("23:05");
        ((EditText) activity.findViewById(R.id.edt_end)).setText("06:40");
        // The period 23:05 to 06:40 crosses midnight and is still accepted; the settings row then
        // shows both times.
        click(activity, "完成");
        waitForText(activity, "23:05到06:40");
        assertTrue(NotificationPrefs.getConfig().downTimeToggle);
        assertEquals("23:05", NimServer.statusBarConfig.downTimeBegin);
        // the editor reopens with the saved period, and 完成 keeps it
        click(activity, "免打扰");
        assertEquals("23:05", text(activity.findViewById(R.id.edt_start)));
        assertEquals("06:40", text(activity.findViewById(R.id.edt_end)));
        click(activity, "完成");
        waitForText(activity, "23:05到06:40");
        assertEquals("06:40", NimServer.statusBarConfig.downTimeEnd);

        click(activity, "意见反馈");
        waitForText(activity, "问题反馈");
        click(activity, "提交");
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(activity, "问题反馈");
        ((EditText) activity.findViewById(R.id.ed_content)).setText("收藏列表能否按来源筛选");
        // Submitting again with a type chosen and content filled succeeds, and the page returns to
        // the settings list.
        click(activity, "提交");
        AppRule.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        waitForText(activity, "通知显示详情");

        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Binding needs the phone-state permission granted above; afterwards the row shows the
        // unbind option.
        click(activity, "绑定设备");
        click(activity, "绑定");
        waitForText(activity, "设备解除绑定");

        click(activity, "帮助中心");
        waitForText(activity, "如何绑定设备");
        click(activity, "如何绑定设备");
        waitForText(activity, "在设置中点“绑定设备”，允许读取手机状态后点“绑定”。");
        // Two Back presses leave the help answer and then the help centre, returning to settings.
        activity.onBackPressed();
        activity.onBackPressed();
        AppRule.idle();

        click(activity, "关于我们");
        // The about page checks the backend's version 2, which is newer than the installed one, so
        // an update dialog is shown.
        waitForText(activity, "发现新版本 2.0");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutReturnsToTheStart() {
        MainActivity activity = openMine(app);
        openRow(activity, "设置");
        waitForText(activity, "退出登录");
        activity.findViewById(R.id.btn_logout).performClick();
        // Confirming logout ends the session and starts MainActivity again with a fresh intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(UserSessionManager.getInstance().isLoggedIn());

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ShadowDialog.reset();
        // Starting from the captured intent must show the consent dialog again, since no session
        // is left, and accepting it leads to login.
        MainActivity again = app.start(next);
        app.acceptConsent();
        assertNotNull(again.findFragment(LoginFragment.class));
    }
}
