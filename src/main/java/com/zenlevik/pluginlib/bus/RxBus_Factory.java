package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

/**
 * Factory for creating RxBus instances
 *
 */
public enum RxBus_Factory implements Factory<RxBus> {

  /**
   * The single constant. get() still builds a new bus on each call; the component caches it.
   */
  INSTANCE;

  @Override public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
