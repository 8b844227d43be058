package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The post editor's picture grid: the pictures (local files or URLs) with a delete button each,
 * and an add button as the ADD item. Clicks on the two buttons go to the child-click listener.
 */
public class FriendAddPicAdapter extends BaseQuickAdapter<FriendAddPicAdapter.PicItem, BaseViewHolder> {

    public FriendAddPicAdapter(@Nullable List<PicItem> data) {
        super(R.layout.item_friend_add_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PicItem item) {
        boolean add = item.getType() == PicType.ADD;
        holder.setGone(R.id.btn_add_pic, add);
        holder.setGone(R.id.iv_pic, !add);
        holder.setGone(R.id.ib_pic_del, !add);
        holder.addOnClickListener(R.id.btn_add_pic);
        holder.addOnClickListener(R.id.ib_pic_del);
        if (!add) {
            Glide.with(mContext).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_pic));
        }
    }

    /**
     * ADD the add button, NORMAL a local file still to upload, URL a picture already uploaded.
     */
    public enum PicType {
        ADD, NORMAL, URL
    }

    /**
     * One cell of the grid: its type and the file path or URL.
     */
    public static class PicItem {
        private PicType type;
        private String path;

        public PicType getType() {
            return type;
        }

        public void setType(PicType type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
