/*
 * Tests the find tab and the article screens end to end under Robolectric. openFind taps the third
 * bottom tab and returns the visible FindFragment, whose menu and dynamics lists are then driven
 * by tapping rows. A second user's post is made over plain HTTP by bobPosts and post, against the
 * server base URL in the nim.server system property. This lets the unread badge be checked to come
 * back after it was cleared. The article test walks from the menu through typed list pages,
 * paging, the detail web page and its JavaScript bridge, and ends on an empty type.
 */
package com.pelrevel.nim.module.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.config.ApiConstants;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.ArticlePagerAdapter;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.main.ui.WebJsInterface;
import com.pelrevel.nim.module.main.ui.WebViewActvity;
import com.pelrevel.nim.module.mine.ui.ComplaintsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The find tab (menu per system info, unread badge, dynamics opening their page) and the articles
 * (type tabs, paged list, empty type, detail page, following from the page).
 */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void findTabShowsMenuBadgeAndOpensDynamic() throws Exception {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        FindFragment find = openFind(activity);
        RecyclerView menu = find.getView().findViewById(R.id.list);
        RecyclerView dynamics = find.getView().findViewById(R.id.list_new);
        // the seed shows games; of the friend-circle posts, none read yet, only bob's is a friend's
        AppRule.waitFor(() -> menu.getChildCount() == 3 && dynamics.getChildCount() == 2 && badge(menu).isShown());
        assertEquals("友圈 瞧瞧 娱乐游戏", text(menu, 0, R.id.tv_name) + " " + text(menu, 1, R.id.tv_name) + " " + text(menu, 2, R.id.tv_name));
        assertEquals("1", badge(menu).getText().toString());

        // alice reads her circle; a second later bob posts from his phone
        menu.getChildAt(0).performClick();
        AppRule.idle();
        activity.findFragment(FriendCircleFragment.class).pop();
        // Popping the circle marks its posts read, so the badge must hide before the new post; the
        // later count of 1 then covers only that post.
        AppRule.waitFor(() -> find.isVisible() && !badge(menu).isShown());
        Thread.sleep(1000);
        bobPosts("周末去爬山");
        // back to the find tab from another
        ((ViewGroup) activity.findViewById(R.id.tab_segment)).getChildAt(0).performClick();
        openFind(activity);
        AppRule.waitFor(() -> badge(menu).isShown());
        assertEquals("1", badge(menu).getText().toString());

        // The second dynamic row starts WebViewActvity; the intent is taken from the shadow and
        // the activity is built from it to read the URL it loaded.
        dynamics.getChildAt(1).performClick();
        Intent page = shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActvity.class.getName(), page.getComponent().getClassName());
        WebViewActvity web = Robolectric.buildActivity(WebViewActvity.class, page).setup().get();
        assertEquals("https://www.example.com/news/features",
                ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getUrl());
    }

    @Test
    public void articlesPageTabsAndOpenDetail() {
        MainActivity activity = app.startLoggedIn("13800000001", "123456");
        FindFragment find = openFind(activity);
        RecyclerView menu = find.getView().findViewById(R.id.list);
        AppRule.waitFor(() -> menu.getChildCount() >= 2);
        menu.getChildAt(1).performClick();
        AppRule.waitFor(() -> activity.findFragment(ArticleFragment.class) != null
                && activity.findFragment(ArticleFragment.class).getView().findViewById(R.id.tab_layout).isShown());
        ArticleFragment articles = activity.findFragment(ArticleFragment.class);
        // The tab layout's first child holds one view per article type, three in the seed.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) articles.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());

        // type 1 has 23 articles: a page of 20, then the last 3 on load more
        ArticleListFragment first = (ArticleListFragment) articles.getChildFragmentManager().getFragments().get(0);
        AppRule.waitFor(() -> first.articles.size() == 20);
        RecyclerView list = first.getView().findViewById(R.id.list);
        // Scrolling to the last row should load the next page, whose last 3 articles bring the
        // count to 23.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRule.waitFor(() -> first.articles.size() == 23);
        assertEquals("资讯 第23篇", first.articles.get(22).getTitle());

        list.scrollToPosition(0);
        AppRule.idle();
        // The first row is article a1, as the detail URL checked below shows.
        list.getChildAt(0).performClick();
        AppRule.waitFor(() -> activity.findFragment(ArticleDetailFragment.class) != null);
        ArticleDetailFragment detail = activity.findFragment(ArticleDetailFragment.class);
        AppRule.idle();
        // The web view sits two levels inside layout_web.
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView)
                ((ViewGroup) ((ViewGroup) detail.getView().findViewById(R.id.layout_web)).getChildAt(0)).getChildAt(0);
        // The detail URL carries the article id, the session token and the user id as query
        // parameters.
        assertEquals(ApiConstants.WEB_BASE_URL + "ConsultationDetails/index.html?id=a1&token="
                + UserSessionManager.getInstance().getToken() + "&userId=alice", page.getUrl());

        // the page's follow button calls the "android" bridge with the article
        Object bridge = shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("android");
        ((WebJsInterface) bridge).onCallback("SUB", "{\"subIds\":\"s1\",\"subNames\":\"每日资讯\"}");
        // The toast names the subscription from the bridge call's subNames field.
        AppRule.waitFor(() -> "已关注每日资讯".equals(ShadowToast.getTextOfLatestToast()));

        // complain about the page and share it, each time back to it
        detail.getView().findViewById(R.id.layout_complains).performClick();
        AppRule.waitFor(() -> activity.findFragment(ComplaintsFragment.class) != null);
        // Popping the complaints screen returns to the detail, so its share button can be tapped
        // next.
        activity.findFragment(ComplaintsFragment.class).pop();
        AppRule.idle();
        detail.getView().findViewById(R.id.layout_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("ForwardMenuDialog", share.getClass().getSimpleName());
        share.dismiss();
        AppRule.idle();

        // back on the list, type 3 has none: its page shows the empty state
        detail.getView().findViewById(R.id.layout_back).performClick();
        AppRule.idle();
        tabs.getChildAt(2).performClick();
        // The empty type's fragment is taken from the pager adapter at position 2, matching the
        // third tab.
        Fragment empty = ((ArticlePagerAdapter) articles.mViewPager.getAdapter()).getItem(2);
        AppRule.waitFor(() -> empty.getView() != null && empty.getView().findViewById(R.id.layout_empty).isShown());
    }

    /**
     * Taps the third child of the bottom tab bar, then searches MainFragment's child fragments for
     * the FindFragment and asserts its view is shown; it throws an AssertionError if there is
     * none.
     */
    private static FindFragment openFind(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.tab_segment)).getChildAt(2).performClick();
        AppRule.idle();
        for (Fragment f : activity.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                assertTrue(f.getView().isShown());
                return (FindFragment) f;
            }
        }
        throw new AssertionError("no find tab");
    }

    /** Bob signs in and posts to his friend circle through the backend stand-in, as his app does. */
    private static void bobPosts(String text) throws Exception {
        // Logs in as the second account and takes the token from the data object of the JSON
        // reply.
        String login = post("login", "phoneNumber=13800000002&password=654321", "");
        String token = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The text is URL-encoded because the body is a form-encoded string; imgs is left empty,
        // so the post has no pictures.
        post("Moment/add", "info=" + URLEncoder.encode(text, "UTF-8") + "&imgs=&pubToCircle=1&pubToSquare=0", token);
    }

    /**
     * Sends the form to frontEnd/ plus the method under the server base URL and returns the whole
     * reply; setDoOutput makes the request a POST, and the \A delimiter makes Scanner read the
     * body as one token.
     */
    private static String post(String method, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("nim.server") + "frontEnd/" + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * The badge lives in the first menu row, the friend circle.
     */
    private static TextView badge(RecyclerView menu) {
        return menu.getChildAt(0).findViewById(R.id.tv_unread);
    }

    /**
     * Reads the text of the view with the given id in the list's given child row.
     */
    private static String text(RecyclerView list, int row, int id) {
        View v = list.getChildAt(row).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
