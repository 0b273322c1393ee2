/*
 * Process-wide event bus built on a serialized PublishSubject, so posting from several threads
 * delivers events one at a time. postSticky also keeps the latest event for its exact runtime
 * class. toObservableSticky merges that stored event into the live stream for later subscribers.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on an Observable. A sticky event is kept per type and handed to later subscribers of
 * that type as well.
 */
public class RxBus {
    /**
     * The field is volatile so the double-checked lock in getDefault publishes a fully built
     * instance.
     */
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void postSticky(Object event) {
        // An event replaces any earlier sticky event of the same runtime class. Subscribers to a
        // supertype are not sent it by toObservableSticky.
        mStickyEventMap.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        // The sticky value is read when this method is called, not at subscription. A later
        // postSticky or removeAllStickyEvents does not change what this observable replays.
        final Object event = mStickyEventMap.get(eventType);
        if (event != null) {
            // The stored event is emitted to each subscriber alongside live events of the type.
            // Events posted after the call also arrive through the ofType stream.
            return observable.mergeWith(Observable.just(eventType.cast(event)));
        }
        return observable;
    }

    public void removeAllStickyEvents() {
        mStickyEventMap.clear();
    }
}
