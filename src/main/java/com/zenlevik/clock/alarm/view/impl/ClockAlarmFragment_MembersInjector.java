/*
 * Fills ClockAlarmFragment's single injected field, clockAlarmPresenter, from the provider it was
 * given. injectMembers rejects a null fragment, and the static helper sets the same field for a
 * given instance. The field must stay non-private and in this package for the direct assignment to
 * compile.
 */
package com.zenlevik.clock.alarm.view.impl;

import com.zenlevik.clock.alarm.presenter.ClockAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockAlarmFragment_MembersInjector implements MembersInjector<ClockAlarmFragment> {
  private final Provider<ClockAlarmPresenter> clockAlarmPresenterProvider;

  public ClockAlarmFragment_MembersInjector(Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
    // This check runs only when JVM assertions are enabled.
    assert clockAlarmPresenterProvider != null;
    this.clockAlarmPresenterProvider = clockAlarmPresenterProvider;
  }

  public static MembersInjector<ClockAlarmFragment> create(Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
    return new ClockAlarmFragment_MembersInjector(clockAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(ClockAlarmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clockAlarmPresenter = clockAlarmPresenterProvider.get();
  }

  public static void injectClockAlarmPresenter(ClockAlarmFragment instance, Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
    instance.clockAlarmPresenter = clockAlarmPresenterProvider.get();
  }
}
