/*
 * Binds tab entries to rows showing name, note, target URL and picture. Three text actions (copy
 * URL, open URL and delete) each report the row's layout position to a DedicatedTabListener. The
 * adapter only displays and forwards; acting on the URL or removing the entry is left to the
 * listener, which must be set first.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamDedicatedTabAdapter extends BaseQuickAdapter<TeamTabInfoEntity, BaseViewHolder> {
    DedicatedTabListener listener;
    public TeamDedicatedTabAdapter(@Nullable List<TeamTabInfoEntity> data) {
        super(R.layout.item_tem_tab_url, data);
    }

    public void setListener(DedicatedTabListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamTabInfoEntity item) {

        holder.setText(R.id.tv_tab_name,item.getTabName());
          // A null note is replaced by a fixed placeholder message after the note prefix. An empty
          // note is not replaced, so the row then shows the prefix alone.
          holder.setText(R.id.tv_tab_desc,"备注:"+
                  (item.getTabDec()==null?"该页签暂无备注信息":item.getTabDec()));
        // The URL has no null check, so a null URL would appear as the word null after the prefix.
        holder.setText(R.id.tv_tab_url,"跳转地址："+item.getTabUrl());

        RoundedImageView  iv =holder.getView(R.id.riv_pic);
        Glide.with(mContext).load(item.getTabPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(iv);

        // Each of the three handlers reads the layout position when tapped, so the index matches
        // the row's current place even after items shift.
        holder.getView(R.id.tv_copy_url).setOnClickListener(v -> {
            listener.onCopyUrl(holder.getLayoutPosition());
        });
        holder.getView(R.id.tv_open_url).setOnClickListener(v -> {
            listener.onOpenUrl(holder.getLayoutPosition());
        });
        holder.getView(R.id.tv_del_url).setOnClickListener(v -> {
            listener.onDeleteUrl(holder.getLayoutPosition());
        });
    }
    public interface  DedicatedTabListener{
        void onCopyUrl(int position);
        void onOpenUrl(int position);
        void onDeleteUrl(int position);
    }
}
