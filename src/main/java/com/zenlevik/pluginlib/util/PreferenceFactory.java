package com.zenlevik.pluginlib.util;

import android.content.Context;

import javax.inject.Inject;

/**
 * Made by PreferenceFactory_Factory from the application context.
 */
public class PreferenceFactory {
    private final Context context;

    @Inject
    public PreferenceFactory(Context context) {
        this.context = context;
    }
}
