/*
 * Keeps one RxJava subscription per tag in a shared concurrent map, so any thread can start or
 * cancel timers by name. timer and interval both go through start, which disposes whatever the tag
 * held before it stores the new subscription. The ticks are produced on RxJava's computation
 * scheduler and handed to the callback on the Android main thread.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Named one-shot and repeating timers, delivered on the main thread. Starting a timer under a tag
 * that is already running replaces it; cancel(tag) stops it.
 */
public class RxTimerUtil {
    /**
     * A finished one-shot timer's entry stays here until its tag is cancelled or reused.
     */
    private static final Map<String, Disposable> TIMERS = new ConcurrentHashMap<>();

    public interface IRxNext {
        void doNext(Long number);
    }

    /** Calls next once after milliseconds. */
    public static void timer(String tag, long milliseconds, IRxNext next) {
        start(tag, Observable.timer(milliseconds, TimeUnit.MILLISECONDS), next);
    }

    /** Calls next every milliseconds, first after one period. */
    public static void interval(String tag, long milliseconds, IRxNext next) {
        start(tag, Observable.interval(milliseconds, TimeUnit.MILLISECONDS), next);
    }

    private static void start(String tag, Observable<Long> observable, IRxNext next) {
        cancel(tag);
        TIMERS.put(tag, observable.observeOn(AndroidSchedulers.mainThread()).subscribe(next::doNext));
    }

    public static void cancel(String tag) {
        Disposable disposable = TIMERS.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
