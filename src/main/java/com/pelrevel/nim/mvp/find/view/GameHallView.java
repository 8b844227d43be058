package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.GameHallEntity;

import java.util.List;

/**
 * The game hall as its presenter sees it.
 */
public interface GameHallView {

    void showLoading();

    void showLoadError();

    void onFinish();

    void onDataLoaded(List<GameHallEntity> gameHalls, int total, int page);
}
