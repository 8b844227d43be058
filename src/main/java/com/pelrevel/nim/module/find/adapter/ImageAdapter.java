/*
 * Loads each picture URL of a post with Glide into the row's iv_img.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A post's pictures in a grid, each cropped to a square.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        // centerCrop fills the cell and trims the overflow rather than letterboxing. The default
        // image shows until the picture arrives.
        Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_image))
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
