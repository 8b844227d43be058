package com.pelrevel.nim.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MsgAirBubblesInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The grid of chat bubble styles: each shows its background and name; a tap goes to the bubble
 * listener.
 */
public class MsgAirBubblesAdapter extends BaseQuickAdapter<MsgAirBubblesInfo, BaseViewHolder> {

    /**
     * Told which style was tapped.
     */
    public interface OnBubbleClickListener {
        void onBubbleClick(MsgAirBubblesInfo info);
    }

    public MsgAirBubblesAdapter(List<MsgAirBubblesInfo> data) {
        super(R.layout.item_msg_bubble, data);
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        setOnItemClickListener(new BubbleItemClick(listener));
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgAirBubblesInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv_bg)).setImageResource(item.getBgRes());
    }

    /**
     * Hands the tapped row's style to the bubble listener.
     */
    static class BubbleItemClick implements OnItemClickListener {
        final OnBubbleClickListener listener;

        BubbleItemClick(OnBubbleClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            listener.onBubbleClick((MsgAirBubblesInfo) adapter.getItem(position));
        }
    }
}
