/*
 * Declares a Receiver-scoped graph over ApplicationComponent and ReceiverModule that exposes no
 * methods and injects nothing.
 */
package com.zenlevik.clock.di.component;

import com.zenlevik.clock.di.module.ReceiverModule;
import com.zenlevik.pluginlib.di.Scopes;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules =
                {
                        ReceiverModule.class
                })
@Scopes.Receiver
public interface ReceiverComponent {
}
