/*
 * Sets the fragment's clockThemePresenter field from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectClockThemePresenter writes the
 * field without that check.
 */
package com.zenlevik.clock.skin.view.impl;

import com.zenlevik.clock.skin.presenter.ClockThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockThemeFragment_MembersInjector implements MembersInjector<ClockThemeFragment> {
  private final Provider<ClockThemePresenter> clockThemePresenterProvider;

  public ClockThemeFragment_MembersInjector(
      Provider<ClockThemePresenter> clockThemePresenterProvider) {
    assert clockThemePresenterProvider != null;
    this.clockThemePresenterProvider = clockThemePresenterProvider;
  }

  public static MembersInjector<ClockThemeFragment> create(
      Provider<ClockThemePresenter> clockThemePresenterProvider) {
    return new ClockThemeFragment_MembersInjector(clockThemePresenterProvider);
  }

  @Override
  public void injectMembers(ClockThemeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether the fragment receives a new presenter depends on
    // the provider passed to create.
    instance.clockThemePresenter = clockThemePresenterProvider.get();
  }

  public static void injectClockThemePresenter(
      ClockThemeFragment instance, Provider<ClockThemePresenter> clockThemePresenterProvider) {
    instance.clockThemePresenter = clockThemePresenterProvider.get();
  }
}
