/*
 * Covers the login screen's flows under Robolectric. toLogin starts MainActivity without an
 * intent, accepts the consent prompt and stores the activity in a field. The type, tap, waitToast
 * and waitMain helpers all act on that field, so a test must set it first, through toLogin or
 * startLoggedIn. Each flow types into fields by id, taps buttons, and checks toasts, the fragments
 * shown, and the session and account state kept by UserSessionManager, AccountHelper and SpUtils.
 */
package com.pelrevel.nim.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.dialog.NewUpdateDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.ui.EditNameFragment;
import com.pelrevel.nim.util.AccountHelper;

import lib.common.core.util.SpUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login, SMS login, register and password reset through LoginFragment's views, and the
 * update offer on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set by toLogin or by the test itself; the helpers below act on it.
     */
    private MainActivity activity;

    private MainActivity toLogin() {
        activity = app.start(null);
        app.acceptConsent();
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that handlers and posted work finish before the next step.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        AppRule.idle();
    }

    /**
     * Polls because the toast appears only after the server replies.
     */
    private void waitToast(String text) {
        AppRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The main screen is reached once MainFragment is attached.
     */
    private void waitMain() {
        AppRule.waitFor(() -> activity.findFragment(MainFragment.class) != null);
    }

    @Test
    public void passwordLoginReachesMainAndFillsCaches() {
        // The rule logs in through the login screen, so the checks below see the state a real
        // login leaves behind.
        activity = app.startLoggedIn("13800000001", "123456");
        assertEquals("alice", UserSessionManager.getInstance().getUserId());
        assertEquals("alice", AccountHelper.getAccount());
        assertNull(activity.findFragment(LoginFragment.class));
        // start-up caches; the message limit needs the session token
        AppRule.waitFor(() -> "{}".equals(SpUtils.get(activity, "USER_MESSAGE_LIMIT", ""))
                && ((String) SpUtils.get(activity, "special_word_filter", "")).contains("赌博")
                && "{\"returnCode\":\"0000\"}".equals(SpUtils.get(activity, "white_or_black", "")));
        // logout clears what login saved
        UserSessionManager.getInstance().logout();
        // After logout, the account and the stored filter list read back as empty strings and the
        // session reports logged out.
        assertEquals("", AccountHelper.getAccount());
        assertEquals("", SpUtils.get(activity, "special_word_filter", ""));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void emptyPhoneAndWrongPasswordAreRefused() {
        toLogin();
        // An empty phone is refused on the device, so the toast can be read at once; the wrong
        // password needs the server, hence the wait below.
        app.typeLogin(activity, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppRule.idle();
        app.typeLogin(activity, "13800000001", "654321");
        waitToast("密码错误");
        assertNull(activity.findFragment(MainFragment.class));
        assertNotNull(activity.findFragment(LoginFragment.class));
        // The refused login leaves no session token, read back as an empty string.
        assertEquals("", UserSessionManager.getInstance().getToken());
    }

    @Test
    public void loginScreenOffersNewerVersion() {
        toLogin();
        // The update offer arrives while the login screen shows; cancelling it must close it and
        // leave the login screen in place.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(activity.findFragment(LoginFragment.class));
    }

    @Test
    public void smsLogin() {
        toLogin();
        // tv_mode switches to code login before the phone is typed.
        tap(R.id.tv_mode);
        type(R.id.et_phone, "13800000002");
        tap(R.id.tv_send_code);
        waitToast("验证码已发送");
        type(R.id.et_code, "123456");
        tap(R.id.btn_login);
        waitMain();
        assertEquals("bob", AccountHelper.getAccount());
    }

    @Test
    public void registerThenNickname() {
        toLogin();
        // tv_register switches the same screen to registration, so the login button submits the
        // form.
        tap(R.id.tv_register);
        type(R.id.et_phone, "13800000123");
        tap(R.id.tv_send_code);
        waitToast("验证码已发送");
        type(R.id.et_code, "123456");
        type(R.id.et_pwd, "secret");
        type(R.id.et_invite, "111111");
        // The first invite code is refused by the server; the form is resubmitted with another
        // code, which leads on to the nickname screen.
        tap(R.id.btn_login);
        waitToast("邀请码无效");
        type(R.id.et_invite, "888888");
        tap(R.id.btn_login);
        AppRule.waitFor(() -> activity.findFragment(EditNameFragment.class) != null);
        assertEquals("13800000123", AccountHelper.getAccount());
        type(R.id.edt_name, "Newbie");
        // The top bar's right text saves the nickname and goes on to the main screen.
        tap(R.id.topbar_item_right_text1);
        waitMain();
        assertEquals("13800000123", UserSessionManager.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void resetPasswordThenLogin() {
        toLogin();
        // tv_forget switches to password reset, which adds the confirm field.
        tap(R.id.tv_forget);
        type(R.id.et_phone, "13800000002");
        tap(R.id.tv_send_code);
        waitToast("验证码已发送");
        type(R.id.et_code, "123456");
        type(R.id.et_pwd, "newpass");
        type(R.id.et_pwd_confirm, "newpass");
        tap(R.id.btn_login);
        waitToast("密码已重置，请登录");
        // Logging in with the new password proves the reset was stored on the server.
        app.typeLogin(activity, "13800000002", "newpass");
        waitMain();
        assertEquals("bob", UserSessionManager.getInstance().getUserId());
    }
}
