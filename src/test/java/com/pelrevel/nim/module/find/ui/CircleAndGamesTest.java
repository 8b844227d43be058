/*
 * Drives the find tab's friend circle and games screens under Robolectric. Each test logs in
 * through the AppRule and reaches an entry with openFindItem. It then taps views by their shown
 * text and checks both the screen and the data that TeamApiService reads back from the backend.
 * The private helpers share one pattern: click polls until a visible text view matches, climbs to
 * a clickable ancestor, clicks and idles. shown and dialogText read the screen only after frame
 * has advanced the main looper, so lists have laid out their rows. The tests rely on the accounts,
 * friendships and posts the rule's backend is seeded with.
 */
package com.pelrevel.nim.module.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.network.TeamApiService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From MainActivity: alice logs in, opens the find tab and goes to the friend circle (list, post
 * with a picture, detail) or the games (hall, bet, my bets, draw history).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleAndGamesTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Logs in as alice, switches to the find tab by its label and taps the named menu entry,
     * returning the activity so tests can reach its views and fragments.
     */
    private MainActivity openFindItem(String item) {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        click(activity, activity.getString(R.string.tab_find));
        click(activity, item);
        return activity;
    }

    @Test
    public void circleListsFriendsPostsAndPostsOneWithTwoPictures() throws Exception {
        MainActivity activity = openFindItem("友圈");
        // the user's and friends' posts; carol is no friend of alice's
        assertTrue(shown(activity, "周末去爬山了") && shown(activity, "今天天气很好"));
        assertFalse(shown(activity, "Carol 的广场动态"));

        // The first tap opens the editor and the second submits it empty, which must be refused
        // with a toast before anything is sent.
        click(activity, "发布");
        click(activity, "发布");
        assertEquals("请输入正文或添加照片", ShadowToast.getTextOfLatestToast());
        // 赌博 is on the backend's filter list: it is stored masked
        ((EditText) activity.findViewById(R.id.et_content)).setText("新的一天不赌博");
        activity.findViewById(R.id.btn_add_pic).performClick();
        // pickPictures is an AppRule helper that answers the picker started by the add button with
        // the given number of pictures.
        app.pickPictures(activity, 2);
        // a picked picture opens in the viewer; back returns to the editor
        frame();
        ((View) activity.findViewById(R.id.iv_pic).getParent()).performClick();
        // Tapping the picture's cell opens ChoosePicDetailFragment; the wait polls until that
        // fragment is attached, and back then closes it.
        AppRule.waitFor(() -> activity.findFragment(ChoosePicDetailFragment.class) != null);
        activity.onBackPressed();
        click(activity, "发布");
        // The list shows the masked text, so this wait passes only once the post has gone through
        // the backend and come back.
        AppRule.waitFor(() -> shown(activity, "新的一天不**"));

        // Page 0 of size 20 lists the newest post first, so index 0 is the one just published.
        FriendArticleNewEntity posted = TeamApiService.getInstance().getCircleList(0, 20).blockingFirst().getData().get(0);
        assertEquals("新的一天不**", posted.getInfo());
        assertEquals(2, posted.getImgs().size());
        // Every stored picture URL must answer HTTP 200, which shows the uploads reached the
        // server and are not only held in the local list.
        for (String url : posted.getImgs()) {
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void textPostIsStoredWithItsFilteredWordMasked() {
        MainActivity activity = openFindItem("友圈");
        // Opens the editor; no picture is added, so this checks that text alone is enough to
        // publish.
        click(activity, "发布");
        ((EditText) activity.findViewById(R.id.et_content)).setText("周末别去赌博");
        click(activity, "发布");
        AppRule.waitFor(() -> shown(activity, "周末别去**"));
        // Reads the same post back from the backend to show the masking is in the stored text, not
        // only in the list view.
        assertEquals("周末别去**", TeamApiService.getInstance().getCircleList(0, 20).blockingFirst().getData().get(0).getInfo());
    }

    @Test
    public void deletingOneOfNinePicturesBringsBackTheAddButton() {
        MainActivity activity = openFindItem("友圈");
        click(activity, "发布");
        activity.findViewById(R.id.btn_add_pic).performClick();
        app.pickPictures(activity, 9);
        RecyclerView grid = activity.findViewById(R.id.list_pic);
        frame();
        // Deleting the first picture leaves eight pictures plus the add cell, so the child count
        // stays at 9 and the add cell sits at index 8.
        grid.getChildAt(0).findViewById(R.id.ib_pic_del).performClick();
        frame();
        assertEquals(9, grid.getChildCount());
        // Picking one more from the add cell at index 8 brings the grid back to nine pictures, so
        // its last child now shows an image instead.
        grid.getChildAt(8).findViewById(R.id.btn_add_pic).performClick();
        app.pickPictures(activity, 1);
        frame();
        assertEquals(9, grid.getChildCount());
        assertTrue(grid.getChildAt(8).findViewById(R.id.iv_pic).isShown());
    }

    @Test
    public void detailDrawsASingleTallPictureInTheTallFrame() throws Exception {
        File tall = File.createTempFile("tall", ".png");
        // A 100 by 160 image is taller than it is wide, which the detail should place in the
        // vertical frame, not the horizontal one.
        ImageIO.write(new BufferedImage(100, 160, BufferedImage.TYPE_INT_RGB), "png", tall);
        MainActivity activity = openFindItem("友圈");
        // Posted through the API instead of the editor, so the list is left and reopened below to
        // load it.
        TeamApiService.getInstance().addMoment("竖图", 1, 0, tall.getPath()).blockingFirst();
        activity.onBackPressed();
        click(activity, "友圈");
        click(activity, "竖图");
        FriendCircleDetailFragment detail = activity.findFragment(FriendCircleDetailFragment.class);
        // Waiting for either frame means a wrong layout fails the assertion below instead of
        // timing out.
        AppRule.waitFor(() -> detail.iv_vertical_two.isShown() || detail.iv_horizontal_one.isShown());
        assertTrue(detail.iv_vertical_two.isShown());
    }

    @Test
    public void detailLikesCommentsAndDeletesOwnComment() {
        MainActivity activity = openFindItem("友圈");
        click(activity, "周末去爬山了");
        FriendCircleDetailFragment detail = activity.findFragment(FriendCircleDetailFragment.class);

        // iv_dialog opens the action popup; its like and comment entries are searched in the
        // popup's content view, which is outside the activity's window.
        detail.iv_dialog.performClick();
        click(detail.actionPopup.getContentView(), "赞");
        AppRule.waitFor(() -> detail.favortListTv.getText().toString().contains("Alice"));

        detail.iv_dialog.performClick();
        click(detail.actionPopup.getContentView(), "评论");
        // Sending with an empty field must raise a toast; idling lets it settle before the text is
        // typed.
        detail.sendIv.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        AppRule.idle();
        detail.circleEt.setText("好看");
        detail.sendIv.performClick();
        AppRule.waitFor(() -> shown(activity, "Alice：好看"));

        // bob's comment is not alice's to delete: no sheet
        ShadowDialog.reset();
        click(activity, "Bob：风景不错");
        assertNull(ShadowDialog.getLatestDialog());
        click(activity, "Alice：好看");
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Row 0 of the sheet removes the comment; afterwards the newest post on the backend is
        // expected to hold exactly one reply.
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        AppRule.waitFor(() -> !shown(activity, "Alice：好看"));
        assertEquals(1, TeamApiService.getInstance().getCircleList(0, 20).blockingFirst().getData().get(0).getReplyInfo().size());

        // alice's own post: delete it from its detail
        activity.onBackPressed();
        click(activity, "今天天气很好");
        click(activity, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The other post must stay visible, showing the list was reloaded and not just emptied.
        AppRule.waitFor(() -> !shown(activity, "今天天气很好") && shown(activity, "周末去爬山了"));
    }

    @Test
    public void betLowersCoinsAndShowsUnsettled() {
        // the stand-in's clock stands still, so the round stays open while the test runs
        System.setProperty("nim.clock", String.valueOf(System.currentTimeMillis()));
        MainActivity activity = openFindItem("娱乐游戏");
        assertTrue(shown(activity, "五分彩"));
        click(activity, "快乐三分");
        AppRule.waitFor(() -> shown(activity, "大/"));

        click(activity, "投注");
        // Betting with neither an option nor an amount shows this message in a dialog, which is
        // dismissed before the next tap.
        assertEquals("请选择需要投注的方式或者填写投注金额", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, "大/");
        ((EditText) activity.findViewById(R.id.et_money)).setText("30");
        click(activity, "投注");
        AppRule.waitFor(() -> dialogText().contains("已成功投注"));
        // 970 is 30 below the coins the account started with, read back from the backend with a
        // 0.001 tolerance for the double.
        assertEquals(970.0, TeamApiService.getInstance().queryUserCommonInfo().blockingFirst().getData().getAccount(), 0.001);

        ShadowDialog.getLatestDialog().dismiss();
        click(activity, "投注记录");
        // The unsettled marker in the bet history shows the round had not been drawn yet, which
        // the fixed clock above ensures.
        AppRule.waitFor(() -> shown(activity, "待开奖"));
        click(activity, "待开奖");
        assertTrue(dialogText().contains("金额：30.0金币"));
        System.clearProperty("nim.clock");
    }

    @Test
    public void drawHistoryPages() {
        MainActivity activity = openFindItem("娱乐游戏");
        click(activity, "快乐三分");
        AppRule.waitFor(() -> shown(activity, "大/"));
        // The top bar's right text opens a popup window; it is found through the application's
        // shadow because it is not in the activity's view tree.
        activity.findViewById(R.id.topbar_item_right_text1).performClick();
        click(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "开奖历史");
        GameHistoryLotteryFragment history = activity.findFragment(GameHistoryLotteryFragment.class);
        // The first page brings 20 records; scrolling to the last item should load a second page,
        // making 40.
        AppRule.waitFor(() -> history.records.size() == 20);
        history.mList.scrollToPosition(history.adapter.getItemCount() - 1);
        // frame runs inside the wait, so each poll advances the looper and the list can lay out
        // and ask for more.
        AppRule.waitFor(() -> {
            frame();
            return history.records.size() == 40;
        });
    }

    /**
     * Returns an empty string when there is no dialog or the latest one is closed, so waits on
     * contains() keep polling instead of throwing; otherwise reads tv_content, falling back to
     * tv_detail for dialogs without it.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.tv_content) != null
                ? ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString()
                : ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString());
    }

    /**
     * Advances a frame first, so rows that are still pending are searched too.
     */
    private static boolean shown(Activity activity, String text) {
        frame();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Lets the main looper's clock run on a frame, so views lay out (lists make their rows).
     */
    private static void frame() {
        // Pending work runs first, then 20 ms of looper time lets delayed layout callbacks fire.
        AppRule.idle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Searches from the window's decor view, so text anywhere in the activity's window can be
     * tapped.
     */
    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown view with that text (or its nearest clickable parent) and lets the app settle.
     */
    private static void click(View root, String text) {
        // Polls with frame until the text appears, so callers may tap views on screens that are
        // still loading.
        AppRule.waitFor(() -> {
            frame();
            return find(root, text) != null;
        });
        View view = find(root, text);
        // The match is often a label inside a clickable row, so the loop climbs to the nearest
        // clickable ancestor and stops at the root, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRule.idle();
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the argument exactly; an
     * invisible or gone view hides its whole subtree, and null means no match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition doubles as the ViewGroup check, so leaf views skip it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
