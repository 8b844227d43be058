/*
 * Runnable that reaches the fragment through the countdown timer it holds and re-polls the round
 * for the fragment's gameType, with no attempt cap.
 */
package com.pelrevel.nim.module.find.ui;

class EntertainmentRefreshTask implements Runnable {

    final EntertainmentGameFragment.RoundCountdownTimer timer;

    EntertainmentRefreshTask(EntertainmentGameFragment.RoundCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.fragment.mPresenter.pollRound(timer.fragment.gameType);
    }

}
