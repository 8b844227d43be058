/*
 * Binds notices and bulletins into the wallet row: title, an unread mark in the amount slot and
 * the send time.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * Notices (type "1", an unread one marked) or bulletins (type "0"): title and send time.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeInfo, BaseViewHolder> {
    private final String type;

    public NoticeAdapter(List<NoticeInfo> data, String type) {
        super(R.layout.item_wallet_row, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo item) {
        // The mark appears only when the list type is "1" and the notice's view state is not "1",
        // so a null state counts as unread and bulletins never get a mark.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_amount, "1".equals(type) && !"1".equals(item.getViewState()) ? "未读" : "")
                .setText(R.id.tv_time, item.getSendTime());
    }
}
