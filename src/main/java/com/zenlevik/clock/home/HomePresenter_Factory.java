/*
 * Dagger factory that builds HomePresenter in three steps: it asks each of its five providers for
 * a value, calls the @Inject constructor, and then runs the members injector over the new object.
 * It holds no instance, so each get() returns a new presenter unless a scoped wrapper caches it.
 */
package com.zenlevik.clock.home;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.clock.db.ThemeRepository;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * This applies any field or method injection on HomePresenter after construction. The
   * constructor's own dependencies come from the five providers below.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<ClockService> clockServiceProvider;
  private final Provider<AlarmRepository> alarmRepositoryProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<ConfigPreference> configPreferenceProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ConfigPreference> configPreferenceProvider) {
    // Assertions only run when they are enabled on the JVM, so these checks may not catch a null
    // provider at runtime.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert configPreferenceProvider != null;
    this.configPreferenceProvider = configPreferenceProvider;
  }

  @Override
  public HomePresenter get() {
    // Provider values are fetched in constructor parameter order: event bus, clock service, alarm
    // repository, theme repository, config preference. injectMembers injects into the presenter
    // and returns that same object.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            eventBusProvider.get(),
            clockServiceProvider.get(),
            alarmRepositoryProvider.get(),
            themeRepositoryProvider.get(),
            configPreferenceProvider.get()));
  }

  /**
   * This static entry point only wraps the given providers; nothing is resolved until get() is
   * called.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ConfigPreference> configPreferenceProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        eventBusProvider,
        clockServiceProvider,
        alarmRepositoryProvider,
        themeRepositoryProvider,
        configPreferenceProvider);
  }
}
