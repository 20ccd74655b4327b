package com.zenlevik.clock;

import net.orange_box.storebox.annotations.method.KeyByString;

/**
 * The last clock config the server confirmed, kept as its JSON text.
 */
public interface ConfigPreference {
    @KeyByString("key_clock_config")
    String getClockConfig();

    @KeyByString("key_clock_config")
    void setClockConfig(String config);
}
