/*
 * A Dagger Factory binding for EnvProvider. It keeps a Context provider and resolves that provider
 * again on each get, passing the result to the EnvProvider constructor.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new EnvProvider from the provided Context on every get().
 */
public final class EnvProvider_Factory implements Factory<EnvProvider> {
  private final Provider<Context> contextProvider;

  public EnvProvider_Factory(Provider<Context> contextProvider) {
    // Only checked when assertions are enabled; otherwise a null provider first fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvProvider get() {
    return new EnvProvider(contextProvider.get());
  }

  public static Factory<EnvProvider> create(Provider<Context> contextProvider) {
    return new EnvProvider_Factory(contextProvider);
  }
}
