/*
 * Builds a ClockThemePresenter by pulling a ClockService, a ThemeRepository and a ConfigPreference
 * from their providers, passing them to the constructor, and then running the supplied members
 * injector on the new object. Each get() call therefore yields a new presenter with freshly
 * fetched dependencies. The static create method only wraps the four arguments.
 */
package com.zenlevik.clock.skin.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.db.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockThemePresenter_Factory implements Factory<ClockThemePresenter> {
  private final MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<ConfigPreference> configPreferenceProvider;

  public ClockThemePresenter_Factory(
      MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ConfigPreference> configPreferenceProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null
    // surfaces later, in get().
    assert clockThemePresenterMembersInjector != null;
    this.clockThemePresenterMembersInjector = clockThemePresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert configPreferenceProvider != null;
    this.configPreferenceProvider = configPreferenceProvider;
  }

  @Override
  public ClockThemePresenter get() {
    // Constructor injection runs first. Members injection then runs through
    // MembersInjectors.injectMembers, which returns the same instance.
    return MembersInjectors.injectMembers(
        clockThemePresenterMembersInjector,
        new ClockThemePresenter(
            clockServiceProvider.get(),
            themeRepositoryProvider.get(),
            configPreferenceProvider.get()));
  }

  public static Factory<ClockThemePresenter> create(
      MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ConfigPreference> configPreferenceProvider) {
    return new ClockThemePresenter_Factory(
        clockThemePresenterMembersInjector,
        clockServiceProvider,
        themeRepositoryProvider,
        configPreferenceProvider);
  }
}
