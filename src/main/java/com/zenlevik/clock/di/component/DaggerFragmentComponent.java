/*
 * Implements the fragment-scoped component, which injects presenters and the event bus into six
 * fragment types. Each binding it needs from the app graph comes through a small adapter that
 * calls the matching ApplicationComponent method on every request and rejects null. Presenter
 * providers are assembled from those adapters plus repository factories, and each fragment's
 * members injector is built from the presenter provider and, for some fragments, the bus. Callers
 * obtain an instance only through Builder, which must receive a built ApplicationComponent first.
 */
package com.zenlevik.clock.di.component;

import android.content.Context;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.alarm.presenter.ClockAlarmPresenter;
import com.zenlevik.clock.alarm.presenter.ClockAlarmPresenter_Factory;
import com.zenlevik.clock.alarm.presenter.ClockBroadcastPresenter;
import com.zenlevik.clock.alarm.presenter.ClockBroadcastPresenter_Factory;
import com.zenlevik.clock.alarm.presenter.EditAlarmPresenter;
import com.zenlevik.clock.alarm.presenter.EditAlarmPresenter_Factory;
import com.zenlevik.clock.alarm.view.impl.AlarmModeEditFragment;
import com.zenlevik.clock.alarm.view.impl.AlarmModeEditFragment_MembersInjector;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment_MembersInjector;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment_MembersInjector;
import com.zenlevik.clock.alarm.view.impl.ClockTaskFragment;
import com.zenlevik.clock.alarm.view.impl.ClockTaskFragment_MembersInjector;
import com.zenlevik.clock.db.AlarmRepository_Factory;
import com.zenlevik.clock.db.ThemeRepository_Factory;
import com.zenlevik.clock.di.module.FragmentModule;
import com.zenlevik.clock.home.HomeFragment;
import com.zenlevik.clock.home.HomeFragment_MembersInjector;
import com.zenlevik.clock.home.HomePresenter;
import com.zenlevik.clock.home.HomePresenter_Factory;
import com.zenlevik.clock.skin.presenter.ClockThemePresenter;
import com.zenlevik.clock.skin.presenter.ClockThemePresenter_Factory;
import com.zenlevik.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.clock.skin.view.impl.ClockThemeFragment_MembersInjector;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Fields are assigned once in initialize and never change, so every inject call reuses the same
   * providers and members injectors.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  private MembersInjector<AlarmModeEditFragment> alarmModeEditFragmentMembersInjector;

  private Provider<ClockService> clockServiceProvider;

  private Provider<ConfigPreference> configPreferenceProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<ClockAlarmPresenter> clockAlarmPresenterProvider;

  private MembersInjector<ClockAlarmFragment> clockAlarmFragmentMembersInjector;
  
  private Provider<Context> contextProvider;

  private Provider<TaskService> taskServiceProvider;

  private Provider<TaskAppPreference> taskAppPreferenceProvider;

  private Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider;

  private MembersInjector<ClockTaskFragment> clockTaskFragmentMembersInjector;

  private Provider<EditAlarmPresenter> editAlarmPresenterProvider;

  private MembersInjector<ClockAlarmEditFragment> clockAlarmEditFragmentMembersInjector;

  private Provider<ClockThemePresenter> clockThemePresenterProvider;

  private MembersInjector<ClockThemeFragment> clockThemeFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    // Only Builder.build reaches this private constructor, passing itself, so the builder is
    // non-null whenever assertions run.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before anything that receives them, since each factory or injector
   * keeps the provider reference it is given; a later assignment would leave it holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapter adds no caching, so each get() returns whatever
    // ApplicationComponent.rxEventBus() returns at that moment, which there is a new bus object
    // per call.
    this.rxEventBusProvider = new Factory<RxEventBus>(){
      // The application component is copied into a final field when initialize runs, so later
      // calls on the same builder cannot change this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxEventBus get(){
        // If the parent method returns null, get() throws NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                          applicationComponent.rxEventBus(),
                          "Cannot return null from a non-@Nullable component method");
      }
    };

    // AlarmModeEditFragment needs only the bus, so its injector takes this single provider.
    this.alarmModeEditFragmentMembersInjector =
        AlarmModeEditFragment_MembersInjector.create(rxEventBusProvider);

    this.clockServiceProvider =
            new Factory<ClockService>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public ClockService get() {
                return Preconditions.checkNotNull(
                                applicationComponent.clockService(),
                                "Cannot return null from a non-@Nullable component method");
              }
            };
    this.configPreferenceProvider =
        new Factory<ConfigPreference>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ConfigPreference get() {
            return Preconditions.checkNotNull(
                applicationComponent.configPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter provider is not wrapped in DoubleCheck, so this component adds no caching. The
    // no-op members injector performs no field injection on the presenter, and both repository
    // factories take no providers, so the repositories depend on nothing from this component.
    this.homePresenterProvider =
            HomePresenter_Factory.create(
                    MembersInjectors.<HomePresenter>noOp(),
                    rxEventBusProvider,
                    clockServiceProvider,
                    AlarmRepository_Factory.create(),
                    ThemeRepository_Factory.create(),
                    configPreferenceProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // The clock alarm presenter takes the same clock service and bus adapters as the home
    // presenter, plus its own alarm repository factory.
    this.clockAlarmPresenterProvider =
        ClockAlarmPresenter_Factory.create(
            MembersInjectors.<ClockAlarmPresenter>noOp(),
            clockServiceProvider,
            AlarmRepository_Factory.create(),
            rxEventBusProvider);

    this.clockAlarmFragmentMembersInjector =
        ClockAlarmFragment_MembersInjector.create(clockAlarmPresenterProvider);

    // Context, task service and task preference adapters are set up here because the broadcast
    // presenter below captures all three.
    this.contextProvider =
            new Factory<Context>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public Context get() {
                return Preconditions.checkNotNull(
                        applicationComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.taskServiceProvider =
            new Factory<TaskService>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public TaskService get() {
                return Preconditions.checkNotNull(
                        applicationComponent.taskService(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };


    this.taskAppPreferenceProvider =
            new Factory<TaskAppPreference>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public TaskAppPreference get() {
                return Preconditions.checkNotNull(
                        applicationComponent.taskAppPreference(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    // Each get() on this provider reads the context, task service and task preference through the
    // adapters, which call the parent component again.
    this.clockBroadcastPresenterProvider =
            ClockBroadcastPresenter_Factory.create(
                    MembersInjectors.<ClockBroadcastPresenter>noOp(),
                    contextProvider,
                    taskServiceProvider,
                    taskAppPreferenceProvider);

    this.clockTaskFragmentMembersInjector =
            ClockTaskFragment_MembersInjector.create(clockBroadcastPresenterProvider);

    // The edit presenter uses only the clock service and an alarm repository, not the bus.
    this.editAlarmPresenterProvider =
            EditAlarmPresenter_Factory.create(
                    MembersInjectors.<EditAlarmPresenter>noOp(),
                    clockServiceProvider,
                    AlarmRepository_Factory.create());

    // Unlike the other fragments, ClockAlarmEditFragment gets both a presenter provider and the
    // bus provider.
    this.clockAlarmEditFragmentMembersInjector =
            ClockAlarmEditFragment_MembersInjector.create(
                    editAlarmPresenterProvider,
                    rxEventBusProvider);

    // The theme presenter shares the clock service and config preference adapters with the home
    // presenter.
    this.clockThemePresenterProvider =
            ClockThemePresenter_Factory.create(
                    MembersInjectors.<ClockThemePresenter>noOp(),
                    clockServiceProvider,
                    ThemeRepository_Factory.create(),
                    configPreferenceProvider);

    this.clockThemeFragmentMembersInjector =
            ClockThemeFragment_MembersInjector.create(clockThemePresenterProvider);


  }

  /**
   * Each inject method delegates to the members injector set up in initialize, which fills the
   * fragment's injected members from its providers.
   */
  @Override
  public void inject(AlarmModeEditFragment fragment) {
    alarmModeEditFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClockAlarmFragment fragment) {
    clockAlarmFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClockTaskFragment fragment) {
    clockTaskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClockAlarmEditFragment fragment) {
    clockAlarmEditFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClockThemeFragment fragment) {
    clockThemeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * There is no default for the parent, so a FragmentComponent can only be built after an
     * ApplicationComponent exists.
     */
    public FragmentComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /** @deprecated Only checks the module for null; it is not stored. */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument still throws NullPointerException even though the value is then discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here, so build() only has to check whether this method was called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
