/*
 * Drives the mine tab of MainActivity under Robolectric in two scenarios: notices and bulletins
 * with their detail screens, and a task handed in from the task centre that then shows in My
 * tasks. Each test sets activity through MineTest.openMine before using the click and shown
 * helpers, which both read it.
 */
package com.pelrevel.nim.module.mine.ui;

import static com.pelrevel.nim.module.mine.ui.MineTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the mine tab: notices and bulletins with their details, the task centre, a
 * task handed in and my tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndTaskTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set at the start of each test; both helpers below read it.
     */
    private MainActivity activity;

    private void click(String text) {
        MineTest.waitForText(activity, text);
        MineTest.click(activity, text);
    }

    /**
     * Returns "" when no shown view has the id as well as for blank text, so a waitFor condition
     * built on it stays false instead of throwing until that screen is up. A shown view with the
     * id that is not a TextView throws ClassCastException.
     */
    private String shown(int id) {
        View view = WalletTest.view(activity.getWindow().getDecorView(), id);
        return view == null ? "" : ((TextView) view).getText().toString().trim();
    }

    @Test
    public void noticesAndBulletinsListAndOpen() {
        activity = MineTest.openMine(app);
        MineTest.openRow(activity, "消息公告");
        MineTest.waitForText(activity, "系统通知12");
        assertNotNull(find(activity, "未读"));
        // The list shows notice 12 but must not show notice 2.
        assertNull(find(activity, "系统通知2"));
        click("系统通知12");
        AppRule.waitFor(() -> "第12条系统通知的内容".equals(shown(R.id.tv_content)));
        activity.onBackPressed();
        AppRule.idle();
        // The title's parent is taken as the row, so tv_amount must sit under that same parent for
        // findViewById to reach it.
        View row = (View) find(activity, "系统通知12").getParent();
        assertEquals("", MineTest.text(row.findViewById(R.id.tv_amount)));
        click("公告");
        click("新功能上线");
        AppRule.waitFor(() -> "新功能上线的正文".equals(shown(R.id.tv_content)));
    }

    @Test
    public void taskCentreHandsInATaskThatMyTasksList() {
        activity = MineTest.openMine(app);
        activity.findViewById(R.id.layout_task).performClick();
        MineTest.waitForText(activity, "完成任务并提交说明，审核通过后发放金币奖励。");
        click("任务3：发布一条动态");
        MineTest.waitForText(activity, "完成发布一条动态后提交说明，审核通过后发放15金币");
        click("提交");
        // Read without waiting, unlike the success toast below, so the empty-description check has
        // to raise its toast during the click itself.
        assertEquals("请填写完成说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_desc)).setText("已发布");
        click("提交");
        AppRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        click("我的任务");
        MineTest.waitForText(activity, "任务3：发布一条动态");
        assertNotNull(find(activity, "审核中"));
        // Expects 10 coins, not the 15 that task 3 offers.
        assertEquals("10金币", shown(R.id.tv_money_total));
    }
}
