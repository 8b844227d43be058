package com.pelrevel.nim.mvp.game.view;

import com.pelrevel.nim.api.result.entity.GameRateEntity;
import com.pelrevel.nim.api.result.entity.RateAndTimeEntity;

import java.util.List;

/**
 * The bet screen as its presenter sees it: the rates, the round, a failed call.
 */
public interface EntertainmentGameView {

    void showRates(List<GameRateEntity> rates);

    void onRoundLoaded(RateAndTimeEntity round);

    void onBetFailed(String message);
}
