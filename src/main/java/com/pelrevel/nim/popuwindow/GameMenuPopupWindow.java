package com.pelrevel.nim.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelrevel.nim.jdwl.R;

/**
 * The bet screen's menu under its title bar: item 0 my bets, item 1 draw history. A tap on an
 * item closes the menu and tells the PopupItemListener its position.
 */
public class GameMenuPopupWindow extends PopupWindow {

    /**
     * Told which menu item was tapped.
     */
    public interface PopupItemListener {
        void onItemSelected(int position);
    }

    private PopupItemListener itemListener;

    public GameMenuPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_game_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tv_my_bets).setOnClickListener(new ItemClickListener(0));
        getContentView().findViewById(R.id.tv_draw_history).setOnClickListener(new ItemClickListener(1));
    }

    public void setItemListener(PopupItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Shows the menu at the right end under the anchor, offset by x and y.
     */
    public void showOnAnchor(View anchor, int x, int y) {
        showAsDropDown(anchor, -x, y, Gravity.END);
    }

    /**
     * Closes the menu and reports its position.
     */
    class ItemClickListener implements View.OnClickListener {
        final int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (itemListener != null) {
                itemListener.onItemSelected(position);
            }
        }
    }
}
