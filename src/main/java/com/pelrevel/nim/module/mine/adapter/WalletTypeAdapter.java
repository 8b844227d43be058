/*
 * Binds the ledger filter's types and draws one as selected. The adapter keeps the selected index
 * and compares it with each row's adapter position when that row binds.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.WalletType;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * The ledger filter's types; the selected one (-1: none) is drawn selected.
 */
public class WalletTypeAdapter extends BaseQuickAdapter<WalletType, BaseViewHolder> {
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds every row so the old choice loses its selected state and the new one gains it; pass
     * -1 to clear the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public WalletTypeAdapter(List<WalletType> data) {
        super(R.layout.item_wallet_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletType item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
