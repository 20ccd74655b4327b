/*
 * Factory that obtains a PushService by passing the ServiceFactory from its provider to
 * PluginModule.providePushService. Each get() calls the module again; nothing here caches the
 * result.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvidePushServiceFactory implements Factory<PushService> {
  private final PluginModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public PluginModule_ProvidePushServiceFactory(
      PluginModule module, Provider<ServiceFactory> factoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // and fail later in get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PushService get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providePushService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushService> create(
      PluginModule module, Provider<ServiceFactory> factoryProvider) {
    return new PluginModule_ProvidePushServiceFactory(module, factoryProvider);
  }
}
