/*
 * Binds rate items to item_rate rows through BaseQuickAdapter, showing each item's name, a fixed
 * Chinese label and its rate. A tap stores the row's position in selectPosition, queues a full
 * refresh and tells the listener. On rebind, the row whose position matches gets the selected
 * background.
 */
package com.pelrevel.nim.api.result.entity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateAdapter extends BaseQuickAdapter<GameRateEntity.ItemInfoBean, BaseViewHolder> {

    List<GameRateEntity.ItemInfoBean> datas;
    @SuppressLint("UseSparseArrays")
    Map<Integer, Boolean> map = new HashMap<>();
    OnClickListener listener;
    /**
     * Starts at -1, which matches no bound row, so nothing is highlighted until a tap or a call to
     * setSelectPosition.
     */
    private int selectPosition = -1;

    public RateAdapter(@NonNull List<GameRateEntity.ItemInfoBean> datas) {
        super(R.layout.item_rate, datas);
        this.datas = datas;
    }


    /**
     * Posts notifyDataSetChanged to the handler so the refresh runs later instead of immediately.
     */
    private void specialUpdate() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; rows show it after their next rebind, so a caller must refresh the
     * list to see it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameRateEntity.ItemInfoBean bean) {
        helper.setText(R.id.tv_name, bean.getItemName() + "/");
        helper.setText(R.id.tv_name_rate, "赔率");
        helper.setText(R.id.tv_ratio, bean.getRate() + "");
        TextView tv_odds = helper.getView(R.id.tv_ratio);
        helper.getView(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps change neither the selection nor the display.
                if (listener != null) {
                    // Read at tap time, not bind time, so it reflects the row's current place in
                    // the list.
                    selectPosition = helper.getAdapterPosition();
                    specialUpdate();

                    listener.onItemClick(helper.getAdapterPosition());
                }
            }
        });
        // Both branches set a background because row views are reused; without the else, a
        // recycled view would keep the old highlight.
        if (selectPosition == helper.getAdapterPosition()) {
            tv_odds.setBackgroundResource(R.mipmap.bg_odds_select);

        } else {
            tv_odds.setBackgroundResource(R.mipmap.bg_odds_nomal);

        }

    }


    public interface OnClickListener {
        void onItemClick(int position);
    }
}
