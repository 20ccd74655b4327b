/*
 * Declares a Service-scoped graph that depends on ApplicationComponent, reuses ReceiverModule, and
 * injects PushMessageService instances.
 */
package com.zenlevik.clock.di.component;

import com.zenlevik.clock.di.module.ReceiverModule;
import com.zenlevik.clock.push.PushMessageService;
import com.zenlevik.pluginlib.di.Scopes;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules =
                {
                        ReceiverModule.class
                })
@Scopes.Service
public interface ServiceComponent {

     void inject(PushMessageService pushMessageService);
}
