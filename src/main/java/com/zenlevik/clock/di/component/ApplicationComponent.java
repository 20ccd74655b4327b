/*
 * Declares the app-wide dependency graph, a singleton-scoped component built from
 * ApplicationModule and PluginModule. Its parameterless methods expose the context, event bus,
 * push, clock and task services and both preference stores.
 */
package com.zenlevik.clock.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.di.module.ApplicationModule;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.TaskAppPreference;
import com.zenlevik.pluginlib.di.PluginModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules =
                {
                        ApplicationModule.class,
                        PluginModule.class
                }
)
public interface ApplicationComponent
{

    void inject(ClockApplication app);

    // Components that declare this one as a dependency can only reach bindings listed here, so a
    // binding without a method below stays hidden from them.
    Context context();

    RxEventBus rxEventBus();

    PushService pushService();

    ConfigPreference configPreference();

    TaskAppPreference taskAppPreference();

    ClockService clockService();

    TaskService taskService();
}
