package com.pelrevel.nim.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.login.ui.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1: the start — consent dialog for a logged-out user, the switch check for a logged-in one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void declineConsentLeaves() {
        MainActivity activity = app.start(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.findFragment(LoginFragment.class));
    }

    @Test
    public void acceptConsentShowsLogin() {
        MainActivity activity = app.start(null);
        app.acceptConsent();
        assertNotNull(activity.findFragment(LoginFragment.class));
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void loggedInRestartPassesSwitchCheckToMain() {
        app.startLoggedIn("13800000001", "123456");
        // a new start of the app: the saved session skips the consent and asks the start switch
        ShadowDialog.reset();
        MainActivity again = app.start(null);
        assertNull(ShadowDialog.getLatestDialog());
        AppRule.waitFor(() -> again.findFragment(MainFragment.class) != null);
        assertNull(again.findFragment(LoginFragment.class));
        assertEquals("alice", UserSessionManager.getInstance().getUserId2());
    }
}
