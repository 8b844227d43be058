/*
 * Draws each favourite: the sender's name from NimUIKit's user info provider, then its text, or
 * for type 2 a picture that Glide loads from the content string.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * Favourites: who it came from, then its text (type 0) or its picture (type 2).
 */
public class FavoriteAdapter extends BaseQuickAdapter<FavoriteInfo, BaseViewHolder> {

    public FavoriteAdapter(@Nullable List<FavoriteInfo> data) {
        super(R.layout.item_favorite, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FavoriteInfo item) {
        // When the provider has no user for that source, the raw source value is shown instead.
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(item.getSource());
        holder.setText(R.id.tv_from, user == null ? item.getSource() : user.getName());
        // Type 2 clears the text and shows only the picture view; every other type shows its
        // content as text with the picture gone, so recycled rows keep nothing stale.
        holder.setText(R.id.tv_content, item.getType() == 2 ? "" : item.getContent());
        holder.setGone(R.id.iv_pic, item.getType() == 2);
        if (item.getType() == 2) {
            Glide.with(mContext).load(item.getContent()).into((ImageView) holder.getView(R.id.iv_pic));
        }
    }
}
