/*
 * Shows one article as a web page inside a Tencent X5 web view built with SuperWebX5, under a bar
 * with back, close, complaint, share and refresh actions. Callers go through newInstance or start,
 * which build the page URL from the article id and the current session's token and user id and
 * store it in the arguments. initData reads the arguments, fixes up the URL scheme and then calls
 * initWebView, which loads the page and registers a script object named "android". Calls from the
 * page come back through onCallback and are moved to the main thread, and picker results reach the
 * page through onActivityResult.
 */
package com.pelrevel.nim.module.find.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.config.ApiConstants;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.ForwardFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.main.ui.WebJsInterface;
import com.pelrevel.nim.module.mine.ui.ComplaintsFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import lib.common.core.base.BasePresenter;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.StatusBarUtils;
import com.fanneng.android.web.IWebLayout;
import com.fanneng.android.web.SuperWebX5;
import com.fanneng.android.web.client.ChromeClientCallbackManager;
import com.fanneng.android.web.client.DefaultWebClient;
import com.fanneng.android.web.client.WebDefaultSettingsManager;
import com.fanneng.android.web.utils.PermissionInterceptor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ArticleDetailFragment extends BaseMvpFragment implements WebJsInterface.Callback {

    /**
     * Argument keys: contentKey holds the ArticleInfo handed to ForwardFragment when sharing, and
     * shareKey holds the flag that decides whether the share button shows.
     */
    private static final String titleKey = "TITLE_KEY";
    private static final String urlKey = "URL_KEY";
    private static final String contentKey = "KEY_CONTENT";
    private static final String shareKey = "KEY_SHARE";
    private String title;
    private String url;
    /**
     * Set only by initWebView, which initData calls; the refresh click checks it for null before
     * reloading.
     */
    private SuperWebX5 agentWeb;
    @BindView(R.id.tv_complaints)
    TextView tv_complaints;
    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.layout_web)
    LinearLayout mLayoutWeb;
    WebView webView;
    private float minScale = 0.1f;
    private float midScale = 0.45f;
    private float maxScale = 1.0f;
    /**
     * These field initializers build their helpers with this fragment, so they exist before
     * initWebView hands them to the SuperWebX5 builder.
     */
    protected PermissionInterceptor permissionInterceptor = new ArticleDetailPermissionInterceptor(this);
    protected ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = new ArticleDetailTitleCallback(this);

    /**
     * Supplies no custom web layout; the builder is handed null.
     */
    protected IWebLayout createWebLayout() {
        return null;
    }

    protected WebChromeClient webChromeClient = new ArticleDetailChromeClient(this);

    protected WebViewClient webViewClient = new ArticleDetailWebViewClient(this);

    public static long lastClickTime;
    private boolean showShare;
    private ArticleInfo articleInfo;

    // Opens an intent: URI from the page as a browsable intent without a fixed target component
    final void startIntentUri(String uri) {
        try {
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        webView = new WebView(mContext);
        // Puts the web view inside mLayoutWeb, filling it, with a default progress indicator, this
        // fragment's clients and callbacks, a download notification icon, asking before opening
        // other pages, unknown-scheme interception and parallel downloads, then starts loading
        // url; url must already be set by initData.
        agentWeb = SuperWebX5.with(this)
                .setSuperWebParent(mLayoutWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebLayout(createWebLayout())
                .setWebSettings(createWebViewConfig())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setReceivedTitleCallback(titleCallback)
                .setPermissionInterceptor(permissionInterceptor)
                .setNotifyIcon(R.mipmap.download)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownScheme()
                .openParallelDownload()
                .createSuperWeb()
                .ready()
                .go(url);
        // The object is registered after go(url) has started the load, so the reload that follows
        // loads the page again with "android" present; its calls reach onCallback.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsInterface(this));
        agentWeb.getUrlLoader().reload();

    }

    /**
     * Opens ForwardFragment with the page URL and articleInfo, which reads back null when the
     * fragment came from the boolean overload of newInstance.
     */
    private void forwardArticle() {
        ForwardFragment.start(this, url, articleInfo);
    }


    @Override
    protected void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        StatusBarUtils.setup(mContext);
        // Arguments come from newInstance. Each overload sets only one of contentKey and shareKey,
        // so the other reads back as null or true here.
        title = getArguments().getString(titleKey);
        url = getArguments().getString(urlKey);
        showShare = getArguments().getBoolean(shareKey, true);
        articleInfo = (ArticleInfo) getArguments().getSerializable(contentKey);
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "https://" + url;
        }
        // Labels are set in code: "投诉" is the complaint label and "分享" the share label.
        tv_complaints.setText("投诉");
        layout_share.setVisibility(View.VISIBLE);
        tv_share.setText("分享");
        // A showShare of false hides the share button but keeps its space. A true or absent value
        // shows it.
        if (!showShare) {
            layout_share.setVisibility(View.INVISIBLE);
        } else {
            layout_share.setVisibility(View.VISIBLE);
        }

        // Must come after the scheme fix above, since initWebView loads url straight away.
        initWebView();

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results of pickers the page opened back to SuperWebX5 so the page's file upload
        // can finish; relies on agentWeb, set during initData.
        agentWeb.uploadFileResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallback(final String action, final String json) {
        // Wraps the page's action and JSON payload in ArticleDetailJsCallback and subscribes on
        // the main thread, so its work runs on the UI thread even when the script bridge calls in
        // from another thread.
        Observable.create(new ArticleDetailJsCallback(this, action, json)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; nothing in this fragment reads mPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_detail;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.layout_back, R.id.layout_close, R.id.layout_complains, R.id.layout_share, R.id.layout_refresh})
    public void onViewClicked(View view) {
        // Back and close both pop this fragment; complaints opens ComplaintsFragment for the page
        // URL with a fixed "5" argument; share forwards the article; refresh reloads only once
        // agentWeb exists.
        switch (view.getId()) {
            case R.id.layout_back:
                pop();
                break;
            case R.id.layout_close:
                pop();
                break;
            case R.id.layout_complains:
                start(ComplaintsFragment.newInstance(url, "5"));
                break;
            case R.id.layout_share:
                forwardArticle();
                break;
            case R.id.layout_refresh:
                if (null != agentWeb) {
                    agentWeb.getUrlLoader().reload();
                }
                break;

        }
    }

    public com.fanneng.android.web.client.WebSettings createWebViewConfig() {
        // Handed to the builder in initWebView as the web settings; returns the instance from
        // WebDefaultSettingsManager.getInstance.
        return WebDefaultSettingsManager.getInstance();
    }

    public com.fanneng.android.web.client.WebSettings initWebSettings() {
        WebDefaultSettingsManager webConfig = WebDefaultSettingsManager.getInstance();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webConfig.toSetting(webView);

        return webConfig;
    }

    /**
     * Builds the page URL from WEB_BASE_URL, the ConsultationDetails page and three query values
     * appended as they are, so id 42 gives
     * ...ConsultationDetails/index.html?id=42&token=<token>&userId=<userId>. This overload stores
     * the ArticleInfo and no share flag, so initData shows the share button.
     */
    public static ArticleDetailFragment newInstance(String title, String id, ArticleInfo articleInfo) {
        StringBuffer url = new StringBuffer();
        url.append(ApiConstants.WEB_BASE_URL).append("ConsultationDetails/index.html")
                .append("?id=").append(id)
                .append("&token=").append(UserSessionManager.getInstance().getToken())
                .append("&userId=").append(UserSessionManager.getInstance().getUserId());
        Bundle bundle = new Bundle();
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        bundle.putString(titleKey, title);
        bundle.putString(urlKey, url.toString());
        bundle.putSerializable(contentKey, articleInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same URL as the other overload, but it stores the share flag and no ArticleInfo, so
     * articleInfo reads back null in initData.
     */
    public static ArticleDetailFragment newInstance(String title, String id, boolean showShare) {
        StringBuffer url = new StringBuffer();
        url.append(ApiConstants.WEB_BASE_URL).append("ConsultationDetails/index.html")
                .append("?id=").append(id)
                .append("&token=").append(UserSessionManager.getInstance().getToken())
                .append("&userId=").append(UserSessionManager.getInstance().getUserId());
        Bundle bundle = new Bundle();
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        bundle.putString(titleKey, title);
        bundle.putString(urlKey, url.toString());
        bundle.putBoolean(shareKey, showShare);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pushes a fragment made by the ArticleInfo overload; with no share flag stored, its share
     * button always shows.
     */
    public static void start(BaseMvpFragment from, String title, String id, ArticleInfo articleInfo) {
        from.start(newInstance(title, id, articleInfo));
    }
}
