package com.zenlevik.pluginlib.bus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A subscriber's view of the shared RxBus. Events arrive on the main thread, and unsubscribe
 * drops only the subscriptions made through this instance.
 */
public class RxEventBus {
    private final RxBus rxBus;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxEventBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    public <T> void subscribe(Class<T> eventType, Action1<T> action) {
        subscriptions.add(rxBus.toObservable(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
