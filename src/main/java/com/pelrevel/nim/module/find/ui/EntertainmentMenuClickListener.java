/*
 * Click listener that keeps the entertainment fragment and reads its context and top bar on every
 * click, so each click builds a fresh game menu popup; the MorePopupListener is created with this
 * listener, whose fragment field it can reach.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.popuwindow.GameMenuPopupWindow;

class EntertainmentMenuClickListener implements View.OnClickListener {

	final EntertainmentGameFragment fragment;

	EntertainmentMenuClickListener(EntertainmentGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Shows the game menu under the title bar; MorePopupListener handles the chosen item.
		GameMenuPopupWindow gameMenuPopupWindow = new GameMenuPopupWindow(fragment.mContext);
		gameMenuPopupWindow.showOnAnchor(fragment.topBar, 2, 4);
		gameMenuPopupWindow.setItemListener(new MorePopupListener(this));
	}
}
