/*
 * Shows one followed subscription. newInstance packs the SubNumInfo into the arguments as Gson
 * JSON. initView runs once the view exists, parses that JSON back and fills the top bar, the name,
 * the description, the article count and the portrait.
 */
package com.pelrevel.nim.module.contact.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * A followed subscription entered: its icon, name, description and number of articles.
 */
public class SubscriptionDetailFragment extends BaseFragment {

    /**
     * initView needs the arguments set here. A fragment built with the plain constructor has null
     * getArguments(), and initView then throws.
     */
    public static SubscriptionDetailFragment newInstance(SubNumInfo info) {
        Bundle args = new Bundle();
        // The info is stored as JSON, so the fragment later reads a separate copy of it, not the
        // caller's object.
        args.putString("KEY_INFO", new Gson().toJson(info));
        SubscriptionDetailFragment fragment = new SubscriptionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_detail;
    }

    @Override
    protected void initView() {
        // The key must match the one written in newInstance. The article count is appended after
        // "文章数：", so a count of 12 shows as "文章数：12".
        SubNumInfo info = new Gson().fromJson(getArguments().getString("KEY_INFO"), SubNumInfo.class);
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(info.getName());
        topBar.addLeftBackImageButton().setOnClickListener(new PopClickListener(this));
        ((TextView) getView().findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) getView().findViewById(R.id.tv_des)).setText(info.getDesc());
        ((TextView) getView().findViewById(R.id.tv_article_num)).setText("文章数：" + info.getArticleNum());
        // The default portrait shows while the icon loads and again when loading fails.
        Glide.with(mContext).load(info.getIcon())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait))
                .into((ImageView) getView().findViewById(R.id.iv_portrait));
    }
}
