package com.pelrevel.nim.module.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A row of pictures to send: local files (NORMAL), pictures already online (URL) and the tile that
 * adds one (ADD). Taps on the picture (iv_pic) and its delete mark (iv_del) go to the child click
 * listener.
 */
public class AddPicAdapter extends BaseQuickAdapter<AddPicAdapter.AddPicItem, BaseViewHolder> {

    public enum AddPicType {
        ADD, NORMAL, URL
    }

    /**
     * One tile: its kind and, for a picture, its file path or address.
     */
    public static class AddPicItem {
        private AddPicType type;
        private String path;

        public AddPicType getType() {
            return type;
        }

        public void setType(AddPicType type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public AddPicAdapter(List<AddPicItem> data) {
        super(R.layout.item_add_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPicItem item) {
        ImageView pic = helper.getView(R.id.iv_pic);
        if (item.getType() == AddPicType.ADD) {
            pic.setImageResource(android.R.drawable.ic_menu_add);
        } else {
            Glide.with(pic).load(item.getPath()).into(pic);
        }
        helper.setGone(R.id.iv_del, item.getType() != AddPicType.ADD)
                .addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_del);
    }
}
