package com.pelrevel.nim.module.find.ui;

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
        refresher.fragment.mPresenter.pollRound(refresher.fragment.gameType);
    }

}
