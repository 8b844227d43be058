/*
 * Shows the page named by the "url" intent extra inside an AgentWeb view. onCreate only collects
 * views and the URL; WebLoadHandler then builds and loads the web view when message 1 is handled.
 * That handler also sets agentWeb and webView. Rotation toggles full screen and resizes parentView
 * through the parentParams object shared with the handler. WebPageClient sends payment-app and
 * http links out to other apps.
 */
package com.pelrevel.nim.nim.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.just.agentweb.ChromeClientCallbackManager;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.util.DensityUtils;
import android.support.v7.app.AppCompatActivity;
import com.just.agentweb.AgentWeb;

public class WebActivity extends AppCompatActivity {
    /**
     * Stays null until WebLoadHandler handles message 1, which is why onKeyDown checks it.
     */
    AgentWeb agentWeb;
    LinearLayout parentView;
    RelativeLayout container;
    RelativeLayout.LayoutParams parentParams;
    String TAG="WebActivity";
    Activity activity;
    WebView webView;
    String url="";
    /**
     * Created while the activity is constructed on the main thread, so it handles messages on the
     * main looper.
     */
    Handler handler =new WebLoadHandler(this);
    WebChromeClient chromeClient=new WebProgressClient(this);
    ChromeClientCallbackManager.ReceivedTitleCallback pageListener = new WebPageListener(this);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen and collapses parentView to height 0. Portrait leaves full
        // screen and sets it back to 30dp.
        if (WebActivity.this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏
            Log.e("land", "onConfigurationChanged: " );
            setFullScreen(true);

            // parentParams is parentView's own params object, taken in onCreate and again in
            // WebLoadHandler, so it is changed and set back to resize parentView.
            parentParams.height=0;
            parentView.setLayoutParams(parentParams);
        } else if (WebActivity.this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            //切换为竖屏
           Log.e("port", "onConfigurationChanged: " );
            setFullScreen(false);
            parentParams.height= DensityUtils.dp2px(this,30);
            parentView.setLayoutParams(parentParams);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        activity=this;
        parentView=findViewById(R.id.parent_view);
        container=findViewById(R.id.container);
        parentParams=(RelativeLayout.LayoutParams) parentView.getLayoutParams();
        // The page is built from a queued message, so AgentWeb setup happens after onCreate
        // returns.
        url=getIntent().getStringExtra("url");
        if (!url.isEmpty()) {
            handler.sendEmptyMessage(1);
        }
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When agentWeb.handleKeyEvent consumes the key, the activity's default handling is skipped.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sets or clears FLAG_FULLSCREEN on the window, depending on the argument.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Set as the web view client when WebLoadHandler builds AgentWeb.
     */
    class WebPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A null response lets the web view load the URL itself.
            return null;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // reject pages whose certificate fails validation
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view,request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, "shouldOverrideUrlLoading: " + url);
            // A null URL returns false, so the web view handles the navigation itself.
            if (url==null){
                return false;
            }

            try {
                // Links with these app schemes are opened by an ACTION_VIEW intent. The web view
                // then steps back three history entries, and true marks the navigation as handled.
                if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://") || url.startsWith("mqqapi://")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    view.goBack();
                    view.goBack();
                    view.goBack();
                    return true;
                }else if(url. startsWith("http")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    view.goBack();
                    view.goBack();
                    view.goBack();
                    return true;
                }
            }catch (Exception e){
                Toast.makeText(activity, "请安装客户端", Toast.LENGTH_SHORT).show();
                return true;
            }
            // Any other scheme falls through to the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
