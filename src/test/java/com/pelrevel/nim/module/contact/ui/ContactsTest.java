/*
 * Robolectric tests of the contacts tab and the screens it leads to, driven by visible text the
 * way a user would. find walks the shown view tree for a TextView with exactly the given text,
 * shows asks whether one exists, and tap climbs from it to something clickable. Results are
 * checked against the IM friend service and NimServer teams, and followed() asks the backend
 * through TeamApiService. The first account (13800000001) drives most tests; the second
 * (13800000002) checks a refused add-friend.
 */
package com.pelrevel.nim.module.contact.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.module.find.ui.SubscriptionActivity;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.network.TeamApiService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The contacts tab (friends, customers, function rows), a friend's profile (blacklist, delete,
 * add), the followed subscriptions (unfollow, follow, enter) and the verify notices.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Rule
    public final AppRule app = new AppRule();

    private MainActivity activity;

    /**
     * Child 1 of the tab segment is the contacts tab, and the idle lets it load before the tests
     * look for rows.
     */
    private MainActivity openContacts(String phone, String password) {
        activity = app.startLoggedIn(phone, password);
        ViewGroup tabs = activity.findViewById(R.id.tab_segment);
        tabs.getChildAt(1).performClick();
        AppRule.idle();
        return activity;
    }

    /** Taps the shown view with this text (or the row holding it) as a finger would. */
    private void tap(String text) {
        // The climb stops at the first ancestor with a click listener, or at a view whose parent
        // is an AdapterView. In the second case the row is tapped through the list at its own
        // position, with id 0.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        AppRule.idle();
    }

    private static View find(View view, String text) {
        // Skips every subtree that is not shown, so text on hidden or covered layers is never
        // found. The search is depth-first, and the first exact match wins.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void contactsTabShowsFriendsCustomersAndTeams() {
        openContacts("13800000001", "123456");
        // On the friends list bob and the service account appear, but carol does not, because she
        // is listed only under customers.
        assertTrue(shows("Bob"));
        assertTrue(shows("客服"));
        assertFalse(shows("Carol"));
        tap("客服");
        // a customer's card offers the chat only
        assertTrue(shows("发消息"));
        assertFalse(shows("删除好友"));
        activity.findFragment(UserProfileFragment.class).pop();
        AppRule.idle();
        tap("客户");
        AppRule.waitFor(() -> shows("Carol"));
        // The customers list also shows service's account id, so service appears in both lists.
        assertTrue(shows("ID：service"));
        tap("好友");
        tap("群聊");
        assertTrue(shows("好友群"));
        assertFalse(shows("公开群"));
        activity.findFragment(GroupListFragment.class).pop();
        AppRule.idle();
        tap("客户");
        tap("Carol");
        assertNotNull(activity.findFragment(P2PChatFragment.class));
    }

    @Test
    public void profileBlacklistDeleteAndAddFriend() {
        openContacts("13800000001", "123456");
        tap("Bob");
        assertTrue(shows("ID：bob"));
        // The alias edit saves to the friend service, and the profile then shows the alias.
        tap("备注名");
        ((EditText) activity.findViewById(R.id.et_content)).setText("老鲍");
        tap("保存");
        assertEquals("老鲍", NIMClient.getService(FriendService.class).getFriendByAccount("bob").getAlias());
        assertTrue(shows("老鲍"));
        // The blacklist switch changes the friend service directly, with no idle needed for the
        // check.
        activity.findFragment(UserProfileFragment.class).mSwitchBlack.performClick();
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList("bob"));
        tap("删除好友");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.idle();
        assertFalse(NIMClient.getService(FriendService.class).isMyFriend("bob"));
        // Re-adding bob after the delete is allowed for this account and completes asynchronously,
        // hence the wait.
        tap("添加好友");
        AppRule.waitFor(() -> NIMClient.getService(FriendService.class).isMyFriend("bob"));
        assertTrue(shows("删除好友"));
        activity.findFragment(UserProfileFragment.class).pop();
        AppRule.idle();
        tap("黑名单");
        tap("移除");
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("bob"));
        assertTrue(shows("黑名单为空"));
    }

    @Test
    public void addFriendWithoutPermissionIsRefused() {
        // The second account can delete carol but not add her back: the toast says it lacks the
        // add-friend permission.
        openContacts("13800000002", "654321");
        tap("Carol");
        tap("删除好友");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.idle();
        tap("添加好友");
        AppRule.waitFor(() -> "您没有添加好友的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(NIMClient.getService(FriendService.class).isMyFriend("carol"));
    }

    @Test
    public void subscriptionsUnfollowFollowAndEnter() {
        openContacts("13800000001", "123456");
        tap("订阅号");
        AppRule.waitFor(() -> shows("读书会"));
        // Two subscriptions are followed at the start; unfollowing one brings the backend total to
        // 1.
        assertTrue(shows("2个订阅号"));
        tap("科技周刊");
        AppRule.waitFor(() -> shows("进入公众号"));
        activity.findViewById(R.id.iv_more).performClick();
        tapSheet("不再关注");
        AppRule.waitFor(() -> activity.findFragment(SubscriptionInfoFragment.class) == null);
        assertEquals(1, followed());

        tap("订阅号");
        AppRule.waitFor(() -> shows("1个订阅号"));
        assertFalse(shows("科技周刊"));

        // an article page offers another: follow, then enter; it shows its articles' count
        SubscriptionActivity.start(activity, "每日资讯", "s1");
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AppRule.waitFor(() -> page.findViewById(R.id.btn_operation).isShown());
        Button operation = page.findViewById(R.id.btn_operation);
        // The button reads follow until it is pressed, then turns into the enter button; pressing
        // again shows the article count.
        assertEquals("关注", operation.getText().toString());
        operation.performClick();
        AppRule.waitFor(() -> "进入公众号".equals(operation.getText().toString()));
        assertEquals(2, followed());
        operation.performClick();
        AppRule.idle();
        TextView articles = page.findViewById(R.id.tv_article_num);
        assertEquals("文章数：24", articles.getText().toString());
    }

    @Test
    public void verifyNoticesAnswerApplicationsToJoin() {
        // The application to join is made before login, so the verify list has it on first open.
        NimServer.applyJoinTeam("service", "20001");
        openContacts("13800000001", "123456");
        tap("验证提醒");
        AppRule.waitFor(() -> shows("客服 申请加入 好友群"));
        tap("拒绝");
        assertTrue(shows("已拒绝"));
        assertNull(NimServer.teams.get("20001").member("service"));

        // a second application, agreed to: service is a member
        NimServer.applyJoinTeam("service", "20001");
        activity.findFragment(VerifyFragment.class).pop();
        AppRule.idle();
        tap("验证提醒");
        tap("同意");
        assertTrue(shows("已同意") && shows("已拒绝"));
        assertNotNull(NimServer.teams.get("20001").member("service"));
    }

    /** Taps a row of the action sheet shown last. */
    private static void tapSheet(String item) {
        // Every item equal to the text is tapped with id 0; with no match the sheet is left open
        // and the method only idles.
        AdapterView<?> list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, 0);
            }
        }
        AppRule.idle();
    }

    /** How many subscriptions the backend says the user follows. */
    private static int followed() {
        // Asks for the first page of 10 and returns the response's total, so the count is not
        // limited by the page size.
        return TeamApiService.getInstance().getSubNumList(0, 10).blockingFirst().getTotal();
    }
}
