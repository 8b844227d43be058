/*
 * Handles a choice in the game menu popup for the fragment that owns the parent listener: it stops
 * the round countdown, then opens the betting records for position 0 or the draw history for
 * position 1.
 */
package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.popuwindow.GameMenuPopupWindow;

class MorePopupListener implements GameMenuPopupWindow.PopupItemListener{

    final EntertainmentMenuClickListener parent;

    MorePopupListener(EntertainmentMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int pos) {
        if (parent.fragment.countdownTimer != null) {
            parent.fragment.countdownTimer.cancel();
        }
        // Any other position only cancels the timer.
        switch (pos) {
            case 0:
                parent.fragment.start(MyBettingFragment.newInstance(parent.fragment.gameType));
                break;
            case 1:
                parent.fragment.start(GameHistoryLotteryFragment.newInstance(parent.fragment.gameType));
                break;
        }
    }
}
