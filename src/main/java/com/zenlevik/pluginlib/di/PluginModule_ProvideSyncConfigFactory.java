/*
 * Factory that builds a SyncConfig by passing the Context from its provider to
 * PluginModule.provideSyncConfig. Nothing here caches the result, so each get() calls the module
 * again.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.pluginlib.config.SyncConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvideSyncConfigFactory implements Factory<SyncConfig> {
  private final PluginModule module;
  private final Provider<Context> contextProvider;

  public PluginModule_ProvideSyncConfigFactory(
      PluginModule module, Provider<Context> contextProvider) {
    // The asserts take effect only when Java assertions are enabled; otherwise a null is stored
    // and fails in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncConfig get() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSyncConfig(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncConfig> create(
      PluginModule module, Provider<Context> contextProvider) {
    return new PluginModule_ProvideSyncConfigFactory(module, contextProvider);
  }
}
