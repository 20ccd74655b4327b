/*
 * Dagger factory that supplies TaskAppPreference: each get() call takes a Context from its
 * provider and hands it to ApplicationModule.provideTaskAppPreference. Nothing is cached here, so
 * a scoped wrapper must keep the single instance.
 */
package com.zenlevik.clock.di.module;

import android.content.Context;

import com.zenlevik.pluginlib.config.TaskAppPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTaskAppPreferenceFactory
    implements Factory<TaskAppPreference> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTaskAppPreferenceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskAppPreference get() {
    // A null from the module method becomes an exception with this message instead of being
    // injected into dependents.
    return Preconditions.checkNotNull(
        module.provideTaskAppPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskAppPreference> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTaskAppPreferenceFactory(module, contextProvider);
  }
}
