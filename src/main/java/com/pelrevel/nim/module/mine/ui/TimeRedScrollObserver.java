/*
 * Scrolls TimeRedFragment's list down by 66 dp at constant speed each time the Long stream emits.
 * The emitted value is ignored, and errors and completion do nothing.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.animation.LinearInterpolator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.common.core.util.DensityUtils;

class TimeRedScrollObserver implements Observer<Long> {

    final TimeRedFragment fragment;

    TimeRedScrollObserver(TimeRedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {
        // The 66 dp step is converted to pixels with the fragment's context before it is passed to
        // smoothScrollBy, and LinearInterpolator keeps the speed constant.
        fragment.mList.smoothScrollBy(0, DensityUtils.dp2px(fragment.mContext, 66), new LinearInterpolator());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
