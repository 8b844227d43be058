/*
 * Binds team announcements to rows. Each row shows the title and a time: the update time when it
 * is present, otherwise the creation time.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A team's announcements: title and the time it was last changed.
 */
public class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementInfo, BaseViewHolder> {

    public AnnouncementAdapter(@Nullable List<AnnouncementInfo> data) {
        super(R.layout.item_announcement, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnnouncementInfo item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // TextUtils.isEmpty treats both null and "" as missing. So an announcement that was never
        // edited, and has no update time, shows its creation time instead.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.getUpdateTime()) ? item.getCreateTime() : item.getUpdateTime());
    }
}
