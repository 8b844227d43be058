package com.pelrevel.nim.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrevel.nim.api.result.entity.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's action bar shown left of its anchor: item 0 "赞" (or "取消" when liked), item 1 "评论".
 * Titles are changed through getItems() and drawn by update(); a tap on an item closes the bar
 * and tells the ItemClickListener its position.
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * Told which item was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final List<ActionItem> items = new ArrayList<>();
    private final LinearLayout bar;
    private ItemClickListener itemClickListener;

    public ActionPopupWindow(Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bar = (LinearLayout) getContentView();
        bar.setBackgroundColor(0xFF4C4C4C);
        items.add(new ActionItem("赞"));
        items.add(new ActionItem("评论"));
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setTextColor(0xFFFFFFFF);
            item.setPadding(30, 20, 30, 20);
            item.setOnClickListener(new ItemTapListener(i));
            bar.addView(item);
        }
        update();
    }

    public List<ActionItem> getItems() {
        return items;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Draws the items' current titles.
     */
    @Override
    public void update() {
        for (int i = 0; i < items.size(); i++) {
            ((TextView) bar.getChildAt(i)).setText(items.get(i).mTitle);
        }
        super.update();
    }

    public void showPopupWindow(View anchor) {
        update();
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - bar.getMeasuredWidth(), location[1]);
    }

    /**
     * Closes the bar and reports the item's position.
     */
    class ItemTapListener implements View.OnClickListener {
        final int position;

        ItemTapListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }
    }
}
