/*
 * Shows an announcement's image URLs with Glide below any header views. A tap reports the image's
 * index in the data list to the OnImageClickListener, which must be set before any image can be
 * tapped.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The images of one announcement under its header; a tap tells the listener the image's index.
 */
public class AnnouncementDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Told which image was tapped.
     */
    public interface OnImageClickListener {
        void onImageClick(int index);
    }

    private OnImageClickListener listener;

    public AnnouncementDetailAdapter(@Nullable List<String> data, int type) {
        super(R.layout.item_announcement_image, data);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.iv_image);
        Glide.with(mContext).load(item).into(image);
        // The position is read at click time, and the header count is subtracted from it. With one
        // header, the first image sits at layout position 1 and reports index 0, which matches its
        // place in the URL list.
        image.setOnClickListener(v -> listener.onImageClick(holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
