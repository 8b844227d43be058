package com.pelrevel.nim.module.find.ui;

import android.content.Context;
import android.content.Intent;

import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.ui.SubscriptionInfoFragment;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * A subscription's card on its own, opened from an article page (type 2: no swipe-back, entering
 * replaces the card with the detail, unfollowing closes the activity).
 */
public class SubscriptionActivity extends BaseActivity {

    public static void start(Context context, String title, String id) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    protected void init() {
        if (findFragment(SubscriptionInfoFragment.class) == null) {
            loadRootFragment(R.id.fl_container, SubscriptionInfoFragment.newInstance(
                    getIntent().getStringExtra("title"), getIntent().getStringExtra("id"), 2));
        }
    }
}
