/*
 * Implements the app-wide graph by wiring one provider per binding, in dependency order, when the
 * component is constructed. The context feeds an EnvProvider, which yields a BaseUrl, which
 * together with the context yields a ServiceFactory, and the push, clock and task services are all
 * built from that one factory. Most providers are memoized, so each accessor returns the same
 * object on every call. Instances come only from Builder, which requires an ApplicationModule and
 * supplies a default PluginModule.
 */
package com.zenlevik.clock.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.di.module.ApplicationModule;
import com.zenlevik.clock.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.zenlevik.clock.di.module.ApplicationModule_ProvideClockServiceFactory;
import com.zenlevik.clock.di.module.ApplicationModule_ProvideConfigPreferenceFactory;
import com.zenlevik.clock.di.module.ApplicationModule_ProvideTaskAppPreferenceFactory;
import com.zenlevik.clock.di.module.ApplicationModule_ProvideTaskServiceFactory;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.EnvProvider_Factory;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.pluginlib.bus.RxBus_Factory;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.bus.RxEventBus_Factory;
import com.zenlevik.pluginlib.config.TaskAppPreference;
import com.zenlevik.pluginlib.di.PluginModule;
import com.zenlevik.pluginlib.di.PluginModule_ProvideBaseUrlFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvidePushServiceFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvideServiceFactoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * This is the only provider not wrapped in DoubleCheck, so each rxEventBus() call asks
   * RxEventBus_Factory again, always over the single memoized RxBus.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<EnvProvider> envProvider;

  private Provider<BaseUrl> provideBaseUrlProvider;

  private Provider<ServiceFactory> provideServiceFactoryProvider;

  private Provider<PushService> providePushServiceProvider;

  private Provider<ConfigPreference> provideConfigPreferenceProvider;

  private Provider<TaskAppPreference> provideTaskAppPreferenceProvider;

  private Provider<ClockService> provideClockServiceProvider;

  private Provider<TaskService> provideTaskServiceProvider;

  private DaggerApplicationComponent(Builder builder) {
    // The constructor is private and is called only from Builder.build with that builder, so this
    // holds whenever assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the provider object held in a field at that
   * moment; assigning a consumer before its dependency would hand it null, for example moving
   * envProvider below provideBaseUrlProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck builds the value on the first get() and returns that same instance afterwards,
    // giving one context per component instance.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());

    this.rxEventBusProvider = RxEventBus_Factory.create(rxBusProvider);

    this.envProvider = DoubleCheck.provider(EnvProvider_Factory.create(provideApplicationContextProvider));

    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            PluginModule_ProvideBaseUrlFactory.create(builder.pluginModule, envProvider));

    this.provideServiceFactoryProvider =
        DoubleCheck.provider(
            PluginModule_ProvideServiceFactoryFactory.create(
                builder.pluginModule,
                provideApplicationContextProvider,
                provideBaseUrlProvider));

    // A first pushService() call runs context, then EnvProvider, BaseUrl and ServiceFactory,
    // caching each step; a later clockService() or taskService() call reuses the cached
    // ServiceFactory.
    this.providePushServiceProvider =
        DoubleCheck.provider(
            PluginModule_ProvidePushServiceFactory.create(
                builder.pluginModule, provideServiceFactoryProvider));

    this.provideConfigPreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideConfigPreferenceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));


    this.provideTaskAppPreferenceProvider =
            DoubleCheck.provider(
                    ApplicationModule_ProvideTaskAppPreferenceFactory.create(
                            builder.applicationModule, provideApplicationContextProvider));

    this.provideClockServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideClockServiceFactory.create(
                builder.applicationModule, provideServiceFactoryProvider));

    this.provideTaskServiceProvider =
            DoubleCheck.provider(
                    ApplicationModule_ProvideTaskServiceFactory.create(
                            builder.applicationModule, provideServiceFactoryProvider));


  }

  @Override
  public void inject(ClockApplication app) {
    // The no-op injector leaves every field of app untouched, so this call has no effect on the
    // application object.
    MembersInjectors.<ClockApplication>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RxEventBus rxEventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public PushService pushService() {
    return providePushServiceProvider.get();
  }

  @Override
  public ConfigPreference configPreference() {
    return provideConfigPreferenceProvider.get();
  }

  @Override
  public TaskAppPreference taskAppPreference() {
    return provideTaskAppPreferenceProvider.get();
  }

  @Override
  public ClockService clockService() {
    return provideClockServiceProvider.get();
  }

  @Override
  public TaskService taskService() {
    return provideTaskServiceProvider.get();
  }


  public static final class Builder {
    private ApplicationModule applicationModule;

    private PluginModule pluginModule;

    private Builder() {}

    /**
     * Validates the modules before the component and its providers are created, so a missing
     * module is reported here and not on first use.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        // ApplicationModule has no default, so omitting it fails with a message naming its class.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (pluginModule == null) {
        // Only PluginModule is created when omitted, using its no-argument constructor.
        this.pluginModule = new PluginModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException at once rather than waiting for build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder pluginModule(PluginModule pluginModule) {
      this.pluginModule = Preconditions.checkNotNull(pluginModule);
      return this;
    }
  }
}
