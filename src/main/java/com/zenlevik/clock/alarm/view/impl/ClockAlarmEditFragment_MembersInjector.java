/*
 * Fills ClockAlarmEditFragment's injected fields. It holds one provider each for
 * EditAlarmPresenter and RxEventBus, and injectMembers assigns the result of each provider's get()
 * straight to the fragment's fields. Those fields must therefore stay non-private and in this
 * package. The static helpers set a single field each.
 */
package com.zenlevik.clock.alarm.view.impl;

import com.zenlevik.clock.alarm.presenter.EditAlarmPresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockAlarmEditFragment_MembersInjector implements MembersInjector<ClockAlarmEditFragment> {
  private final Provider<EditAlarmPresenter> editAlarmPresenterProvider;
  private final Provider<RxEventBus> rxEventBusProvider;


  public ClockAlarmEditFragment_MembersInjector(Provider<EditAlarmPresenter>
                                                        editAlarmPresenterProvider, Provider<RxEventBus> rxEventBusProvider ) {
    // These null checks run only when JVM assertions are enabled; without them, a null provider
    // fails only later, at get().
    assert editAlarmPresenterProvider != null;
    this.editAlarmPresenterProvider = editAlarmPresenterProvider;
    assert rxEventBusProvider != null;
    this.rxEventBusProvider = rxEventBusProvider;
  }


  public static MembersInjector<ClockAlarmEditFragment> create(Provider<EditAlarmPresenter>
                                                                       editAlarmPresenterProvider, Provider<RxEventBus> rxEventBusProvider) {
    return new ClockAlarmEditFragment_MembersInjector(editAlarmPresenterProvider,rxEventBusProvider);
   }


  @Override
   public void injectMembers(ClockAlarmEditFragment instance) {
    // A null target fails at once with a NullPointerException and a descriptive message.
    if (instance == null ) {
      throw new NullPointerException("Cannot inject members into a null reference");
     }
    instance.editAlarmPresenter = editAlarmPresenterProvider.get();
    instance.rxEventBus=rxEventBusProvider.get();
  }


  /**
   * Each helper calls get() on its provider again and overwrites only its one field.
   */
  public static void injectEditAlarmPresenter(ClockAlarmEditFragment instance,
                                              Provider<EditAlarmPresenter> editAlarmPresenterProvider ) {
     instance.editAlarmPresenter = editAlarmPresenterProvider.get();
   }

  public static void injectRxEventBus(ClockAlarmEditFragment instance, Provider<RxEventBus>
          rxEventBusProvider) {
    instance.rxEventBus=rxEventBusProvider.get();
  }
}
