package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.ReceiveRedInfo;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.mvp.mine.view.TimeRedView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The timed red-packet page's calls: the packet's state, its latest receivers and receiving it.
 */
public class TimeRedPresenter extends BasePresenter<TimeRedView> {

    /**
     * How many of the latest receivers the ticker shows.
     */
    private static final int TICKER_SIZE = 20;

    public TimeRedPresenter(BaseFragment fragment, TimeRedView view) {
        super(fragment, view);
    }

    public void loadRedInfo() {
        MineCalls.run(mFragment, TeamApiService.getInstance().queryTimeRedPack(), new RedInfoCallback(mView));
    }

    public void loadReceiveList() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getTimeRedPackReceivedList(TICKER_SIZE),
                new ReceiveListCallback(mView));
    }

    public void receiveRed(String recordId) {
        MineCalls.run(mFragment, TeamApiService.getInstance().receiveRedPack(recordId), new ReceiveCallback(mFragment, mView));
    }

    /**
     * Hands the packet's state to the page, or tells it the state could not be had.
     */
    static class RedInfoCallback extends ApiCallback<TimeRedInfo> {
        final TimeRedView view;

        RedInfoCallback(TimeRedView view) {
            this.view = view;
        }

        @Override
        public void onStart() {
            view.onLoadStart();
        }

        @Override
        public void onSuccess(TimeRedInfo data) {
            view.onRedInfoLoaded(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            view.onLoadError();
        }

        @Override
        public void onError(String msg) {
            view.onLoadError();
        }
    }

    /**
     * Hands the latest receivers to the ticker; a failed load leaves the ticker as it is.
     */
    static class ReceiveListCallback extends ApiCallback<List<RedInInfo>> {
        final TimeRedView view;

        ReceiveListCallback(TimeRedView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(List<RedInInfo> data) {
            view.onReceiveListLoaded(data);
        }

        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    /**
     * Shows the received amount, or why not and the packet's state as it is now.
     */
    static class ReceiveCallback extends ApiCallback<ReceiveRedInfo> {
        final BaseFragment fragment;
        final TimeRedView view;

        ReceiveCallback(BaseFragment fragment, TimeRedView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onStart() {
            fragment.showLoading();
        }

        @Override
        public void onSuccess(ReceiveRedInfo data) {
            view.onRedReceived(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
            view.refreshData();
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onFinish() {
            fragment.hideLoading();
        }
    }
}
