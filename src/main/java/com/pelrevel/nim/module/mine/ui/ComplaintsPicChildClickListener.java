/*
 * Handles taps on the delete and picture views inside rows of the complaint's picture grid.
 * fragment.picItems is the list that picAdapter shows, so each change here is followed by
 * notifyDataSetChanged. After a delete the list again holds an ADD placeholder, and mTvTip is
 * visible only while that placeholder is the sole item.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.AddPicAdapter;

class ComplaintsPicChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final ComplaintsFragment fragment;

    ComplaintsPicChildClickListener(ComplaintsFragment complaintsFragment) {
        this.fragment = complaintsFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_del: {
                // If the removed item was the ADD placeholder, the scan below finds none and
                // appends a new one at the end.
                fragment.picItems.remove(position);
                boolean isExist = false;
                for (AddPicAdapter.AddPicItem item : fragment.picItems) {
                    if (item.getType() == AddPicAdapter.AddPicType.ADD) {
                        isExist = true;
                        break;
                    }
                }
                // Example: [photo, photo, photo] with no ADD item; deleting position 0 leaves two
                // photos, so an ADD item is appended, giving three items.
                if (!isExist) {
                    AddPicAdapter.AddPicItem item = new AddPicAdapter.AddPicItem();
                    item.setType(AddPicAdapter.AddPicType.ADD);
                    fragment.picItems.add(item);
                }
                fragment.picAdapter.notifyDataSetChanged();
                // A size of 1 means only the ADD placeholder is left, so the tip is shown.
                if (fragment.picItems.size() == 1) {
                    fragment.mTvTip.setVisibility(View.VISIBLE);
                } else {
                    fragment.mTvTip.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.iv_pic: {
                // Only the ADD placeholder opens the picker; a tap on a real picture does nothing
                // here.
                if (fragment.picItems.get(position).getType() == AddPicAdapter.AddPicType.ADD) {
                    fragment.openPicker();
                }
                break;
            }
        }
    }
}
