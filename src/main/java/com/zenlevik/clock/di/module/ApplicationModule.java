/*
 * Dagger module that hands the application object out as both Context and Application, builds the
 * two preference stores from that context, and gets the clock and task services from a
 * ServiceFactory bound under the name meow.api.service.factory. Every binding is @Singleton, so
 * the component keeps one instance of each.
 */
package com.zenlevik.clock.di.module;

import android.app.Application;
import android.content.Context;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.orange_box.storebox.StoreBox;

@Module
public class ApplicationModule {

    private Application application;

    public ApplicationModule(ClockApplication application) {
        this.application = application;
    }

    /**
     * The Context binding is the Application itself, so preference stores built from it do not
     * depend on any activity.
     */
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public TaskAppPreference provideTaskAppPreference(Context context) {
        return StoreBox.create(context, TaskAppPreference.class);

    }

    @Provides
    @Singleton
    public ConfigPreference provideConfigPreference(Context context) {
        return StoreBox.create(context, ConfigPreference.class);

    }

    @Provides
    @Singleton
    public ClockService provideClockService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(ClockService.class);
    }

    @Provides
    @Singleton
    public TaskService provideTaskService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(TaskService.class);
    }
}
