/*
 * Handles one call from the article page's JavaScript bridge as an Observable source. For "SUB",
 * it parses the article JSON and splits out its subscription ids. With one id it follows that
 * account at once; otherwise it opens SubscriptionChoiceDialog with itself as the selection
 * listener. onSelected sends addSubNumForce on the io scheduler, then hands the answer to
 * ArticleFollowCallback on the main thread, tied to the fragment's lifecycle.
 */
package com.pelrevel.nim.module.find.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.dialog.SubscriptionChoiceDialog;
import com.pelrevel.nim.network.TeamApiService;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.util.StringUtils;

/**
 * A call of the article page's "android" bridge, run on the main thread. "SUB" with the article
 * follows its subscription account (addSubNumForce); with several accounts the user picks one.
 */
class ArticleDetailJsCallback implements ObservableOnSubscribe<Object>, SubscriptionChoiceDialog.OnSubscriptionSelectedListener {
    final ArticleDetailFragment fragment;
    /**
     * The bridge's action name, matched against the cases in subscribe.
     */
    final String action;
    /**
     * The article as JSON, parsed only when the action is "SUB".
     */
    final String json;

    ArticleDetailJsCallback(ArticleDetailFragment fragment, String action, String json) {
        this.fragment = fragment;
        this.action = action;
        this.json = json;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Any action other than "SUB" matches no case and does nothing.
        switch (action) {
            case "SUB":
                ArticleInfo article = new Gson().fromJson(json, ArticleInfo.class);
                // An article without subscription ids has nothing to follow, so the call stops
                // here.
                if (TextUtils.isEmpty(article.getSubIds())) {
                    return;
                }
                // The ids are split on commas. "7" yields one id and is followed directly; "7,9"
                // yields two and lets the user pick.
                List<String> subIds = StringUtils.split(article.getSubIds(), ",");
                if (subIds.size() == 1) {
                    // With a single id, the whole getSubNames string becomes the name shown in the
                    // success toast.
                    onSelected(article.getSubNames(), subIds.get(0));
                } else {
                    SubscriptionChoiceDialog dialog = new SubscriptionChoiceDialog(fragment.mActivity);
                    // The dialog gets this object as its listener, so the user's choice comes back
                    // through onSelected.
                    dialog.setData(article, this);
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onSelected(String title, String id) {
        // The request runs on io and its answer is handled on the main thread. bindToLifecycle
        // ends the subscription along with the fragment's lifecycle, so no toast reaches a
        // finished fragment.
        TeamApiService.getInstance().addSubNumForce(id, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new ArticleFollowCallback(fragment, title));
    }
}
