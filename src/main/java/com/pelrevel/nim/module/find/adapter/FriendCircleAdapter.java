/*
 * Renders one friend-circle post per row: the author, the text, and a summary line counting the
 * post's pictures, likes and comments.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The friend circle's posts: author, text, and how many pictures, likes and comments.
 */
public class FriendCircleAdapter extends BaseQuickAdapter<FriendArticleNewEntity, BaseViewHolder> {

    public FriendCircleAdapter(@Nullable List<FriendArticleNewEntity> data) {
        super(R.layout.item_friend_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendArticleNewEntity item) {
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_info, item.getInfo());
        // For a post with 3 pictures, 5 likes and 2 comments, the line reads "3张图片 · 5赞 · 2评论".
        // All three lists must be non-null; an empty list counts as 0.
        holder.setText(R.id.tv_meta, item.getImgs().size() + "张图片 · " + item.getPointRatio().size() + "赞 · "
                + item.getReplyInfo().size() + "评论");
    }
}
