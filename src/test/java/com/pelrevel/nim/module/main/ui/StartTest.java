/*
 * Drives the app's start through AppRule under Robolectric. With no session, the first dialog is
 * the consent dialog: its no button finishes the activity, and accepting it leads to the login
 * fragment. After startLoggedIn, a new start skips consent and waits for MainFragment. Before
 * starting again, the logged-in tests edit the backend seed from MineMoreTest.seed() and the
 * installed versionCode. The switch answer then picks the main screen or a web page, and the
 * version decides whether NewUpdateDialog is offered. ShadowDialog.reset() before a restart keeps
 * getLatestDialog from returning a dialog of the earlier start.
 */
package com.pelrevel.nim.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.google.gson.JsonObject;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.api.update.UpdateService;
import com.pelrevel.nim.config.ApiConstants;
import com.pelrevel.nim.dialog.NewUpdateDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.login.ui.LoginFragment;
import com.pelrevel.nim.module.mine.ui.MineMoreTest;
import com.pelrevel.nim.nim.ui.WebActivity;
import com.pelrevel.nim.nim.ui.UserTalkActivity;
import com.pelrevel.nim.util.AccountHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.webkit.WebView;

/**
 * The start: consent dialog for a logged-out user; for a logged-in one the switch
 * check, the main screen with its IM sign-in and its offer of a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each test gets its own AppRule, and starts, waits and idles through it.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void declineConsentLeaves() {
        // No session exists yet, so the latest dialog after start is the consent dialog; its no
        // button must finish the activity before any LoginFragment is added.
        MainActivity activity = app.start(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.findFragment(LoginFragment.class));
    }

    @Test
    public void acceptConsentShowsLogin() {
        MainActivity activity = app.start(null);
        // The agreement link is checked before consent is given. The activity it starts is read
        // from the main activity's shadow as the next started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_talk).performClick();
        assertEquals(UserTalkActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        app.acceptConsent();
        assertNotNull(activity.findFragment(LoginFragment.class));
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }

    /** A new start of the app: the saved session skips the consent and asks the start switch. */
    private MainActivity restart() {
        // Clearing the shadow's dialog record first means callers that poll getLatestDialog only
        // see dialogs raised by this new start.
        ShadowDialog.reset();
        MainActivity again = app.start(null);
        // start returns before the switch answer has been handled, so waiting for MainFragment
        // marks the point where the check has chosen the main screen.
        AppRule.waitFor(() -> again.findFragment(MainFragment.class) != null);
        return again;
    }

    @Test
    public void loggedInRestartPassesSwitchCheckToMainAndOffersUpdate() throws Exception {
        app.startLoggedIn("13800000001", "123456");
        // the restarted app's IM account is signed out until the main screen signs it in
        NIMClient.getService(AuthService.class).logout();
        // With the IM session logged out and AccountHelper cleared, the asserts below show that
        // the restart itself rebuilt the user id, the IM account and the stored account.
        AccountHelper.clear();
        MainActivity again = restart();
        assertNull(again.findFragment(LoginFragment.class));
        assertEquals("alice", UserSessionManager.getInstance().getUserId());
        assertEquals("alice", NimServer.account());
        assertEquals("alice", AccountHelper.getAccount());
        // the backend's version 2 is newer than the installed 1: update downloads it through UpdateService
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewUpdateDialog);
        // Write permission to external storage is granted before the update button is tapped, so
        // the click goes on to start the download service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        AppRule.idle();
        // The click only records the service start. The intent is read back and handleIntent is
        // run by hand, because Robolectric does not run started services itself.
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("files/nim-2.0.apk", download.getStringExtra("url"));
        Robolectric.buildIntentService(UpdateService.class, download).create().handleIntent();
        AppRule.waitFor(() -> "新版本下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The download is written to the external storage root under the same file name as the
        // url, holding exactly the bytes the backend serves.
        File apk = new File(Environment.getExternalStorageDirectory(), "nim-2.0.apk");
        assertEquals("NIM 2.0 package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void switchOpensTheWebPage() throws Exception {
        app.startLoggedIn("13800000001", "123456");
        // seed() returns the backend's live JSON. Setting hrdbtest to web and image to a page url
        // changes the next switch answer without restarting anything.
        JsonObject change = MineMoreTest.seed().getAsJsonObject("changeType");
        change.addProperty("hrdbtest", "web");
        String url = ApiConstants.WEB_BASE_URL + "ConsultationDetails/index.html?id=b1";
        change.addProperty("image", url);
        // With a web answer the start activity finishes and starts WebActivity. That activity is
        // built here from the captured intent.
        MainActivity again = app.start(null);
        AppRule.waitFor(again::isFinishing);
        Intent intent = Shadows.shadowOf(again).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        AppRule.idle();
        // The WebView sits two levels below the container: the container's first child, then that
        // child's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertEquals(url, web.getUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // an empty address: the page takes Back and a turn of the screen
        ActivityController<WebActivity> empty = Robolectric.buildActivity(WebActivity.class, intent.putExtra("url", "")).setup();
        // A copy of the current configuration with only the orientation changed is passed to
        // configurationChange, so the activity handles a rotation instead of being recreated by
        // hand.
        Configuration landscape = new Configuration(empty.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        empty.configurationChange(landscape);
        // In landscape the parent view's height is expected to be set to 0.
        assertEquals(0, empty.get().findViewById(R.id.parent_view).getLayoutParams().height);
        // No assertion follows; the Back key on a page with an empty address must simply be
        // handled without throwing.
        empty.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void laterClosesTheOfferAndTheInstalledVersionIsNotOffered() throws Exception {
        app.startLoggedIn("13800000001", "123456");
        restart();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewUpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The cancel button must dismiss the offer dialog itself, not just hide its content.
        offer.findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(offer.isShowing());
        // version 2 installed: the backend's newest is not newer
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        // a switch answer without its type field falls back to the main screen
        MineMoreTest.seed().getAsJsonObject("changeType").remove("hrdbtest");
        // After versionCode 2 is set and the type field is removed, the restart still reaches
        // MainFragment through the fallback.
        restart();
        // No dialog arrives to wait for, so the looper is idled twenty times to let any late
        // update offer appear before checking that none did.
        for (int i = 0; i < 20; i++) {
            AppRule.idle();
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewUpdateDialog);
    }
}
