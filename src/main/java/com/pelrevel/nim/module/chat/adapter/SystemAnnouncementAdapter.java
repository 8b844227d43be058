/*
 * Binds each NoticeInfo to an announcement row. The send time is parsed from a compact timestamp
 * string and turned into display text, and the title is set as plain text. The content is rendered
 * as HTML, and its inline images are fetched through a UrlImageGetter tied to the row's content
 * view.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.util.TimeUtils;
import lib.common.core.util.UrlImageGetter;
import android.support.v4.text.HtmlCompat;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SystemAnnouncementAdapter extends BaseQuickAdapter<NoticeInfo, BaseViewHolder> {

    public SystemAnnouncementAdapter(@Nullable List<NoticeInfo> data) {
        super(R.layout.item_system_announcement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo item) {
        // sendTime is parsed with the pattern yyyyMMddHHmmss in the device locale and converted to
        // epoch milliseconds, which TimeUtil then formats, with false passed as its second
        // argument.
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(TimeUtils.toMillis(item.getSendTime(),new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())),false));
        helper.setText(R.id.tv_title, item.getTitle());

        TextView tvContent=helper.getView(R.id.tv_content);
        // A new getter is built on each bind for this row's own TextView, so images requested by
        // the HTML are tied to the view being bound.
        UrlImageGetter imageGetter = new UrlImageGetter(tvContent, mContext, true);
        helper.setText(R.id.tv_content,HtmlCompat.fromHtml(item.getContent(),0,imageGetter,null));
    }
}
