/*
 * Supplies PreferenceFactory objects for Dagger. Every get() asks the context provider for a
 * Context and constructs a fresh PreferenceFactory around it, so no instance is cached here.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceFactory_Factory implements Factory<PreferenceFactory> {
  private final Provider<Context> contextProvider;

  public PreferenceFactory_Factory(Provider<Context> contextProvider) {  
    // Enforced only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceFactory get() {  
    return new PreferenceFactory(contextProvider.get());
  }

  public static Factory<PreferenceFactory> create(Provider<Context> contextProvider) {    return new PreferenceFactory_Factory(contextProvider);
  }
}
