/*
 * Boots one activity inside Robolectric and reports what it shows. Unless launch.activity names a
 * class, it picks the activity by resolving a MAIN/LAUNCHER intent against the app's own package,
 * and launch.qualifiers sets the screen size and density. Once the main looper is idled, the
 * window's view tree is printed line by line and drawn to a PNG. The activity built here is closed
 * by its controller in try-with-resources, not by the rule.
 */
package com.pelrevel.nim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts" the app with Robolectric as the host: starts the backend stand-in (AppRule, which points
 * the app at it), boots the manifest's launcher activity (or -Dlaunch.activity=FQCN), prints the
 * visible view tree with its texts and writes a PNG of the window, then the same for the top dialog
 * (the consent dialog at a first start). Not a test (its name matches no surefire include); run it
 * with
 *   mvn -q test -Dtest=ScreenLauncher [-Dlaunch.activity=...] [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi]
 * NATIVE graphics needs Robolectric's native runtime for this OS/arch (nativeruntime-dist-compat).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {

    /**
     * Loading AppRule starts its backend and sets the nim.server property; the rule then resets
     * backend and session before the test body runs.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void launch() throws Exception {
        // Set before the activity is built so its resources and window size follow them; the
        // default is 411 by 891 dp at xxhdpi.
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w411dp-h891dp-xxhdpi"));
        // Same action and category a launcher sends; the package restriction limits resolution to
        // this app's activities.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = System.getProperty("launch.activity");
        if (name == null || name.isEmpty()) {
            // A missing launcher entry is reported as an error rather than left as a null name.
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            name = ri.activityInfo.name;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setClassName pins the intent to the chosen class, so an overridden activity still gets
        // the launcher's action and category.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent.setClassName(
                RuntimeEnvironment.getApplication(), name)).setup()) {
            // Runs work the activity posted during setup, so views and dialogs have settled before
            // anything is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Activity a = c.get();
            View root = a.getWindow().getDecorView();
            System.out.println("== " + name + "  title=\"" + a.getTitle() + "\"  " + root.getWidth() + "x" + root.getHeight());
            dump(root, "");
            // launch.out overrides only the window's PNG path; the dialog PNG always goes beside
            // the default one.
            save(root, System.getProperty("launch.out", "target/screenshots/" + cls.getSimpleName() + ".png"));
            // The latest dialog may already be dismissed, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                System.out.println("== dialog  " + top.getWidth() + "x" + top.getHeight());
                dump(top, "");
                save(top, "target/screenshots/" + cls.getSimpleName() + "-dialog.png");
            }
        }
    }

    /**
     * Parent directories are made first; the view is drawn at its laid-out size, and a zero width
     * or height makes createBitmap throw.
     */
    private static void save(View root, String path) throws Exception {
        File out = new File(path);
        out.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * One line per visible view, indented two spaces per level, with class, id name, text or hint,
     * and on-screen bounds; a view that is not VISIBLE skips its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as one set in code, throws here and is printed in
            // hex instead.
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // Text wins over hint; an empty TextView with no hint prints neither.
            if (tv.getText().length() > 0) sb.append(" text=\"").append(tv.getText()).append('"');
            else if (tv.getHint() != null) sb.append(" hint=\"").append(tv.getHint()).append('"');
        }
        Rect r = new Rect();
        // Bounds appear only when part of the view is on screen, in the form
        // [left,top][right,bottom].
        if (v.getGlobalVisibleRect(r)) sb.append(' ').append(r.toShortString());
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
