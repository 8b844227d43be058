/*
 * Runs the invite page's two independent requests through MineCalls, each on the io scheduler with
 * results on the main thread and bound to the fragment's lifecycle. loadInviteInfo hands the
 * invitation to onInviteInfo, and loadPoster hands the poster to onPosterInfo. A failure in either
 * shows its message as a toast. Only the poster request shows a loading dialog, opened in onStart
 * and closed in onFinish.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.InviteInfo;
import com.pelrevel.nim.api.result.entity.UserPosterEntity;
import com.pelrevel.nim.mvp.mine.view.InviteView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The invite page's calls: the user's invitation (code, count, reward) and the poster.
 */
public class InvitePresenter extends BasePresenter<InviteView> {

    public InvitePresenter(BaseFragment fragment, InviteView view) {
        super(fragment, view);
    }

    public void loadInviteInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getUserInviteInfo(), new InviteCallback(mFragment, mView));
    }

    public void loadPoster() {
        // This can run alongside loadInviteInfo, because the two requests share no state.
        MineCalls.run(mFragment, TeamApiService.getInstance().getPosterInfo(), new PosterCallback(mFragment, mView));
    }

    /**
     * Hands the invitation to the page, or shows why not.
     */
    static class InviteCallback extends ApiCallback<InviteInfo> {
        final BaseFragment fragment;
        final InviteView view;

        InviteCallback(BaseFragment fragment, InviteView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onSuccess(InviteInfo data) {
            // Unlike PosterCallback, this request opens no loading dialog.
            view.onInviteInfo(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The code is ignored; the toast shows the server's message.
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }

    /**
     * Hands the poster to the page, or shows why not.
     */
    static class PosterCallback extends ApiCallback<UserPosterEntity> {
        final BaseFragment fragment;
        final InviteView view;

        PosterCallback(BaseFragment fragment, InviteView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onStart() {
            fragment.showLoading();
        }

        @Override
        public void onSuccess(UserPosterEntity data) {
            view.onPosterInfo(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onFinish() {
            // Closes the dialog that onStart opened.
            fragment.hideLoading();
        }
    }
}
