/*
 * Shows a web page inside the team's tab in an X5-based web view built by SuperWebX5. onCreateView
 * inflates the layout and finds the web container and the refresh button. onActivityCreated then
 * loads url, so setUrl must be called before that point. The page gets a JavaScript object named
 * "android" whose calls come back through onCallback. Title, permission and chrome callbacks go to
 * small helper classes that hold a reference to this fragment.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.AndroidInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.fanneng.android.web.IWebLayout;
import com.fanneng.android.web.SuperWebX5;
import com.fanneng.android.web.client.ChromeClientCallbackManager;
import com.fanneng.android.web.client.DefaultWebClient;
import com.fanneng.android.web.client.WebDefaultSettingsManager;
import com.fanneng.android.web.client.WebSettings;
import com.fanneng.android.web.utils.PermissionInterceptor;

public class TeamSubFragment extends TFragment implements AndroidInterface.Callback {

    private View rootView;
    LinearLayout webContainer;
    FloatingActionButton refreshButton;
    /**
     * Page to load, set through setUrl. It is read only once, in onActivityCreated; changing it
     * later does not reload the page.
     */
    String url;
    SuperWebX5 webManager;
    /**
     * Keeps the last URL passed to initWeb.
     */
    private String currentUrl;

    public static TeamSubFragment newInstance() {
        return new TeamSubFragment();
    }

    //***********************************    初始化Web      *********************************************
    // 初始化web
    private void initWeb(String url){
        // Records the URL before the web view is built, so currentUrl is set even if the build
        // throws.
        currentUrl = url;
        // The web view fills webContainer in width and height. url is loaded at the end of the
        // chain.
        webManager= SuperWebX5.with(TeamSubFragment.this)
                .setSuperWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setWebLayout(createWebLayout())
                .setWebSettings(createWebConfig())
                .setWebChromeClient(webChromeClient)
                .setReceivedTitleCallback(webViewCallback)
                .setPermissionInterceptor(webListener)
                .setNotifyIcon(R.mipmap.download)//传入下载图标。
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownScheme()
                .openParallelDownload()
                .createSuperWeb().ready()
                .go(url);

        // The object is registered after go(url), so the page can call it through the name
        // "android". Its calls reach onCallback, which does nothing here.
        webManager.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));

    }

    /**
     * Returns the library's shared default settings object instead of a per-fragment one.
     */
    public WebSettings createWebConfig(){
        return WebDefaultSettingsManager.getInstance();
    }

    /**
     * Returning null passes no custom layout to setWebLayout. Subclasses can override this
     * protected method to supply one.
     */
    protected IWebLayout createWebLayout() {
        return null;
    }

    protected ChromeClientCallbackManager.ReceivedTitleCallback webViewCallback = new WebLoadCallback(this);

    protected PermissionInterceptor webListener = new TeamSubWebListener(this);

    protected WebChromeClient webChromeClient = new ProgressWebChromeClient(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so webContainer and refreshButton are already found. url is
        // null if setUrl was never called.
        initWeb(url);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain layout_web as a LinearLayout and fab_refersh as a
        // FloatingActionButton, or the casts fail or the fields stay null.
        rootView = inflater.inflate(R.layout.nim_team_tab_home_page, container, false);
        webContainer = (LinearLayout) rootView.findViewById(R.id.layout_web);
        refreshButton = (FloatingActionButton) rootView.findViewById(R.id.fab_refersh);
        return rootView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Receives calls from the page's "android" JavaScript object; every method and data value is
     * currently ignored.
     */
    @Override
    public void onCallback(String method, String data) {

    }
}
