/*
 * Exercises features reached from the mine tab against the backend, running on an h1200dp screen.
 * Every test begins with open, which logs alice in through MineTest.openMine and waits for a menu
 * text. Actions go through MineTest's click, find and text helpers. Results are read from the
 * screen, from the IM user extension, and from the backend's seed JSON. seed() reaches that JSON
 * by reflection through AppRule.BACKEND. StartTest uses seed() as well, to change server answers
 * between starts.
 */
package com.pelrevel.nim.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.pelrevel.nim.AppRule;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.mine.ui.lock.PatternLockActivity;
import com.pelrevel.nim.module.mine.ui.mall.GoodsDetailFragment;
import com.pelrevel.nim.stub.backend.BackendServer;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Map;

/**
 * From the mine tab: timed red packet, bubbles, complaints, invite, lock, mall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MineMoreTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set by open, which every test in this class calls first.
     */
    MainActivity activity;

    @Test
    public void redPacketAddsCoinsAndReloadKeepsOneTickerRow() throws Exception {
        open("火热领取中");
        activity.findViewById(R.id.layout_red_packet).performClick();
        // The claim button is polled until it both exists and is enabled, and only then is the
        // page's fragment read.
        AppRule.waitFor(() -> activity.findViewById(R.id.iv_btn) != null && activity.findViewById(R.id.iv_btn).isEnabled());
        TimeRedFragment page = activity.findFragment(TimeRedFragment.class);
        // The ticker list holds two rows before the claim.
        AppRule.waitFor(() -> page.mList.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.iv_btn).performClick();
        AppRule.waitFor(() -> dialogText(R.id.tv_money).equals("8.88金币"));
        // The claimed 8.88 is added on the server, so alice's seed row must read 1008.88, within a
        // 0.001 tolerance for the double.
        assertEquals(1008.88, alice().get("amount").getAsDouble(), 0.001);
        // the page reloads: one row more, not the list twice, and the button is spent
        AppRule.waitFor(() -> !activity.findViewById(R.id.iv_btn).isEnabled() && page.mList.getAdapter().getItemCount() > 2);
        // After one more idle the count must be exactly 3: the two earlier rows plus the new
        // claim. A reload that appended the whole list again would give more.
        AppRule.idle();
        assertEquals(3, page.mList.getAdapter().getItemCount());
        assertEquals("已领取8.88金币", MineTest.text(activity.findViewById(R.id.tv_money)));
    }

    @Test
    public void bubbleChoiceGoesToTheUserExtension() {
        open("消息气泡");
        click("消息气泡");
        click("甜甜草莓");
        // Cancelling the confirm dialog must leave msg_air_bubbles unset in alice's IM user
        // extension; only the later OK writes "strawberry".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertNull(extension().get("msg_air_bubbles"));
        click("甜甜草莓");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.idle();
        assertEquals("strawberry", extension().get("msg_air_bubbles"));
        // The extension value is compared through Number, so the test does not depend on whether
        // it was stored as an integer or a double.
        assertEquals(0.0, ((Number) extension().get("isCustomer")).doubleValue(), 0);
    }

    @Test
    public void complaintNeedsTenCharactersAndUploadsItsPicture() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Phone state and fine location are granted and a GPS fix at 31.23, 121.47 is simulated
        // before the form opens, so deviceInfo can carry the latitude checked at the end.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        open("兑换商城");
        // the article detail (find module) opens the form with the article's link and type 5
        activity.findFragment(MainFragment.class).start(ComplaintsFragment.newInstance("http://a/1", "5"));
        AppRule.idle();
        EditText content = activity.findViewById(R.id.ed_content);
        // "123456789" is nine characters, one short of the ten the form needs. Submitting shows
        // the incomplete-information dialog, and the seed's mineComplaints stays empty.
        content.setText("123456789");
        click("提交");
        assertEquals("信息不完整", dialogText(R.id.tv_title));
        assertEquals(0, seed().getAsJsonArray("mineComplaints").size());

        content.setText("页面打不开，一直在转圈");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000001");
        // The first cell of the picture list holds the view that opens the picker.
        list(R.id.list_pic).getChildAt(0).findViewById(R.id.iv_pic).performClick();
        // four picked: the picker keeps the three the form takes
        app.pickPictures(activity, 4);
        click("提交");
        AppRule.waitFor(() -> dialogText(R.id.tv_title).equals("提交成功"));
        // mineComplaints was empty before, so entry 0 is this submission.
        JsonObject complaint = seed().getAsJsonArray("mineComplaints").get(0).getAsJsonObject();
        assertEquals("http://a/1", complaint.get("complaintObject").getAsString());
        String[] pictures = complaint.get("picList").getAsString().split(",");
        // Three upload urls, comma-separated in picList, show that the fourth picked picture was
        // dropped.
        assertEquals(3, pictures.length);
        for (String url : pictures) {
            assertTrue(url.contains("/files/feedback/img/"));
        }
        assertTrue(complaint.get("deviceInfo").getAsString().contains("\"latitude\":\"31.23\""));
    }

    @Test
    public void inviteShowsTheCodeAndCopiesIt() throws Exception {
        open("火热领取中");
        activity.findViewById(R.id.layout_invite).performClick();
        AppRule.waitFor(() -> "A1B2C3".equals(MineTest.text(activity.findViewById(R.id.tv_invite_code))));
        click("分享到微信");
        // Sharing before a poster exists is refused with a toast.
        assertEquals("请先生成海报", ShadowToast.getTextOfLatestToast());
        // A long press on the code must copy it to the clipboard.
        activity.findViewById(R.id.tv_invite_code).performLongClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1B2C3", clip.getText().toString());
        click("生成海报");
        AppRule.waitFor(() -> activity.findViewById(R.id.iv_poster).isShown());

        // the poster's link, as a phone reads it, opens the server's page of the code
        Bitmap poster = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_poster)).getDrawable()).getBitmap();
        // getPixels fills the array row by row with width times height ARGB ints.
        // RGBLuminanceSource takes them in that order for the QR reader.
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        // The nim.server property holds the backend base url. It is concatenated directly with
        // "invite/A1B2C3", so the base must end in a slash.
        assertEquals(System.getProperty("nim.server") + "invite/A1B2C3", link);
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8")) {
            // With the delimiter \A, next() returns the whole stream as one token, so the full
            // page body is searched for the code.
            assertTrue(page.useDelimiter("\\A").next().contains("A1B2C3"));
        }
    }

    @Test
    public void mallPurchaseLowersCoinsAndListsTheOrder() throws Exception {
        open("兑换商城");
        click("兑换商城");
        AppRule.waitFor(() -> MineTest.find(root(), "定制马克杯") != null);
        click("定制马克杯");
        AppRule.waitFor(() -> "剩余2".equals(MineTest.text(activity.findFragment(GoodsDetailFragment.class).getView().findViewById(R.id.tv_goods_stock))));
        click("立即兑换");
        // Ordering with no delivery details is refused with a toast before any dialog appears.
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_name)).setText("爱丽丝");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.ed_address)).setText("上海市浦东新区1号");
        click("立即兑换");
        // The OK of the confirm dialog sends the order; the wait below ends once the order list
        // shows the pending-delivery status.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRule.waitFor(() -> MineTest.find(root(), "待发货") != null);
        // Alice's amount must drop to 700 once the purchase is done on the server.
        assertEquals(700.0, alice().get("amount").getAsDouble(), 0.001);
        click("定制马克杯");
        // Tapping the listed order opens a dialog whose content includes the delivery address just
        // entered.
        AppRule.waitFor(() -> dialogText(R.id.tv_content).contains("上海市浦东新区1号"));
    }

    @Test
    public void patternLockIsReadAtTheNextStart() {
        open("安全中心");
        click("安全中心");
        click("图案锁");
        // Three dots are one short of the four the lock needs, so saving is refused. Clicking "5"
        // adds the fourth dot.
        for (String dot : new String[]{"1", "2", "3"}) {
            click(dot);
        }
        click("保存");
        assertEquals("至少连接4个点", ShadowToast.getTextOfLatestToast());
        click("5");
        click("保存");
        assertEquals("当前：图案锁", MineTest.text(activity.findViewById(R.id.tv_lock_current)));
        // A new start with the pattern saved must start PatternLockActivity, found through the
        // application's shadow.
        app.start(null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PatternLockActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Logs alice in, opens the mine tab and waits for the text there. */
    void open(String text) {
        activity = MineTest.openMine(app);
        MineTest.waitForText(activity, text);
    }

    /**
     * The decor view is the window's root, so searches from it cover every fragment and
     * dialog-free view of the activity.
     */
    View root() {
        return activity.getWindow().getDecorView();
    }

    void click(String text) {
        MineTest.click(activity, text);
    }

    RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns "" when there is no dialog or the dialog lacks the view. waitFor lambdas can then
     * call equals on the result before the dialog appears.
     */
    static String dialogText(int id) {
        return ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(id) == null
                ? "" : MineTest.text(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The extension map of alice's IM user info, where the bubble choice and isCustomer are
     * stored.
     */
    static Map<String, Object> extension() {
        return NIMClient.getService(UserService.class).getUserInfo("alice").getExtensionMap();
    }

    /** The backend stand-in's state (its seed object, changed in place). */
    public static JsonObject seed() throws Exception {
        // Reads the private frontEnd field of AppRule.BACKEND, then that object's private seed
        // field, so edits made by callers reach the JSON the server answers from.
        Object frontEnd = field(AppRule.BACKEND, BackendServer.class, "frontEnd");
        return (JsonObject) field(frontEnd, frontEnd.getClass(), "seed");
    }

    static JsonObject alice() throws Exception {
        // The first entry of the seed's users array, which these tests treat as the logged-in
        // alice.
        return seed().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * getDeclaredField only finds fields declared on the class itself, so callers pass the exact
     * declaring class. setAccessible opens private fields.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
