/*
 * Dagger factory that builds a ClockAlarmPresenter from providers for the clock service, the alarm
 * repository and the event bus. It then passes the new instance through the members injector. Each
 * get call asks every provider again and returns a new presenter.
 */
package com.zenlevik.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockAlarmPresenter_Factory
    implements Factory<ClockAlarmPresenter> {
  /**
   * Runs on each newly built presenter to fill injected members after construction.
   */
  private final MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ClockAlarmPresenter_Factory(
      MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    // The asserts reject null arguments only when assertions are enabled; otherwise the values are
    // stored as given.
    assert clockAlarmPresenterMembersInjector != null;
    this.clockAlarmPresenterMembersInjector = clockAlarmPresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ClockAlarmPresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // when the constructor runs.
    return MembersInjectors.injectMembers(
        clockAlarmPresenterMembersInjector,
        new ClockAlarmPresenter(
            clockServiceProvider.get(), alarmRepositoryProvider.get(), eventBusProvider.get()));
  }

  /**
   * Static entry point with the same four arguments as the constructor.
   */
  public static Factory<ClockAlarmPresenter> create(
      MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new ClockAlarmPresenter_Factory(
        clockAlarmPresenterMembersInjector,
        clockServiceProvider,
        alarmRepositoryProvider,
        eventBusProvider);
  }
}
