/*
 * Robolectric tests that drive team 20001's profile, management, member card and announcement
 * screens from a logged-in main activity, reached by tapping a team-message notification and then
 * the chat's more button. Each test gets there through profile() or manage() and taps views with
 * click, pick, choose and row, each of which idles the app before the next lookup. Results are
 * checked in two places: the IM team model in NimServer, and the backend's JSON read by reflection
 * through seed() and its helpers team(), functions() and announcements(). Those helpers walk from
 * the live seed object on every call, so each assertion sees the current backend state.
 */
package com.pelrevel.nim.module.chat.ui;

import static com.pelrevel.nim.module.chat.ui.ChatScreens.tapNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.ui.EditProfileFragment;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.stub.backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.ImageView;
import com.pelrevel.nim.module.main.ui.WebViewActvity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

/**
 * Team 20001 (alice owner, bob manager, carol): its profile from the team chat's
 * "more", then management, the team lists, a member's card and the announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamManageTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test; startLoggedIn, the static
     * idle and waitFor, and BACKEND all come from it.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set only by profile(), so every test must call profile() or manage() before it uses this
     * field or tapLink.
     */
    MainActivity activity;

    /**
     * Logs in with the first account, delivers a message from carol to team 20001 and taps its
     * notification to open the team chat. It then clicks the more icon and idles so the profile
     * fragment is on top when it is looked up.
     */
    private TeamProfileDetailFragment profile() {
        activity = app.startLoggedIn("13800000001", "123456");
        tapNotification(app, NimServer.deliver("carol", "20001", SessionTypeEnum.Team, "大家好"));
        TeamChatFragment chat = activity.findFragment(TeamChatFragment.class);
        chat.getView().findViewById(R.id.iv_more).performClick();
        AppRule.idle();
        return activity.findFragment(TeamProfileDetailFragment.class);
    }

    /**
     * Waiting for the customer row to show is what guarantees the loaded team settings are on
     * screen; the tests read and click the fragment's fields right after this returns.
     */
    private TeamManageInfoFragment manage() {
        click(profile().getView(), R.id.tv_manage);
        TeamManageInfoFragment manage = activity.findFragment(TeamManageInfoFragment.class);
        AppRule.waitFor(() -> manage.layout_customer_team.isShown());
        return manage;
    }

    /**
     * Seeded state: one customer enabled, and all four function switches on.
     */
    @Test
    public void muteAllSwitchesModesAndTeamInfo() {
        TeamManageInfoFragment manage = manage();
        // the wrap_content title bar keeps its own height and the rows below it show
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.topbar_height),
                manage.getView().findViewById(R.id.top_bar).getHeight());
        assertTrue(manage.layout_customer_team.getGlobalVisibleRect(new Rect()));
        assertEquals("已启用1客服", manage.tv_customer_count.getText().toString());
        // The click is synchronous enough that one idle lets the all-mute flag reach the server
        // team.
        manage.mSwitchMute.performClick();
        AppRule.idle();
        assertTrue(NimServer.teams.get("20001").isAllMute());

        // Turning a switch off hides its settings row and writes 0 to the matching functions flag.
        // The test waits for the row to hide before reading the flag, so the backend write has
        // finished.
        manage.switch_screen.performClick();
        AppRule.waitFor(() -> !manage.layout_screen_count.isShown());
        assertEquals(0, functions().get("isOpenWhiteBoard").getAsInt());
        manage.switch_tab.performClick();
        AppRule.waitFor(() -> !manage.layout_tab_set.isShown());
        assertEquals(0, functions().get("isOpenTab").getAsInt());
        // The link switch has no row asserted here, so the wait is on the flag itself.
        manage.switch_url.performClick();
        AppRule.waitFor(() -> functions().get("isOpenTeamLink").getAsInt() == 0);
        // The customer flag is untouched by the three switches above and stays 1.
        assertEquals(1, functions().get("isOpenTeamCustomer").getAsInt());

        // The verify-type action sheet; picking the free-join choice must change both the server
        // team and the label on the row.
        click(manage.getView(), R.id.layout_authentication);
        pick("允许任何人加入");
        assertEquals(VerifyTypeEnum.Free, NimServer.teams.get("20001").getVerifyType());
        assertEquals("允许任何人加入", manage.mTvAuthentication.getText().toString());

        click(manage.getView(), R.id.team_info_change);
        TeamInfoChangeEditFragment edit = activity.findFragment(TeamInfoChangeEditFragment.class);
        // A single space is refused with the enter-name toast, so a name of only whitespace counts
        // as empty.
        edit.editText.setText(" ");
        click(edit.getView(), R.id.topbar_item_right_text1);
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        edit.editText.setText("新群名");
        edit.et_content_introduce.setText("新简介");
        click(edit.getView(), R.id.topbar_item_right_text1);
        assertEquals("新群名", NimServer.teams.get("20001").getName());
        assertEquals("新简介", NimServer.teams.get("20001").getIntroduce());
        // Saving pops only the edit screen, which leaves the management fragment attached and
        // visible.
        assertTrue(activity.getSupportFragmentManager().getFragments().contains(manage));
        assertTrue(manage.isVisible());
    }

    @Test
    public void customersAndTabs() {
        TeamManageInfoFragment manage = manage();
        click(manage.getView(), R.id.layout_customer_team);
        TeamDedicatedCustomerFragment customers = activity.findFragment(TeamDedicatedCustomerFragment.class);
        RecyclerView list = customers.getView().findViewById(R.id.list);
        // Two customers are seeded; row 0 (service) is the one already enabled.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.switch_top).performClick();
        // enabled(1) reads customers[1].enable in the backend seed, so this waits for the switch's
        // write to land there.
        AppRule.waitFor(() -> enabled(1) == 1);

        click(customers.getView(), R.id.layout_add_team_customer);
        CustomerSelectFragment select = activity.findFragment(CustomerSelectFragment.class);
        // Both candidates are listed. Saving with none checked gives the at-least-one toast and
        // adds nothing.
        AppRule.waitFor(() -> select.list.getCount() == 2);
        click(select.getView(), R.id.topbar_item_right_text1);
        assertEquals("请至少选择1个", ShadowToast.getTextOfLatestToast());
        select.list.setItemChecked(0, true);
        select.list.setItemChecked(1, true);
        click(select.getView(), R.id.topbar_item_right_text1);
        // Checking both appends them after the two existing entries, giving 4 rows with frank at
        // index 2.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("frank", team().getAsJsonArray("customers").get(2).getAsJsonObject().get("id").getAsString());

        // Rows 0, 1 and 2 are now enabled, which reaches the limit of 3 that the next step hits.
        row(list, 2).findViewById(R.id.switch_top).performClick();
        AppRule.waitFor(() -> enabled(2) == 1);
        // a fourth enabled customer is refused and its switch goes back off
        row(list, 3).findViewById(R.id.switch_top).performClick();
        AppRule.waitFor(() -> "最多可同时启用3个".equals(ShadowToast.getTextOfLatestToast()));
        AppRule.waitFor(() -> !((Checkable) row(list, 3).findViewById(R.id.switch_top)).isChecked());
        assertEquals(0, enabled(3));

        // Deleting row 1 drops both the entry and its enabled count. The list becomes service,
        // frank, grace, with 2 enabled (service and frank), which the label checked below reflects
        // once the management screen is shown again.
        row(list, 1).findViewById(R.id.btn_del).performClick();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[service, frank, grace]", ids(team().getAsJsonArray("customers")));
        customers.pop();
        AppRule.idle();
        AppRule.waitFor(() -> "已启用2客服".equals(manage.tv_customer_count.getText().toString()));

        // The same fragment class serves the tab list, seeded with 2 tabs.
        click(manage.getView(), R.id.layout_tab_set);
        TeamDedicatedCustomerFragment tabs = activity.findFragment(TeamDedicatedCustomerFragment.class);
        RecyclerView tabList = tabs.getView().findViewById(R.id.list);
        AppRule.waitFor(() -> tabList.getAdapter().getItemCount() == 2);
        // Copying puts the row's URL on the clipboard, and opening starts an activity carrying it
        // in the url extra. Neither changes the seeded tabs, as the size check confirms.
        row(tabList, 1).findViewById(R.id.tv_copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost/tabs/events", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(tabList, 1).findViewById(R.id.tv_open_url).performClick();
        assertEquals("http://localhost/tabs/events", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals(2, team().getAsJsonArray("tabs").size());
        // Deleting row 0 leaves only the tab with id 2.
        row(tabList, 0).findViewById(R.id.tv_del_url).performClick();
        AppRule.waitFor(() -> tabList.getAdapter().getItemCount() == 1);
        assertEquals("[2]", ids(team().getAsJsonArray("tabs")));

        // The picker's row 0 shows the home URL in tv_id. Saving appends that tab (id 1) after the
        // remaining one, giving [2, 1].
        click(tabs.getView(), R.id.rl_add);
        assertEquals("http://localhost/tabs/home", choose(activity.findFragment(CustomerSelectFragment.class), 0, R.id.tv_id));
        AppRule.waitFor(() -> tabList.getAdapter().getItemCount() == 2);
        assertEquals("[2, 1]", ids(team().getAsJsonArray("tabs")));
    }

    @Test
    public void linksAndScreenPermissions() {
        TeamManageInfoFragment manage = manage();
        // The link list uses the same fragment class, with 2 seeded links.
        click(manage.getView(), R.id.layout_url_team);
        TeamDedicatedCustomerFragment links = activity.findFragment(TeamDedicatedCustomerFragment.class);
        RecyclerView list = links.getView().findViewById(R.id.list);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The detail button on row 0 opens its help URL as an activity's url extra.
        row(list, 0).findViewById(R.id.btn_detail).performClick();
        assertEquals("http://localhost/help", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        row(list, 1).findViewById(R.id.btn_del).performClick();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[1]", ids(team().getAsJsonArray("links")));
        click(links.getView(), R.id.layout_add_team_customer);
        // Candidate row 1 shows this text in tv_introduce. Choosing it appends link id 3 after the
        // remaining id 1.
        assertEquals("兑换商品", choose(activity.findFragment(CustomerSelectFragment.class), 1, R.id.tv_introduce));
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[1, 3]", ids(team().getAsJsonArray("links")));
        links.pop();
        AppRule.idle();

        // The whiteboard permission list starts with one user.
        click(manage.getView(), R.id.layout_screen_count);
        TeamDedicatedCustomerFragment screen = activity.findFragment(TeamDedicatedCustomerFragment.class);
        RecyclerView users = screen.getView().findViewById(R.id.list);
        AppRule.waitFor(() -> users.getAdapter().getItemCount() == 1);
        click(screen.getView(), R.id.layout_add_team_customer);
        // Adding carol and then deleting row 0 (the seeded user) leaves a single entry, stored
        // under teamManage.whiteBoard.20001 with id 20001-carol.
        assertEquals("Carol", choose(activity.findFragment(CustomerSelectFragment.class), 1, R.id.tv_name));
        AppRule.waitFor(() -> users.getAdapter().getItemCount() == 2);
        row(users, 0).findViewById(R.id.btn_del).performClick();
        AppRule.waitFor(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("[20001-carol]", ids(seed().getAsJsonObject("teamManage").getAsJsonObject("whiteBoard").getAsJsonArray("20001")));
    }

    @Test
    public void memberCardMuteAndManager() {
        TeamProfileDetailFragment profile = profile();
        ListView members = profile.getView().findViewById(R.id.lv_members);
        // Three members are listed; position 2 is carol, an ordinary member.
        AppRule.waitFor(() -> members.getCount() == 3);
        members.performItemClick(null, 2, 2);
        AppRule.idle();
        TeamMemberInfoFragment card = activity.findFragment(TeamMemberInfoFragment.class);
        assertEquals("carol", card.account);
        assertEquals("普通成员", card.mTvIdentity.getText().toString());

        click(card.getView(), R.id.layout_mute);
        // a custom time on the picker's last row
        TeamMemberMuteFragment mute = activity.findFragment(TeamMemberMuteFragment.class);
        RecyclerView times = mute.getView().findViewById(R.id.list);
        // Row 4 is the custom-time row, and tapping it opens a time picker. Setting 2 h 30 min and
        // confirming relabels the row and moves the check mark from row 0 to row 4.
        row(times, 4).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(2, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2小时30分钟", ((TextView) row(times, 4).findViewById(R.id.tv_time)).getText().toString());
        assertTrue(row(times, 4).findViewById(R.id.iv_icon).isShown());
        assertFalse(row(times, 0).findViewById(R.id.iv_icon).isShown());
        // Saving returns to the card, which then shows the mute state, and the server member is
        // muted.
        click(mute.getView(), R.id.topbar_item_right_text1);
        AppRule.waitFor(() -> card.mTvMuteState.isShown());
        assertTrue(NimServer.teams.get("20001").member("carol").isMute());

        // Once the member is muted, the mute row opens an action sheet with the unmute choice
        // instead of the picker.
        click(card.getView(), R.id.layout_mute);
        pick("解除禁言");
        assertFalse(NimServer.teams.get("20001").member("carol").isMute());
        assertFalse(card.mTvMuteState.isShown());

        // The identity row toggles: the sheet offers the manager choice for a normal member and
        // the remove-manager choice for a manager.
        click(card.getView(), R.id.layout_identity);
        pick("设置为管理员");
        assertEquals(TeamMemberType.Manager, NimServer.teams.get("20001").member("carol").getType());
        assertEquals("管理员", card.mTvIdentity.getText().toString());
        click(card.getView(), R.id.layout_identity);
        pick("取消管理员");
        assertEquals(TeamMemberType.Normal, NimServer.teams.get("20001").member("carol").getType());

        click(card.getView(), R.id.layout_nick_name);
        EditProfileFragment nick = activity.findFragment(EditProfileFragment.class);
        ((EditText) nick.getView().findViewById(R.id.et_content)).setText("小卡");
        click(nick.getView(), R.id.btn_save);
        assertEquals("小卡", NimServer.teams.get("20001").member("carol").getTeamNick());
        assertEquals("小卡", card.mTvNickName.getText().toString());

        // Removing asks for confirmation. After OK the member is gone from the server team and the
        // card closes back to the profile.
        click(card.getView(), R.id.btn_remove);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.idle();
        assertEquals(null, NimServer.teams.get("20001").member("carol"));
        assertTrue(profile.isVisible());
    }

    @Test
    public void announcementsCreateEditDeleteAndEmpty() {
        click(profile().getView(), R.id.tv_announcement);
        AnnouncementListFragment list = activity.findFragment(AnnouncementListFragment.class);
        // Two announcements are seeded.
        AppRule.waitFor(() -> list.announcements.size() == 2);

        click(list.getView(), R.id.topbar_item_right_text1);
        EditAnnouncementFragment create = activity.findFragment(EditAnnouncementFragment.class);
        // Saving with an empty title and content gives the enter-title-and-content toast and
        // creates nothing.
        click(create.getView(), R.id.topbar_item_right_text1);
        assertEquals("请输入公告标题和内容", ShadowToast.getTextOfLatestToast());
        create.etTitle.setText("新公告");
        create.etContent.setText("今晚八点开会");
        click(create.getView(), R.id.topbar_item_right_text1);
        AppRule.waitFor(() -> list.announcements.size() == 3);
        // The new entry is appended at index 2 with the logged-in account, alice, as its creator.
        assertEquals("alice", announcements().get(2).getAsJsonObject().get("creatorId").getAsString());

        RecyclerView rows = list.getView().findViewById(R.id.list);
        // Row 2 is the new announcement. Its detail screen's edit button opens the editor
        // prefilled with the saved content.
        row(rows, 2).performClick();
        AppRule.idle();
        AnnouncementDetailFragment detail = activity.findFragment(AnnouncementDetailFragment.class);
        click(detail.getView(), R.id.btn_edit);
        EditAnnouncementFragment edit = activity.findFragment(EditAnnouncementFragment.class);
        assertEquals("今晚八点开会", edit.etContent.getText().toString());
        edit.etTitle.setText("改后的公告");
        click(edit.getView(), R.id.topbar_item_right_text1);
        // After saving, the detail screen's header row 0 shows the new title. The count stays 3
        // because the edit replaces the entry in place.
        RecyclerView header = detail.getView().findViewById(R.id.list);
        AppRule.waitFor(() -> "改后的公告".equals(((TextView) row(header, 0).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(3, announcements().size());

        // The detail screen's top-right action deletes; the app then returns to the list, now back
        // to ids 1 and 2.
        click(detail.getView(), R.id.topbar_item_right_text1);
        AppRule.waitFor(() -> list.isVisible() && list.announcements.size() == 2);
        assertEquals("[1, 2]", ids(announcements()));
        // the deleted one was the IM team's announcement: the chat no longer pops it up
        assertEquals("", NimServer.teams.get("20001").getAnnouncement());

        // Empties the backend array directly, removing index 1 first so that index 0 is still
        // valid. Retry reloads, and the empty layout shows the no-announcements tip.
        announcements().remove(1);
        announcements().remove(0);
        click(list.getView(), R.id.btn_retry);
        AppRule.waitFor(() -> list.getView().findViewById(R.id.layout_empty).isShown());
        assertEquals("暂无公告内容", ((TextView) list.getView().findViewById(R.id.tv_empty_tip)).getText().toString());
    }

    @Test
    public void switchesOffHideTheirPartsInTheChat() {
        TeamManageInfoFragment manage = manage();
        TeamChatFragment chat = activity.findFragment(TeamChatFragment.class);
        // Turns all four function switches off, each waited on by its hidden row or its backend
        // flag.
        manage.switch_screen.performClick();
        AppRule.waitFor(() -> !manage.layout_screen_count.isShown());
        manage.switch_tab.performClick();
        AppRule.waitFor(() -> !manage.layout_tab_set.isShown());
        manage.switch_url.performClick();
        AppRule.waitFor(() -> functions().get("isOpenTeamLink").getAsInt() == 0);
        manage.switch_mute_state.performClick();
        AppRule.waitFor(() -> functions().get("isOpenTeamCustomer").getAsInt() == 0);
        // the open chat (under the management screens) has already hidden them
        AppRule.waitFor(() -> hidden(chat, R.id.rv_tab, R.id.rl_screen, R.id.tv_customer_content, R.id.tv_url_content));

        // and so does the chat opened again
        chat.pop();
        AppRule.idle();
        tapNotification(app, NimServer.deliver("carol", "20001", SessionTypeEnum.Team, "还在吗"));
        TeamChatFragment again = activity.findFragment(TeamChatFragment.class);
        // The notice bar showing means the reopened chat has loaded the team settings, so the
        // hidden check below is not racing the load.
        AppRule.waitFor(() -> again.getView().findViewById(R.id.ll_notice).isShown());
        assertTrue(hidden(again, R.id.rv_tab, R.id.rl_screen, R.id.tv_customer_content, R.id.tv_url_content));
    }

    @Test
    public void newAnnouncementPopsUpInTheChat() throws Exception {
        click(profile().getView(), R.id.tv_announcement);
        AnnouncementListFragment list = activity.findFragment(AnnouncementListFragment.class);
        AppRule.waitFor(() -> list.announcements.size() == 2);
        // the chat showed the team's announcement on opening; this one comes a second later
        Thread.sleep(1000);
        click(list.getView(), R.id.topbar_item_right_text1);
        EditAnnouncementFragment create = activity.findFragment(EditAnnouncementFragment.class);
        create.etTitle.setText("新公告");
        create.etContent.setText("今晚八点开会");
        click(create.getView(), R.id.topbar_item_right_text1);
        // The announcement dialog is the latest dialog, and the wait ends once it shows the new
        // content.
        AppRule.waitFor(() -> "今晚八点开会".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void tenMinuteMuteEndsAfterTenMinutes() {
        // The nim.clock property holds the current time in milliseconds. The finally block clears
        // it so that no other test sees a fixed value.
        long start = System.currentTimeMillis();
        System.setProperty("nim.clock", String.valueOf(start));
        try {
            ListView members = profile().getView().findViewById(R.id.lv_members);
            AppRule.waitFor(() -> members.getCount() == 3);
            members.performItemClick(null, 2, 2);
            AppRule.idle();
            TeamMemberInfoFragment card = activity.findFragment(TeamMemberInfoFragment.class);
            click(card.getView(), R.id.layout_mute);
            // the mute-time picker answers 10 minutes
            Bundle tenMinutes = new Bundle();
            tenMinutes.putInt("KEY_MINS", 10);
            TeamMemberMuteFragment picker = activity.findFragment(TeamMemberMuteFragment.class);
            // Answers as the time picker would: -1 is the value of Activity.RESULT_OK, and
            // KEY_MINS carries the 10 minutes.
            picker.setFragmentResult(-1, tenMinutes);
            picker.pop();
            AppRule.waitFor(() -> card.mTvMuteState.isShown());

            // Moves the clock on by 10 × 60 × 1000 = 600000 ms, exactly the mute length, after
            // which carol must no longer read as muted.
            System.setProperty("nim.clock", String.valueOf(start + 10 * 60 * 1000));
            assertFalse(NimServer.teams.get("20001").member("carol").isMute());
            // Closing and reopening the card makes it read the mute state again rather than keep
            // what it showed before.
            card.pop();
            AppRule.idle();
            members.performItemClick(null, 2, 2);
            AppRule.idle();
            assertFalse(activity.findFragment(TeamMemberInfoFragment.class).mTvMuteState.isShown());
        } finally {
            System.clearProperty("nim.clock");
        }
    }

    /**
     * True only when every listed view is GONE; an INVISIBLE view counts as shown. With no ids it
     * is true.
     */
    private static boolean hidden(TeamChatFragment chat, int... ids) {
        for (int id : ids) {
            if (chat.getView().findViewById(id).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * The idle lets the fragment transaction or load started by the click finish before the caller
     * looks up the next fragment.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppRule.idle();
    }

    /** Taps the choice with this text in the action sheet on top. */
    private static void pick(String text) {
        // Items are compared with equals against the String, so the sheet's items must be the
        // choice texts. Every matching item is clicked, with its position also passed as the id.
        // If nothing matches, nothing is tapped and the method only idles.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        AppRule.idle();
    }

    /**
     * Taps the pick row at this position once its rows have come, checks its mark shows it chosen,
     * answers the text it shows under the id and saves the pick.
     */
    private static String choose(CustomerSelectFragment select, int position, int id) {
        // The adapter is set only after the candidates have loaded. The row is fetched again after
        // the tap so the mark and text are read from the view bound after it.
        AppRule.waitFor(() -> select.rvList.getAdapter() != null);
        row(select.rvList, position).findViewById(R.id.rl_choose_customer).performClick();
        View chosen = row(select.rvList, position);
        assertEquals(R.mipmap.icon_customer_choose, Shadows.shadowOf(
                ((ImageView) chosen.findViewById(R.id.iv_choose)).getDrawable()).getCreatedFromResId());
        String shown = ((TextView) chosen.findViewById(id)).getText().toString();
        click(select.getView(), R.id.topbar_item_right_text1);
        return shown;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 480 × 1600 px makes the RecyclerView bind holders
        // without a window. Only positions whose rows fit in that height get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Gives the id fields in array order, in List.toString form, for example [1, 2] for ids 1 and
     * 2.
     */
    private static String ids(JsonArray rows) {
        List<String> ids = new ArrayList<>();
        rows.forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsString()));
        return ids.toString();
    }

    /**
     * The customer argument is an index into the customers array, which matches the list rows'
     * order in these tests; the result is 1 for enabled and 0 for off.
     */
    private static int enabled(int customer) {
        return team().getAsJsonArray("customers").get(customer).getAsJsonObject().get("enable").getAsInt();
    }

    private static JsonObject team() {
        return seed().getAsJsonObject("teamChat").getAsJsonObject("20001");
    }

    private static JsonObject functions() {
        return team().getAsJsonObject("functions");
    }

    private static JsonArray announcements() {
        return seed().getAsJsonObject("teamManage").getAsJsonObject("announcements").getAsJsonArray("20001");
    }

    /** The backend stand-in's state (its seed object, changed in place). */
    private static JsonObject seed() {
        // Reads BackendServer's private frontEnd field from AppRule.BACKEND, then the seed field
        // of that object's runtime class. Any reflective failure is rethrown unchecked so the test
        // fails.
        try {
            Field frontEnd = BackendServer.class.getDeclaredField("frontEnd");
            frontEnd.setAccessible(true);
            Object fe = frontEnd.get(AppRule.BACKEND);
            Field seed = fe.getClass().getDeclaredField("seed");
            seed.setAccessible(true);
            return (JsonObject) seed.get(fe);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void announcementLinkOpensInTheApp() {
        click(profile().getView(), R.id.tv_announcement);
        AnnouncementListFragment list = activity.findFragment(AnnouncementListFragment.class);
        AppRule.waitFor(() -> list.announcements.size() == 2);
        // Row 1 is the seeded announcement whose title ends in a link.
        row(list.getView().findViewById(R.id.list), 1).performClick();
        AppRule.idle();
        AnnouncementDetailFragment detail = activity.findFragment(AnnouncementDetailFragment.class);
        RecyclerView rows = detail.getView().findViewById(R.id.list);
        assertEquals("http://localhost/events", tapLink(row(rows, 0).findViewById(R.id.tv_announcement_title)));
        // and once an edit has shown it again
        click(detail.getView(), R.id.btn_edit);
        EditAnnouncementFragment edit = activity.findFragment(EditAnnouncementFragment.class);
        edit.etTitle.setText("活动改期");
        click(edit.getView(), R.id.topbar_item_right_text1);
        AppRule.waitFor(() -> "活动改期".equals(((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("http://localhost/events", tapLink(row(rows, 0).findViewById(R.id.tv_announcement_title)));
    }

    /** Taps the text's end (its link) and answers the url of the in-app web page it opened. */
    private String tapLink(TextView text) {
        // Aims 2 px left of the last line's right edge and 1 px above its baseline, both offset by
        // the padding, so the point falls inside the final glyph. For example, with left padding
        // 10 and line right 200, x is 208.
        Layout layout = text.getLayout();
        int line = layout.getLineCount() - 1;
        float x = text.getTotalPaddingLeft() + layout.getLineRight(line) - 2;
        float y = text.getTotalPaddingTop() + layout.getLineBaseline(line) - 1;
        // A DOWN followed by an UP at the same point is what the text's link handling reads as a
        // click.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActvity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        return next.getStringExtra("url");
    }
}
