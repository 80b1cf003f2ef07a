package com.weltevia.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-shot delays and second countdowns on the main thread. Each instance runs one timer at a
 * time; cancel stops it (the screens call it when they close).
 */
public class RxTimerUtil {
    private Disposable mDisposable;

    /**
     * Calls next once, on the main thread, after the given milliseconds (with number 0).
     */
    public void timer(long milliseconds, IRxNext next) {
        cancel();
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /**
     * Counts down the given seconds: calls next right away with the full count, then once a second
     * with one less, ending with 0. A 60 s countdown calls 60, 59, ... 1, 0.
     */
    public void interval(long seconds, IRxNext next) {
        cancel();
        mDisposable = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> seconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    /**
     * What a timer does each time it fires.
     */
    public interface IRxNext {
        void doNext(long number);
    }
}
