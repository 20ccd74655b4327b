/*
 * An Android Service that maps two intent actions onto the event bus. onCreate builds a service
 * component from the application's ApplicationComponent and injects eventBus; the lifecycle runs
 * this before onStartCommand reads the field. Each start command posts at most one SyncConfigEvent
 * and then asks to stop.
 */
package com.zenlevik.clock.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.di.component.DaggerServiceComponent;
import com.zenlevik.clock.event.SyncConfigEvent;
import com.zenlevik.pluginlib.bus.RxEventBus;

import javax.inject.Inject;

/**
 * Started by PushReceiver: turns the host's sync pushes into SyncConfigEvents on the bus.
 */
public class PushMessageService extends Service {
    @Inject
    RxEventBus eventBus;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((ClockApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a missing action or any other action matches neither branch, so nothing
        // is posted.
        String action = intent == null ? null : intent.getAction();
        if ("action_config".equals(action)) {
            eventBus.post(new SyncConfigEvent(true, false));
        } else if ("action_alarm".equals(action)) {
            eventBus.post(new SyncConfigEvent(false, true));
        }
        // Stopping by startId ends the service only when this is the latest start request, so a
        // newer pending command keeps it running.
        stopSelf(startId);
        // With START_NOT_STICKY the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
