package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.game.presenter.EntertainmentGamePresenter;

class EntertainmentRefreshTask implements Runnable {

    final EntertainmentGameFragment.RoundCountdownTimer refresher;

    EntertainmentRefreshTask(EntertainmentGameFragment.RoundCountdownTimer refresher) {
        this.refresher = refresher;
    }

    /**
     * Polls on every run with no cap, unlike EntertainmentPollTask, which stops once resultIndex
     * passes 5.
     */
    @Override
    public void run() {
        ((EntertainmentGamePresenter) refresher.fragment.mPresenter).pollRound(refresher.fragment.gameType);
    }

}
