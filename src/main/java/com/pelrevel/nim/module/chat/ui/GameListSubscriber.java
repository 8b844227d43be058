/*
 * Handles the game list request: a success builds a fresh adapter around the returned list and
 * sets it on the fragment's list view, a failure reply toasts its message, and an error is
 * dropped.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.module.find.adapter.TeamGameAdapter;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

/**
 * The games of the side panel.
 */
class GameListSubscriber extends ApiCallback<List<GameHallEntity>> {
    final TeamChatFragment fragment;

    GameListSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<GameHallEntity> data) {
        // Each success replaces the previous adapter, which is kept on the fragment as
        // gameAdapter.
        fragment.gameAdapter = new TeamGameAdapter(data);
        fragment.rv_game_list.setAdapter(fragment.gameAdapter);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
    }
}
