/*
 * Checks that a page url saved under FLOAT_URL_KEY comes back at start as a floating window tagged
 * "old". Clicking the window removes it and starts NewWebViewActvity in float mode on that url.
 * The page's "android" JavaScript bridge turns a SUB callback into an account list, and picking
 * from it starts SubscriptionActivity. The two plain HTTP requests first confirm that the backend
 * serves the article page and rejects an unknown id.
 */
package com.pelrevel.nim.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.nim.uikit.floatwindow.FloatWindow;
import com.pelrevel.nim.App;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.config.ApiConstants;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.ui.SubscriptionActivity;
import com.tencent.smtt.sdk.WebView;

import lib.common.core.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The floating web bubble reopens the kept page in the floating web screen, whose
 * "android" bridge opens the article's subscription; the stand-in serves the article pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void bubbleReopensFloatingPage() throws Exception {
        String url = ApiConstants.WEB_BASE_URL + "ConsultationDetails/index.html?id=b1";
        // Appending "0" turns id b1 into b10, which the backend does not know, so the second
        // request answers 404.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        assertEquals(404, ((HttpURLConnection) new URL(url + "0").openConnection()).getResponseCode());

        app.startLoggedIn("13800000001", "123456");
        // The saved url and the overlay permission are both set before app.start, so the start
        // finds them when it decides on the floating window.
        SpUtils.put(App.getContext(), "FLOAT_URL_KEY", url);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity again = app.start(null);
        AppRule.waitFor(() -> FloatWindow.get("old") != null);
        FloatWindow.get("old").performClick();
        // The click must remove the window, so a second lookup under the same tag returns null.
        assertNull(FloatWindow.get("old"));
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("floatMode", false));
        NewWebViewActvity page = Robolectric.buildActivity(NewWebViewActvity.class, intent).setup().get();
        // The browser view is the first child of the first child of layout_web.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.layout_web)).getChildAt(0)).getChildAt(0);
        assertEquals(url, web.getUrl());

        // the page's follow button with two accounts: the user picks the second
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("android");
        ((WebJsInterface) bridge).onCallback("SUB", "{\"subIds\":\"s1,s2\",\"subNames\":\"每日资讯,官方公告\"}");
        // The bridge is registered on the platform WebView wrapped by the page's WebView, which is
        // why getView() is cast before the shadow lookup. subIds and subNames are parallel comma
        // lists: s1 goes with the first name and s2 with the second.
        AppRule.idle();
        ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Position 1 is the second row, so the subscription screen must be started with id s2.
        accounts.performItemClick(null, 1, 1);
        Intent sub = shadowOf(page).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("s2", sub.getStringExtra("id"));
    }
}
