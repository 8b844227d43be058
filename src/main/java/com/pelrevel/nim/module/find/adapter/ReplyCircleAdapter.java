package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A post's comments, "name: text" each; a tap on one goes to the item click listener.
 */
public class ReplyCircleAdapter extends BaseQuickAdapter<FriendArticleNewEntity.ReplyInfoBean, BaseViewHolder> {

    public ReplyCircleAdapter(@Nullable List<FriendArticleNewEntity.ReplyInfoBean> data) {
        super(R.layout.item_circle_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendArticleNewEntity.ReplyInfoBean item) {
        holder.setText(R.id.tv_reply, item.getFromUserName() + "：" + item.getReply());
    }
}
