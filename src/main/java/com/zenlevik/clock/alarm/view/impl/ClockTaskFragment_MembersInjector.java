/*
 * Fills ClockTaskFragment's presenter field from a Dagger provider. Each injection calls get()
 * again, so the provider decides whether fragments share one presenter.
 */
package com.zenlevik.clock.alarm.view.impl;

import com.zenlevik.clock.alarm.presenter.ClockBroadcastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockTaskFragment_MembersInjector implements MembersInjector<ClockTaskFragment> {
  private final Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider;

  public ClockTaskFragment_MembersInjector(Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    // The check only runs when Java assertions are enabled.
    assert clockBroadcastPresenterProvider != null;
    this.clockBroadcastPresenterProvider = clockBroadcastPresenterProvider;
  }

  public static MembersInjector<ClockTaskFragment> create(Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    return new ClockTaskFragment_MembersInjector(clockBroadcastPresenterProvider);
  }

  @Override
  public void injectMembers(ClockTaskFragment instance) {
    // Rejects a null fragment with an explicit message before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clockBroadcastPresenter = clockBroadcastPresenterProvider.get();
  }

  /**
   * Per-field form that takes its provider as an argument instead of using the stored one and does
   * no null check of its own.
   */
  public static void injectClockBroadcastPresenter(ClockTaskFragment instance, Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    instance.clockBroadcastPresenter = clockBroadcastPresenterProvider.get();
  }
}
