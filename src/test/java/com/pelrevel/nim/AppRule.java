package com.pelrevel.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.netease.nimlib.sdk.server.NimServer;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.stub.backend.BackendServer;
import com.pelrevel.nim.utils.ImagePicker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.lang.reflect.Field;

/**
 * "Start and log in" for Robolectric tests: the backend stand-in runs in-process (started once, the
 * app pointed at it through nim.server before app classes read it); before each test the backend,
 * the IM stand-in and the saved session go back to the start; after it the started activities
 * close. {@code @Rule public final AppRule app = new AppRule();} then {@code app.startLoggedIn(...)}.
 */
public class AppRule extends ExternalResource {

    public static final BackendServer BACKEND = startBackend();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private static BackendServer startBackend() {
        System.setProperty("nim.server.port", "0");
        try {
            BackendServer server = BackendServer.start();
            System.setProperty("nim.server", "http://localhost:" + server.getPort() + "/");
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() throws Throwable {
        BACKEND.reset();
        NimServer.reset();
        UserSessionManager.getInstance().logout();
        // ButterKnife's debounce flag is static and re-armed by a post that a closed screen of an
        // earlier test may never run
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Boots MainActivity as the launcher does (with the intent, if any) and lets it settle. */
    public MainActivity start(Intent intent) {
        return launch(MainActivity.class, intent);
    }

    /** Starts an activity (closed after the test) and lets it settle. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Hands an intent to the last started activity as a new one (a running singleTask activity). */
    public void newIntent(Intent intent) {
        controllers.get(controllers.size() - 1).newIntent(intent);
        idle();
    }

    /**
     * Runs the app's picture picker that the activity started last, answering the system picker
     * it opens with count new pictures (blue squares) as content URIs (several in ClipData), and hands the
     * picker's answer back to the activity.
     */
    public void pickPictures(Activity caller, int count) {
        ShadowActivity.IntentForResult toPicker = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        ImagePicker picker = launch(ImagePicker.class, toPicker.intent);
        Intent answer = new Intent();
        for (int i = 0; i < count; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF3F7FBF);
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + i);
            Shadows.shadowOf(picker.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            if (count == 1) {
                answer.setData(uri);
            } else if (i == 0) {
                answer.setClipData(ClipData.newRawUri(null, uri));
            } else {
                answer.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        Intent system = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        Shadows.shadowOf(picker).receiveResult(system, Activity.RESULT_OK, answer);
        Shadows.shadowOf(caller).receiveResult(toPicker.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps "ok" in the consent dialog a logged-out start shows. */
    public void acceptConsent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", dialog);
        dialog.findViewById(R.id.ok).performClick();
        idle();
    }

    /** Types phone and password into LoginFragment and taps the login button. */
    public void typeLogin(MainActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /** Starts logged out, accepts the consent, logs the seeded user in and waits for MainFragment. */
    public MainActivity startLoggedIn(String phone, String password) {
        MainActivity activity = start(null);
        acceptConsent();
        typeLogin(activity, phone, password);
        waitFor(() -> activity.findFragment(MainFragment.class) != null
                && activity.findFragment(MainFragment.class).isVisible());
        return activity;
    }

    /** Runs what the main looper has queued, a few times over for answers still on their way. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** Idles the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not met within 20 s");
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
