/*
 * A Dagger Factory for RxEventBus. It holds an RxBus provider and resolves it on each get, so
 * every RxEventBus has its own subscription set over whatever RxBus that provider yields.
 */
package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RxEventBus over the provided RxBus on every get().
 */
public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private final Provider<RxBus> rxBusProvider;

  public RxEventBus_Factory(Provider<RxBus> rxBusProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RxEventBus get() {
    return new RxEventBus(rxBusProvider.get());
  }

  public static Factory<RxEventBus> create(Provider<RxBus> rxBusProvider) {
    return new RxEventBus_Factory(rxBusProvider);
  }
}
