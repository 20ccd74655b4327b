/*
 * Builds the Dagger graph once per process and opens DBFlow's generated database, keeping the
 * graph for other code to fetch.
 */
package com.zenlevik.clock;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.zenlevik.clock.db.AppDatabase_Database;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerApplicationComponent;
import com.zenlevik.clock.di.module.ApplicationModule;

/**
 * Builds the app graph and opens the clock's database.
 */
public class ClockApplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built from an ApplicationModule holding this application, then injects
        // this object's own fields.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
        FlowManager.init(this, new AppDatabase_Database());
    }

    /**
     * Returns null if read before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
