/*
 * Records that the team profile was saved and redraws the detail screen once the API call
 * succeeds.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

class TeamProfileSaveCallback extends ApiCallback<EmptyData> {

    final TeamProfileDetailFragment fragment;

    TeamProfileSaveCallback(TeamProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData result) {
        // saved is set before refreshViews so the redrawn views can reflect it. Every other
        // callback is empty, so on failure saved keeps its old value.
        fragment.saved = true;
        fragment.refreshViews();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }

    @Override
    public void onFinish() {

    }
}
