package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.Observable;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * A presenter of the wallet, notice and task screens: runs a backend call through MineCalls (off
 * the main thread, answered on it, ended with the screen's view).
 */
class RequestPresenter<V> extends BasePresenter<V> {

    RequestPresenter(BaseFragment fragment, V view) {
        super(fragment, view);
    }

    @SuppressWarnings("unchecked")
    <T> void request(Observable<? extends ApiResult<T>> call, ApiCallback<T> callback) {
        MineCalls.run(mFragment, (Observable<ApiResult<T>>) call, callback);
    }
}
