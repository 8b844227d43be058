// Stand-in for the NIM UI kit's MediaAdapter (grid of a session's images and videos).
package com.netease.nim.uikit.business.session.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Grid of media messages with month title cells. The stand-in shows each cell as text: the month
 * ("yyyy年MM月") of a title, "[图片]" or "[视频]" for a message; a message cell's tap goes to the
 * listener.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.CellHolder> {

    /** Told which media message was tapped. */
    public interface OnMediaClickListener {

        void onMediaClick(IMMessage message);
    }

    private final Context context;
    private final List<MediaItem> items;
    OnMediaClickListener listener;

    public MediaAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setPadding(8, 8, 8, 8);
        return new CellHolder(cell, this);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.item = item;
        TextView cell = (TextView) holder.itemView;
        if (item.isTitle()) {
            cell.setText(TimeUtil.getDateTimeString(item.getTime(), "yyyy年MM月"));
        } else {
            cell.setText(item.getMessage().getMsgType() == MsgTypeEnum.video ? "[视频]" : "[图片]");
        }
    }

    /** 1 for a month title, 0 for a media cell. */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One cell; a message cell passes its tap on. */
    public static class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final MediaAdapter adapter;
        MediaItem item;

        CellHolder(View view, MediaAdapter adapter) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (!item.isTitle() && adapter.listener != null) {
                adapter.listener.onMediaClick(item.getMessage());
            }
        }
    }

    /** A month title (its time set with setTime) or a media message. */
    public static class MediaItem {

        private final IMMessage message;
        private final boolean title;
        private long time;

        public MediaItem(IMMessage message, boolean title) {
            this.message = message;
            this.title = title;
        }

        public IMMessage getMessage() {
            return message;
        }

        public boolean isTitle() {
            return title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
