package com.pelrevel.nim.network;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * A retryWhen handler: resubscribes up to maxRetries times, waiting delayMillis before each try,
 * then passes the last error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int delayMillis;
    private int retries;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new RetryOrFail());
    }

    /**
     * Turns one error into a delayed retry signal, or into the error itself once the retries are
     * used up.
     */
    private class RetryOrFail implements Function<Throwable, ObservableSource<?>> {

        @Override
        public ObservableSource<?> apply(Throwable error) {
            if (++retries > maxRetries) {
                return Observable.error(error);
            }
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
