package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;
import android.view.View;

/**
 * The settings rows: name and detail text, and a switch on the push-detail row (id 1) whose flips
 * go to the toggle listener.
 */
public class SetItemAdapter extends BaseQuickAdapter<MineItemInfo, BaseViewHolder> {

    /**
     * Told when the user flips a row's switch.
     */
    public interface OnToggleListener {
        void onToggle(MineItemInfo item, boolean checked);
    }

    OnToggleListener toggleListener;

    public SetItemAdapter(@Nullable List<MineItemInfo> data) {
        super(R.layout.item_mine_row, data);
    }

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineItemInfo item) {
        holder.setText(R.id.tv_name, item.getItemName());
        holder.setText(R.id.tv_detail, item.getDetail());
        CompoundButton toggle = holder.getView(R.id.sw_toggle);
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(item.isChecked());
        toggle.setVisibility(item.getItemId() == 1 ? View.VISIBLE : View.GONE);
        toggle.setOnCheckedChangeListener(new ToggleListener(this, item));
    }

    /**
     * Passes a flip of one row's switch to the adapter's toggle listener.
     */
    static class ToggleListener implements CompoundButton.OnCheckedChangeListener {
        final SetItemAdapter adapter;
        final MineItemInfo item;

        ToggleListener(SetItemAdapter adapter, MineItemInfo item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            adapter.toggleListener.onToggle(item, checked);
        }
    }
}
