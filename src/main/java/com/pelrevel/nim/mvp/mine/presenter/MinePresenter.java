package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.SignInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.api.result.entity.UnreadInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.mvp.mine.view.MineView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The mine tab's calls: the user's profile, the timed red packet, the unread notices, the sign-in
 * state and the sign-in itself.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(BaseFragment fragment, MineView view) {
        super(fragment, view);
    }

    public void requestUserInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().queryUserCommonInfo(), new UserInfoCallback(mView));
    }

    public void requestTimeRedInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().queryTimeRedPack(), new TimeRedCallback(mView));
    }

    public void requestUnreadInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getUnreadCount(), new UnreadCallback(mView));
    }

    /**
     * Asks for today's sign-in state; the view shows the sign-in dialog with it.
     */
    public void requestSignInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getSignInInfo(), new SignInfoCallback(mFragment, mView));
    }

    public void signIn() {
        MineCalls.run(mFragment, TeamApiService.getInstance().signIn(), new SignInCallback(mFragment));
    }

    /**
     * Hands the loaded profile to the view; a failed load keeps what the header shows.
     */
    static class UserInfoCallback extends ApiCallback<UserInfo> {
        final MineView view;

        UserInfoCallback(MineView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(UserInfo data) {
            view.onUserInfoLoaded(data);
        }

        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    /**
     * Hands the timed red packet to the view; without an answer the entry is hidden.
     */
    static class TimeRedCallback extends ApiCallback<TimeRedInfo> {
        final MineView view;

        TimeRedCallback(MineView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(TimeRedInfo data) {
            view.onRedPacketInfo(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            view.hideRedPacketEntry();
        }

        @Override
        public void onError(String msg) {
            view.hideRedPacketEntry();
        }
    }

    /**
     * Hands the unread notice count to the view.
     */
    static class UnreadCallback extends ApiCallback<UnreadInfo> {
        final MineView view;

        UnreadCallback(MineView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(UnreadInfo data) {
            view.onUnreadInfo(data);
        }

        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    /**
     * Hands today's sign-in state to the view, or shows why it could not be had.
     */
    static class SignInfoCallback extends ApiCallback<SignInfo> {
        final BaseFragment fragment;
        final MineView view;

        SignInfoCallback(BaseFragment fragment, MineView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onSuccess(SignInfo data) {
            view.onSignInfo(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }

    /**
     * Tells the user whether the sign-in went through (the server refuses a second one a day).
     */
    static class SignInCallback extends ApiCallback<EmptyData> {
        final BaseFragment fragment;

        SignInCallback(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(EmptyData data) {
            fragment.showToast("签到成功");
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }
}
