package com.pelrevel.nim.module.find.ui;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The article page's chrome client: the default handling.
 */
class ArticleDetailChromeClient extends WebChromeClient {
    final ArticleDetailFragment fragment;

    ArticleDetailChromeClient(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }
}
