package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * A presenter of the wallet, notice and task screens: runs a backend call off the main thread,
 * answers its callback on the main thread and ends the call with the screen's view.
 */
class RequestPresenter<V> extends BasePresenter<V> {

    RequestPresenter(BaseFragment fragment, V view) {
        super(fragment, view);
    }

    @SuppressWarnings("unchecked")
    <T> void request(Observable<? extends ApiResult<T>> call, ApiCallback<T> callback) {
        ((Observable<ApiResult<T>>) call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<T>>bindToLifecycle())
                .subscribe(callback);
    }
}
