// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): js.JsInterfaceHolder.
package com.fanneng.android.web.js;

import com.tencent.smtt.sdk.WebView;

/**
 * Exposes Java objects to the page's scripts.
 */
public class JsInterfaceHolder {

    private final WebView webView;

    public JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    /** Page scripts reach object's @JavascriptInterface methods as window[name]. */
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
