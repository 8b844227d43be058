/*
 * Long presses act only while fragment.selectable is set. Otherwise the handler returns false, so
 * the press counts as unhandled; when it acts, it returns true to consume it. The action sheet
 * lists delete and forward, and its choice goes to ActionListener. ActionListener keeps the
 * pressed favourite's position as location, since the sheet's own callback only knows the row
 * chosen in the sheet.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.dialog.ActionSheetDialog;

import java.util.Arrays;

/**
 * A long press on a favourite, while the list is selectable, offers delete and forward.
 */
class FavoriteItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final FavoriteListFragment fragment;

    FavoriteItemLongClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Not selectable: the press is left unhandled and no sheet appears.
        if (!fragment.selectable) {
            return false;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(fragment.mActivity);
        dialog.setData("", Arrays.asList("删除", "转发"), new ActionListener(fragment, position));
        dialog.show();
        return true;
    }

    /**
     * The chosen action on the pressed favourite: 0 delete (after a confirmation), 1 forward.
     */
    static class ActionListener implements AdapterView.OnItemClickListener {
        final FavoriteListFragment fragment;
        final int location;

        ActionListener(FavoriteListFragment fragment, int location) {
            this.fragment = fragment;
            this.location = location;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the sheet row and location is the favourite. Row 0 asks to confirm the
            // delete; any other row forwards.
            if (position == 0) {
                fragment.showDeleteDialog(location);
            } else {
                fragment.forwardItem(location);
            }
        }
    }
}
