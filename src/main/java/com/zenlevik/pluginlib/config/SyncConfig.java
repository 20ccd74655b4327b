/*
 * Stores and reads one string under key_plugin_config in the PluginPreference store. Each call
 * builds a fresh StoreBox proxy from the held Context, so nothing is cached between calls.
 */
package com.zenlevik.pluginlib.config;

import android.content.Context;

import net.orange_box.storebox.StoreBox;

public class SyncConfig {
    private Context context;

    public SyncConfig(Context context) {
        this.context = context;
    }

    public void syncConfig(String config) {
        PluginPreference preference = StoreBox.create(context, PluginPreference.class);
        preference.setPluginConfig(config);
    }

    public String getConfig() {
        PluginPreference preference = StoreBox.create(context, PluginPreference.class);
        return preference.getPluginConfig();
    }
}
