package com.pelrevel.nim.mvp.mine.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;

/**
 * Runs one backend call of the mine screens' presenters: on the io thread, answered on the main
 * thread, ended when the screen's view is destroyed.
 */
public class MineCalls {

    public static <T> void run(BaseFragment fragment, Observable<T> call, Observer<? super T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<T>bindToLifecycle())
                .subscribe(callback);
    }
}
