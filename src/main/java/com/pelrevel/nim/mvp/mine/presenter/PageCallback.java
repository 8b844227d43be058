package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

/**
 * Observes one page of a list call and keeps the envelope's total (the rows on the server) for
 * onSuccess.
 */
abstract class PageCallback<T> extends ApiCallback<List<T>> {
    int total;

    @Override
    public void onNext(ApiResult<List<T>> result) {
        total = ((ApiListResult<T>) result).getTotal();
        super.onNext(result);
    }
}
