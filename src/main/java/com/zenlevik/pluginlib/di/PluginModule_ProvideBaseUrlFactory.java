/*
 * Binds BaseUrl for Dagger by calling PluginModule.provideBaseUrl with a freshly resolved
 * EnvProvider. The module and the EnvProvider provider are fixed at construction and are checked
 * only by asserts.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BaseUrl. Each get resolves the EnvProvider provider and delegates to
 * PluginModule.
 */
public final class PluginModule_ProvideBaseUrlFactory implements Factory<BaseUrl> {
  private final PluginModule module;
  private final Provider<EnvProvider> envProviderProvider;

  public PluginModule_ProvideBaseUrlFactory(
      PluginModule module, Provider<EnvProvider> envProviderProvider) {
    assert module != null;
    this.module = module;
    assert envProviderProvider != null;
    this.envProviderProvider = envProviderProvider;
  }

  @Override
  public BaseUrl get() {
    // The EnvProvider is resolved first and then the module is called. If EnvProvider_Factory
    // backs the provider, each get builds a new EnvProvider. A null BaseUrl throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(envProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseUrl> create(
      PluginModule module, Provider<EnvProvider> envProviderProvider) {
    return new PluginModule_ProvideBaseUrlFactory(module, envProviderProvider);
  }
}
