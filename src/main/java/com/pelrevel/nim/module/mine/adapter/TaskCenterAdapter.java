/*
 * Binds each task of the task centre into the wallet row with its name and coins, and passes a tap
 * on the whole row to the task click listener as the row's position.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * The task centre's tasks: name and coins; a tap goes to the task click listener.
 */
public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterEntity, BaseViewHolder> {
    public interface OnTaskItemClickListener {
        void onTaskClick(int position);
    }

    /**
     * Set this before rows can be tapped, because every tap goes straight to it.
     */
    private OnTaskItemClickListener listener;

    public void setOnTaskItemClickListener(OnTaskItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the tapped row's position to the task click listener.
     */
    private class TaskClickListener implements View.OnClickListener {
        final BaseViewHolder holder;

        TaskClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not bind time, so it follows rows that have moved;
            // RecyclerView gives NO_POSITION (-1) for a row being removed.
            listener.onTaskClick(holder.getAdapterPosition());
        }
    }

    public TaskCenterAdapter(List<TaskCenterEntity> data) {
        super(R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterEntity item) {
        helper.setText(R.id.tv_title, item.getTaskName())
                .setText(R.id.tv_amount, item.getCoin() + "金币");
        // Each bind gives the holder a fresh listener, replacing the one set before.
        helper.itemView.setOnClickListener(new TaskClickListener(helper));
    }
}
