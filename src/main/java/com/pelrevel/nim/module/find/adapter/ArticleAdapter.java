/*
 * Binds each ArticleInfo to an item_article row, putting getTitle in tv_title and getSubNames in
 * tv_sub_names.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * Article rows: title and the subscription accounts it belongs to.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleInfo, BaseViewHolder> {

    /**
     * A null list is allowed; BaseQuickAdapter then starts with an empty list.
     */
    public ArticleAdapter(@Nullable List<ArticleInfo> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleInfo item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_sub_names, item.getSubNames());
    }
}
