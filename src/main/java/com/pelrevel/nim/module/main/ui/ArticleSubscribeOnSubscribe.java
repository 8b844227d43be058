package com.pelrevel.nim.module.main.ui;

import android.text.TextUtils;

import lib.common.core.util.StringUtils;
import com.google.gson.Gson;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.dialog.SubscriptionChoiceDialog;
import com.pelrevel.nim.module.find.ui.SubscriptionActivity;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ArticleSubscribeOnSubscribe implements ObservableOnSubscribe<Object> {
    final NewWebViewActvity activity;
    final String action;
    final String json;

    ArticleSubscribeOnSubscribe(NewWebViewActvity activity, String action, String json) {
        this.activity = activity;
        this.action = action;
        this.json = json;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        switch (action) {
            case "SUB":
                ArticleInfo news = new Gson().fromJson(json, ArticleInfo.class);
                String subId = news.getSubIds();
                if (TextUtils.isEmpty(subId)) {
                    return;
                }
                String title = news.getSubNames();
                List<String> subIds = StringUtils.split(subId, ",");
                List<String> titles = StringUtils.split(title, ",");
                if (subIds.size() == 1) {
                    SubscriptionActivity.start(activity, titles.get(0), subIds.get(0));
                } else {
                    //显示对话框
                    SubscriptionChoiceDialog dialog = new SubscriptionChoiceDialog(activity);
                    dialog.setData(news, new SubscriptionSelectListener(this));
                    dialog.showDialog();
                }
                break;
        }
    }
}
