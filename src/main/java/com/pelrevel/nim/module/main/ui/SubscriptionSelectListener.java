package com.pelrevel.nim.module.main.ui;

import com.pelrevel.nim.dialog.SubscriptionChoiceDialog;
import com.pelrevel.nim.module.find.ui.SubscriptionActivity;

class SubscriptionSelectListener implements SubscriptionChoiceDialog.OnSubscriptionSelectedListener {
    final ArticleSubscribeOnSubscribe parent;

    SubscriptionSelectListener(ArticleSubscribeOnSubscribe parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String title, String id) {
        SubscriptionActivity.start(parent.activity, title, id);
    }
}
