/*
 * Dagger factory that supplies ConfigPreference: each get() call takes a Context from its provider
 * and passes it to ApplicationModule.provideConfigPreference. Nothing is cached here, so
 * single-instance behaviour depends on a scoped wrapper.
 */
package com.zenlevik.clock.di.module;

import android.content.Context;

import com.zenlevik.clock.ConfigPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigPreferenceFactory
    implements Factory<ConfigPreference> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConfigPreferenceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Java asserts only run when assertions are enabled, so a null provider may pass here and fail
    // later on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigPreference get() {
    return Preconditions.checkNotNull(
        module.provideConfigPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigPreference> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConfigPreferenceFactory(module, contextProvider);
  }
}
