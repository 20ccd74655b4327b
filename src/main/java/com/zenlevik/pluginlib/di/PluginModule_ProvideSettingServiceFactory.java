/*
 * Factory that obtains a SettingService by handing the ServiceFactory from its provider to
 * PluginModule.provideSettingService. No result is cached, so each get() reaches the module again.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.api.setting.SettingService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvideSettingServiceFactory
    implements Factory<SettingService> {
  private final PluginModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public PluginModule_ProvideSettingServiceFactory(
      PluginModule module, Provider<ServiceFactory> factoryProvider) {
    // The asserts are checked only when Java assertions are enabled; otherwise a null argument is
    // kept and surfaces in get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SettingService get() {
    // A null result from the module throws a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideSettingService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingService> create(
      PluginModule module, Provider<ServiceFactory> factoryProvider) {
    return new PluginModule_ProvideSettingServiceFactory(module, factoryProvider);
  }
}
