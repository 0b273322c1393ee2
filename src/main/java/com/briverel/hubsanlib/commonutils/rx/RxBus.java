package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Event bus on a Flowable. A sticky event is kept per type and handed to later subscribers of that
 * type as well.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();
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
        mStickyEventMap.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Flowable<T> toObservableSticky(final Class<T> eventType) {
        Flowable<T> flowable = bus.ofType(eventType);
        final Object event = mStickyEventMap.get(eventType);
        if (event != null) {
            return flowable.mergeWith(Flowable.just(eventType.cast(event)));
        }
        return flowable;
    }

    public void removeAllStickyEvents() {
        mStickyEventMap.clear();
    }
}
