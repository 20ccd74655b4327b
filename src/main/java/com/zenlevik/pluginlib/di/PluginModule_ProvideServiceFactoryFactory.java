/*
 * Binds ServiceFactory for Dagger. get resolves a Context and then a BaseUrl, in that order, and
 * passes both to PluginModule.provideServiceFactory. All three collaborators are fixed at
 * construction and checked only by asserts.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ServiceFactory. Each get resolves the Context and BaseUrl providers and
 * delegates to PluginModule.
 */
public final class PluginModule_ProvideServiceFactoryFactory implements Factory<ServiceFactory> {
  private final PluginModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BaseUrl> baseUrlProvider;

  public PluginModule_ProvideServiceFactoryFactory(
      PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ServiceFactory get() {
    // Nothing is cached here, so each get calls the module again and any reuse has to come from
    // the component or the module. A null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideServiceFactory(contextProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFactory> create(
      PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
    return new PluginModule_ProvideServiceFactoryFactory(module, contextProvider, baseUrlProvider);
  }
}
