/*
 * Runs three wallet scenarios on MainActivity under Robolectric, each starting from
 * app.startLoggedIn and the mine tab: setting and then changing the pay password, a recharge
 * request with a proof picture, and a withdrawal with a wrong and then a right pay password,
 * followed by the coin ledger and its filter. Results are read in three places: the latest toast
 * through ShadowToast, texts found on screen, and the stored data returned by MineMoreTest.seed().
 * The id-based helpers look views up through view, so they reach only shown views, and every
 * helper uses the activity field that openWallet sets.
 */
package com.pelrevel.nim.module.mine.ui;

import static com.pelrevel.nim.module.mine.ui.MineTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the mine tab: the pay-password gate, recharge with a proof picture, withdrawal
 * with a wrong then a right pay password, the coin ledger and its type filter.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final AppRule app = new AppRule();

    private MainActivity activity;

    private void openWallet(String phone, String password) {
        activity = app.startLoggedIn(phone, password);
        click("我的");
        click("钱包");
    }

    private void click(String text) {
        MineTest.waitForText(activity, text);
        MineTest.click(activity, text);
    }

    private void click(int id) {
        view(activity.getWindow().getDecorView(), id).performClick();
        AppRule.idle();
    }

    /** The shown view with this id (the screens below the top one are hidden). */
    static View view(View root, int id) {
        // A hidden root prunes its whole subtree, because isShown is false there and for every
        // descendant. A shown root with the id is returned. The search is depth-first in child
        // order, so the first shown match wins: for example, a hidden lower screen holding
        // et_amount is skipped and the top screen's et_amount is returned.
        if (!root.isShown() || root.getId() == id) {
            return root.isShown() ? root : null;
        }
        // The instanceof test in the condition ends the loop at once for a leaf view, which then
        // yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException if no shown view has the id, and ClassCastException if the view
     * found is not an EditText.
     */
    private void type(int id, String text) {
        ((EditText) view(activity.getWindow().getDecorView(), id)).setText(text);
    }

    private void waitForToast(String text) {
        AppRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletNeedsAPayPasswordFirst() throws Exception {
        // The fields are typed right after the wallet opens, so this account's wallet has to open
        // on the pay-password setup fields.
        openWallet("13800000002", "654321");
        // Five digits are rejected with a toast that is read at once; six matching digits go
        // through.
        type(R.id.et_pwd, "12345");
        type(R.id.et_pwd_sure, "12345");
        click("确定");
        assertEquals("密码必须由6位数字组成", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pwd, "246810");
        type(R.id.et_pwd_sure, "246810");
        click("确定");
        MineTest.waitForText(activity, "我的钱包");
        AppRule.waitFor(() -> find(activity, "50.0") != null);
        // The account logged in with 13800000002 must be the one stored under "bob" in
        // payPasswords.
        assertEquals("246810", MineMoreTest.seed().getAsJsonObject("payPasswords").get("bob").getAsString());
        // changing it asks for the login password first
        click("修改支付密码");
        // A wrong login password keeps the user on this step; the login password 654321 used in
        // openWallet lets them through.
        type(R.id.et_login_pwd, "111111");
        click("下一步");
        waitForToast("登录密码错误");
        type(R.id.et_login_pwd, "654321");
        click("下一步");
        MineTest.waitForText(activity, "设置支付密码");
        type(R.id.et_pwd, "135790");
        type(R.id.et_pwd_sure, "135790");
        click("确定");
        MineTest.waitForText(activity, "我的钱包");
        assertEquals("135790", MineMoreTest.seed().getAsJsonObject("payPasswords").get("bob").getAsString());
    }

    @Test
    public void rechargeChecksTheAmountThenRecordsTheRequest() throws Exception {
        openWallet("13800000001", "123456");
        click("充值");
        // Tapping a channel is what checks the amount: empty gives the first toast, and 5 falls
        // below the 10 minimum.
        click("微信收款一");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(R.id.et_amount, "5");
        click("微信收款一");
        assertEquals("最低充值金额10", ShadowToast.getTextOfLatestToast());
        // a lone "." is no amount yet
        type(R.id.et_amount, ".");
        click("微信收款一");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // a preset's amount typed with a point keeps the point
        type(R.id.et_amount, "100.");
        assertEquals("100.", MineTest.text(view(activity.getWindow().getDecorView(), R.id.et_amount)));
        // a typed amount after a preset stays
        click("500");
        type(R.id.et_amount, "260");
        // The request records 260, the typed amount, not the 500 preset tapped before it.
        click("微信收款一");
        type(R.id.et_account, "wx-alice");
        pickProof(R.id.iv_add);
        // a second tap on the shown proof keeps it
        click(R.id.iv_add);
        assertNotNull(view(activity.getWindow().getDecorView(), R.id.iv_del));
        click("提交");
        waitForToast("提交申请成功");
        // The request must be the first entry of walletRecharges, and its picture path must
        // contain /files/recharge/img/.
        JsonObject request = MineMoreTest.seed().getAsJsonArray("walletRecharges").get(0).getAsJsonObject();
        assertEquals("260", request.get("rechargeAmount").getAsString());
        assertTrue(request.get("accInImg").getAsString().contains("/files/recharge/img/"));
        activity.onBackPressed();
        click("金币明细");
        MineTest.waitForText(activity, "+260.00 审核中");
        // without the recharge limits the passage's own range still applies
        activity.onBackPressed();
        // Removed from the seed while the app runs. 20 clears the 10 minimum seen earlier, so this
        // toast must come from the channel's 50 to 5000 range.
        MineMoreTest.seed().remove("walletLimits");
        click("充值");
        type(R.id.et_amount, "20");
        click("微信收款一");
        assertEquals("当前通道充值范围是50~5000元", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the proof picture and picks one in the app's picker. */
    private void pickProof(int picture) {
        click(picture);
        app.pickPictures(activity, 1);
    }

    @Test
    public void withdrawalNeedsTheRightPayPasswordAndLowersTheBalance() throws Exception {
        openWallet("13800000001", "123456");
        // 800.0 before, minus the 100 withdrawn, gives the 700.0 that is checked on screen and in
        // amountCanOut below.
        MineTest.waitForText(activity, "800.0");
        click("提现");
        type(R.id.et_amount, "100");
        type(R.id.et_name, "爱丽丝");
        type(R.id.et_account, "wx-alice");
        pickProof(R.id.iv_pic);
        click(R.id.btn_withdrawal);
        payPassword("000000");
        // The wrong password 000000 leaves four tries and keeps the withdraw button enabled.
        AppRule.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误，还可以输入4次") != null);
        assertTrue(view(activity.getWindow().getDecorView(), R.id.btn_withdrawal).isEnabled());
        // The latest dialog here is the error dialog, and its retry button is pressed before the
        // password is typed again.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试").performClick();
        AppRule.idle();
        payPassword("112233");
        waitForToast("提现申请成功");
        MineTest.waitForText(activity, "700.0");
        assertEquals(700.0, MineMoreTest.alice().get("amountCanOut").getAsDouble(), 0);
        assertTrue(MineMoreTest.seed().getAsJsonArray("walletWithdrawals").get(0).getAsJsonObject()
                .get("outImg").getAsString().contains("/files/"));
        click("金币明细");
        MineTest.waitForText(activity, "-100.00");
        click("筛选");
        // Robolectric draws no frames, so the drawer's slide is finished by hand
        ((DrawerLayout) view(activity.getWindow().getDecorView(), R.id.drawerLayout)).openDrawer(Gravity.END, false);
        AppRule.idle();
        ((RecyclerView) activity.findViewById(R.id.list_type)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the first type and confirming must drop the -100.00 withdrawal and keep the
        // +1000.00 entry.
        click(R.id.btn_sure);
        AppRule.waitFor(() -> find(activity, "-100.00") == null);
        assertNotNull(find(activity, "+1000.00"));
    }

    /**
     * No button is pressed after the text is set, so the dialog must close by itself once the
     * password is in; otherwise the assertion fails.
     */
    private static void payPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        AppRule.idle();
        assertFalse(dialog.isShowing());
    }
}
