/*
 * Builds AudioController instances for Dagger. Each get() creates a new object with the
 * no-argument constructor, lets the members injector fill its @Inject fields, and returns that
 * same instance. The injector is supplied once, through create or the constructor.
 */
package com.zenlevik.pluginlib.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AudioController_Factory implements Factory<AudioController> {
  private final MembersInjector<AudioController> audioControllerMembersInjector;

  public AudioController_Factory(MembersInjector<AudioController> audioControllerMembersInjector) {  
    // Checked only when the JVM runs with assertions enabled.
    assert audioControllerMembersInjector != null;
    this.audioControllerMembersInjector = audioControllerMembersInjector;
  }

  @Override
  public AudioController get() {  
    return MembersInjectors.injectMembers(
        audioControllerMembersInjector, new AudioController());
  }

  public static Factory<AudioController> create(
      MembersInjector<AudioController> audioControllerMembersInjector) {    return new AudioController_Factory(audioControllerMembersInjector);
  }
}
