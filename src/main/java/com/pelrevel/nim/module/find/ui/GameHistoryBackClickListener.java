/*
 * Back-button listener that calls pop() on the game history lottery fragment it was built with.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

class GameHistoryBackClickListener implements View.OnClickListener {

	final GameHistoryLotteryFragment fragment;

	GameHistoryBackClickListener(GameHistoryLotteryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.pop();
	}
}
