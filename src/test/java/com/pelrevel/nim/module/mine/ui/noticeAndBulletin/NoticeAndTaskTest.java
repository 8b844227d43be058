package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import static com.pelrevel.nim.module.mine.ui.wallet.WalletTest.find;
import static com.pelrevel.nim.module.mine.ui.wallet.WalletTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.mine.ui.wallet.WalletTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 40 and 41 from the mine tab: notices and bulletins with their details, the task centre, a
 * task handed in and my tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndTaskTest {

    @Rule
    public final AppRule app = new AppRule();

    private MainActivity activity;

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void tap(String text) {
        AppRule.waitFor(() -> find(root(), text) != null);
        WalletTest.tap(activity, text);
    }

    private String content() {
        View content = view(root(), R.id.tv_content);
        return content == null ? "" : ((TextView) content).getText().toString().trim();
    }

    private void openMine() {
        activity = app.startLoggedIn("13800000001", "123456");
        ((ViewGroup) activity.findViewById(R.id.tab_segment)).getChildAt(3).performClick();
        AppRule.idle();
        RecyclerView menu = (RecyclerView) view(root(), R.id.list);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        AppRule.idle();
    }

    @Test
    public void noticesAndBulletinsListAndOpen() {
        openMine();
        tap("消息公告");
        AppRule.waitFor(() -> find(root(), "系统通知12") != null);
        assertNotNull(find(root(), "未读"));
        assertNull(find(root(), "系统通知2"));
        tap("系统通知12");
        AppRule.waitFor(() -> "第12条系统通知的内容".equals(content()));
        activity.onBackPressed();
        AppRule.idle();
        View row = (View) find(root(), "系统通知12").getParent().getParent();
        assertEquals("", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        tap("公告");
        tap("新功能上线");
        AppRule.waitFor(() -> "新功能上线的正文".equals(content()));
    }

    @Test
    public void taskCentreHandsInATaskThatMyTasksList() {
        openMine();
        view(root(), R.id.layout_task).performClick();
        AppRule.idle();
        AppRule.waitFor(() -> find(root(), "完成任务并提交说明，审核通过后发放金币奖励。") != null);
        tap("任务3：发布一条动态");
        AppRule.waitFor(() -> find(root(), "完成发布一条动态后提交说明，审核通过后发放15金币") != null);
        tap("提交");
        assertEquals("请填写完成说明", ShadowToast.getTextOfLatestToast());
        ((EditText) view(root(), R.id.et_desc)).setText("已发布");
        tap("提交");
        AppRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        tap("我的任务");
        AppRule.waitFor(() -> find(root(), "任务3：发布一条动态") != null);
        assertNotNull(find(root(), "审核中"));
        assertEquals("10金币", ((TextView) view(root(), R.id.tv_money_total)).getText().toString());
    }
}
