/*
 * Fills the two @Inject fields of an AudioController, context and audioHelper, from Dagger
 * providers. injectMembers sets both in one pass and is what AudioController_Factory calls after
 * construction. The static injectContext and injectAudioHelper each set one field from a given
 * provider. Every call asks the provider again, so whether the same object is reused depends on
 * that provider.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;

import com.zenlevik.pluginlib.audio.AudioHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioController_MembersInjector implements MembersInjector<AudioController> {
  private final Provider<Context> contextProvider;
  private final Provider<AudioHelper> audioHelperProvider;

  public AudioController_MembersInjector(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
  }

  public static MembersInjector<AudioController> create(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {    return new AudioController_MembersInjector(contextProvider, audioHelperProvider);
  }

  @Override
  public void injectMembers(AudioController instance) {  
    // Fails at once with a clear message rather than with a bare dereference error on the first
    // field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.audioHelper = audioHelperProvider.get();
  }

  public static void injectContext(AudioController instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAudioHelper(
      AudioController instance, Provider<AudioHelper> audioHelperProvider) {
    instance.audioHelper = audioHelperProvider.get();
  }
}
