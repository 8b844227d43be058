/*
 * Shows tab names in a list where the selected row gets a visible indicator view and green text,
 * and the other rows get plain dark text. setSelectPosition stores the selection and redraws all
 * rows. A tap only reports the layout position to the TabRvListener, so the highlight moves only
 * when the caller calls setSelectPosition.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

public class TeamTabRVAdapter extends BaseQuickAdapter<TeamTabInfoEntity, BaseViewHolder> {
    TabRvListener listener;
    // 选中项位置，默认为-1
    int selectedPosition = -1;

    public TeamTabRVAdapter(@Nullable List<TeamTabInfoEntity> data) {
        super(R.layout.item_team_tab_chat, data);
    }


    /**
     * Posts a refresh of just the selected row through a Handler on the creating thread's looper,
     * so the change runs after the current pass finishes. The calling thread must have a looper.
     */
    final void specialUpdate() {
        new Handler().post(() -> {
            // 刷新指定项
            notifyItemChanged(selectedPosition);
        });
    }
    public void setSelectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(TabRvListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamTabInfoEntity item) {
        TextView tvName = holder.getView(R.id.tv_name);
        View view=holder.getView(R.id.view);
        holder.setText(R.id.tv_name,item.getTabName());

        holder.getView(R.id.ll_content).setOnClickListener(v -> {

            // setListener must be called first, since listener is used without a check.
            listener.onClick(holder.getLayoutPosition());

        });

        // 设置是否选中的样式
        if (selectedPosition == holder.getAdapterPosition()) {
            view.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#FF79E161"));
        } else {
            view.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#222222"));
        }

    }

    public interface  TabRvListener{
        void onClick(int position);
    }
}
