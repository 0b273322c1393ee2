/*
 * Wires a request Observable into a fixed pipeline: the lifecycle transformer first, then
 * ExceptionFunc as the error fallback, subscription on the io scheduler and delivery on the
 * Android main thread.
 */
package com.briverel.hubsanlib.basemvp.network;

import com.briverel.hubsanlib.basemvp.exception.ExceptionFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request observable on the io scheduler, bound to a lifecycle, with errors converted by
 * ExceptionFunc, and delivers it to the observer on the main thread.
 */
public class HttpManager {

    /**
     * Raw types accept any element type, so the compiler does not check that the observer matches
     * the observable.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void http(Observable observable, ObservableTransformer lifecycle, Observer observer) {
        ((Observable<Object>) observable.compose(lifecycle))
                .onErrorResumeNext((io.reactivex.functions.Function) new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
