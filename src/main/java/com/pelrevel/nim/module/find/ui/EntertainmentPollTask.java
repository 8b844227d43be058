/*
 * Runnable that advances the fragment's shared resultIndex counter and asks its presenter to poll
 * the round again.
 */
package com.pelrevel.nim.module.find.ui;

class EntertainmentPollTask implements Runnable {

    final EntertainmentGameFragment fragment;

    EntertainmentPollTask(EntertainmentGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resultIndex++;
        // Caps the polling: counter values 1 through 5 poll, and once it passes 5 a run only
        // increments it.
        if (fragment.resultIndex <= 5) {
            fragment.mPresenter.pollRound(fragment.gameType);
        }
    }

}
