/*
 * Dagger factory that supplies ClockService: each get() call takes a ServiceFactory from its
 * provider and passes it to ApplicationModule.provideClockService. Any caching for the @Singleton
 * scope has to come from whatever wraps this factory.
 */
package com.zenlevik.clock.di.module;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideClockServiceFactory implements Factory<ClockService> {
  private final ApplicationModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApplicationModule_ProvideClockServiceFactory(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClockService get() {
    // Preconditions.checkNotNull turns a null from the module method into an exception with this
    // message, so null never reaches a dependent.
    return Preconditions.checkNotNull(
        module.provideClockService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClockService> create(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApplicationModule_ProvideClockServiceFactory(module, factoryProvider);
  }
}
