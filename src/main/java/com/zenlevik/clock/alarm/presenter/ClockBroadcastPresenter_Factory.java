/*
 * Dagger factory that builds a ClockBroadcastPresenter from providers for the context, the task
 * service and the task app preference. It then passes the new instance through the members
 * injector. Each get call asks every provider again and returns a new presenter.
 */
package com.zenlevik.clock.alarm.presenter;

import android.content.Context;

import com.zenlevik.api.task.TaskService;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockBroadcastPresenter_Factory
    implements Factory<ClockBroadcastPresenter> {
  /**
   * Runs on each newly built presenter to fill injected members after construction.
   */
  private final MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TaskAppPreference> taskAppPreferenceProvider;

  public ClockBroadcastPresenter_Factory(
      MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<TaskAppPreference> taskAppPreferenceProvider) {
    // The asserts reject null arguments only when assertions are enabled; otherwise the values are
    // stored as given.
    assert clockBroadcastPresenterMembersInjector != null;
    this.clockBroadcastPresenterMembersInjector = clockBroadcastPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert taskServiceProvider != null;
    this.taskServiceProvider = taskServiceProvider;
    assert taskAppPreferenceProvider != null;
    this.taskAppPreferenceProvider = taskAppPreferenceProvider;
  }

  @Override
  public ClockBroadcastPresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // when the constructor runs.
    return MembersInjectors.injectMembers(
        clockBroadcastPresenterMembersInjector,
        new ClockBroadcastPresenter(
            contextProvider.get(), taskServiceProvider.get(), taskAppPreferenceProvider.get()));
  }

  /**
   * Static entry point with the same four arguments as the constructor.
   */
  public static Factory<ClockBroadcastPresenter> create(
      MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<TaskAppPreference> taskAppPreferenceProvider) {
    return new ClockBroadcastPresenter_Factory(
        clockBroadcastPresenterMembersInjector,
        contextProvider,
        taskServiceProvider,
        taskAppPreferenceProvider);
  }
}
