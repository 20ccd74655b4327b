/*
 * Fills the eventBus field of a PushMessageService with an RxEventBus drawn from a Provider.
 * injectMembers checks for a null instance first, while the static injectEventBus sets the field
 * directly without that check.
 */
package com.zenlevik.clock.push;

import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessageService_MembersInjector implements MembersInjector<PushMessageService> {
  private final Provider<RxEventBus> eventBusProvider;

  public PushMessageService_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PushMessageService> create(Provider<RxEventBus> eventBusProvider) {
    return new PushMessageService_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PushMessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether services share one bus depends on how the
    // provider is scoped.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      PushMessageService instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
