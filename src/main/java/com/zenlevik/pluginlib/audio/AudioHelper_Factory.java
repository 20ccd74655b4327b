/*
 * Dagger factory that builds a new AudioHelper on every get, pulling a Context and a PushService
 * from their providers at that moment rather than at construction.
 */
package com.zenlevik.pluginlib.audio;

import android.content.Context;

import com.zenlevik.api.push.PushService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioHelper_Factory implements Factory<AudioHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PushService> pushServiceProvider;

  public AudioHelper_Factory(
      Provider<Context> contextProvider, Provider<PushService> pushServiceProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public AudioHelper get() {
    return new AudioHelper(contextProvider.get(), pushServiceProvider.get());
  }

  public static Factory<AudioHelper> create(
      Provider<Context> contextProvider, Provider<PushService> pushServiceProvider) {
    return new AudioHelper_Factory(contextProvider, pushServiceProvider);
  }
}
