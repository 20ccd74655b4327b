/*
 * Dagger factory that supplies TaskService: each get() call takes a ServiceFactory from its
 * provider and passes it to ApplicationModule.provideTaskService. It keeps no instance of its own,
 * so scoping is left to the code that wraps it.
 */
package com.zenlevik.clock.di.module;

import com.zenlevik.api.task.TaskService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTaskServiceFactory implements Factory<TaskService> {
  private final ApplicationModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApplicationModule_ProvideTaskServiceFactory(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TaskService get() {
    // checkNotNull fails fast with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideTaskService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskService> create(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApplicationModule_ProvideTaskServiceFactory(module, factoryProvider);
  }
}
