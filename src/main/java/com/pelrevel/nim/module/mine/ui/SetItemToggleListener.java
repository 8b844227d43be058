package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.module.mine.adapter.SetItemAdapter;

/**
 * The push-detail switch: on shows message text in pushes, so the SDK is told to hide it when off.
 */
class SetItemToggleListener implements SetItemAdapter.OnToggleListener {
    final SetFragment fragment;

    SetItemToggleListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(MineItemInfo item, boolean checked) {
        item.setChecked(checked);
        fragment.setPushDetailEnabled(!checked);
    }
}
