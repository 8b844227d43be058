package com.pelrevel.nim.module.mine.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 36-39 from the mine tab: the pay-password gate, recharge, withdrawal and the coin ledger.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final AppRule app = new AppRule();

    private MainActivity activity;

    /** Logs in, opens the mine tab and taps a menu row. */
    private void openMine(String phone, String password, String row) {
        activity = app.startLoggedIn(phone, password);
        ViewGroup tabs = activity.findViewById(R.id.tab_segment);
        tabs.getChildAt(3).performClick();
        AppRule.idle();
        tap(row);
    }

    /** Clicks the shown view with this text, or the list row holding it. */
    public static void tap(MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRule.idle();
    }

    private void tap(String text) {
        tap(activity, text);
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with this id (screens below the top one are hidden). */
    public static View view(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void type(int id, String text) {
        ((EditText) view(activity.getWindow().getDecorView(), id)).setText(text);
    }

    private String shown(int id) {
        View view = view(activity.getWindow().getDecorView(), id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void walletNeedsAPayPasswordFirst() {
        openMine("13800000002", "654321", "钱包");
        type(R.id.et_pwd, "12345");
        type(R.id.et_pwd_sure, "12345");
        tap("确定");
        assertEquals("密码必须由6位数字组成", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pwd, "246810");
        type(R.id.et_pwd_sure, "246810");
        tap("确定");
        AppRule.waitFor(() -> find(activity.getWindow().getDecorView(), "我的钱包") != null);
        assertEquals(1, UserSessionManager.getInstance().getPayPwdState());
        AppRule.waitFor(() -> "50.0".equals(shown(R.id.tv_balance)));
    }

    @Test
    public void rechargeChecksTheAmountThenRecordsTheRequest() {
        openMine("13800000001", "123456", "钱包");
        tap("充值");
        AppRule.waitFor(() -> find(activity.getWindow().getDecorView(), "微信收款一") != null);
        tap("微信收款一");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(R.id.et_amount, "5");
        tap("微信收款一");
        assertEquals("最低充值金额10", ShadowToast.getTextOfLatestToast());
        tap("500");
        assertEquals("500", shown(R.id.et_amount));
        tap("微信收款一");
        type(R.id.et_account, "wx-alice");
        pickProof();
        view(activity.getWindow().getDecorView(), R.id.iv_add).performClick();
        AppRule.idle();
        assertTrue(view(activity.getWindow().getDecorView(), R.id.iv_del) != null);
        tap("提交");
        AppRule.waitFor(() -> "提交申请成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.onBackPressed();
        AppRule.idle();
        tap("金币明细");
        AppRule.waitFor(() -> find(activity.getWindow().getDecorView(), "+500.00 审核中") != null);
    }

    @Test
    public void withdrawalNeedsTheRightPayPasswordAndLowersTheBalance() {
        openMine("13800000001", "123456", "钱包");
        AppRule.waitFor(() -> "800.0".equals(shown(R.id.tv_balance)));
        tap("提现");
        type(R.id.et_amount, "100");
        type(R.id.et_name, "爱丽丝");
        type(R.id.et_account, "wx-alice");
        tap("提现");
        payPassword("000000");
        AppRule.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误，还可以输入4次") != null);
        assertTrue(view(activity.getWindow().getDecorView(), R.id.btn_withdrawal).isEnabled());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试").performClick();
        AppRule.idle();
        payPassword("112233");
        AppRule.waitFor(() -> "提现申请成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRule.waitFor(() -> "700.0".equals(shown(R.id.tv_balance)));
        tap("金币明细");
        AppRule.waitFor(() -> find(activity.getWindow().getDecorView(), "-100.00") != null);
        tap("筛选");
        // Robolectric draws no frames, so the drawer's slide is finished by hand
        ((DrawerLayout) view(activity.getWindow().getDecorView(), R.id.drawerLayout)).openDrawer(Gravity.END, false);
        AppRule.idle();
        tap("充值");
        tap("确定");
        AppRule.waitFor(() -> find(activity.getWindow().getDecorView(), "-100.00") == null);
        assertNotNull(find(activity.getWindow().getDecorView(), "+1000.00"));
    }

    /** Taps the proof picture and answers the picker with a picture file. */
    private void pickProof() {
        view(activity.getWindow().getDecorView(), R.id.iv_add).performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        File proof;
        try {
            proof = File.createTempFile("proof", ".png");
            Files.write(proof.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Intent result = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(proof.getPath())));
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        AppRule.idle();
    }

    private static void payPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        AppRule.idle();
        assertFalse(dialog.isShowing());
    }
}
