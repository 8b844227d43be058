/*
 * Checks what the team profile's apply button does for three accounts. openTeam logs in, searches
 * a team ID through TeamService and passes the result to TeamSearchCallback with MainFragment,
 * which opens GroupProfileFragment. It then returns that fragment's apply button, and each test
 * follows the button's label and toasts, and then the team membership held on the IM side.
 */
package com.pelrevel.nim.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.team.TeamService;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.TeamChatFragment;
import com.pelrevel.nim.module.contact.ui.GroupProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A team found by its ID — joined at once with the force-join permission or through the
 * IM server (then chatted in), or applied for, whose answer for a team that wants approval is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Rule
    public final AppRule app = new AppRule();

    private Button openTeam(String phone, String password, String tid) {
        MainActivity activity = app.startLoggedIn(phone, password);
        MainFragment main = activity.findFragment(MainFragment.class);
        // Idling after the search lets the callback run and open the profile before the assertion.
        NIMClient.getService(TeamService.class).searchTeam(tid).setCallback(new TeamSearchCallback(main));
        AppRule.idle();
        assertNotNull(activity.findFragment(GroupProfileFragment.class));
        return activity.findFragment(GroupProfileFragment.class).getView().findViewById(R.id.btn_apply);
    }

    @Test
    public void forceJoinPutsUserInTeam() {
        Button apply = openTeam("13800000001", "123456", "20002");
        assertEquals("申请加入", apply.getText().toString());
        apply.performClick();
        // The label turning to the chat label shows the join took effect; the member query below
        // confirms it on the IM side.
        AppRule.waitFor(() -> "聊天".equals(apply.getText().toString()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(NIMClient.getService(TeamService.class).queryTeamMemberBlock("20002", "alice"));
    }

    @Test
    public void joinedPublicTeamCanBeChattedIn() {
        Button apply = openTeam("13800000002", "654321", "20002");
        apply.performClick();
        AppRule.waitFor(() -> "聊天".equals(apply.getText().toString()));
        // A second tap on the same button, now labelled for chat, opens the team chat.
        apply.performClick();
        AppRule.idle();
        View chat = ((MainActivity) apply.getContext()).findFragment(TeamChatFragment.class).getView();
        EditText input = chat.findViewById(com.netease.nim.uikit.R.id.editTextMessage);
        AppRule.waitFor(input::isShown);
        input.setText("大家好");
        chat.findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        // The sent message is read back from the IM server's team session for 20002, as seen by
        // account dave.
        assertEquals("大家好", NimServer.session("dave", "20002", SessionTypeEnum.Team).get(0).getContent());
    }

    @Test
    public void applyToApprovalTeamWaits() {
        Button apply = openTeam("13800000009", "000000", "20001");
        apply.performClick();
        AppRule.waitFor(() -> "申请成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The label stays unchanged and no membership exists, since the team wants approval first.
        assertEquals("申请加入", apply.getText().toString());
        assertNull(NIMClient.getService(TeamService.class).queryTeamMemberBlock("20001", "service"));
    }
}
