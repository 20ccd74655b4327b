/*
 * StoreBox accessors for four boolean flags, each read and written through a getter and setter
 * that share one key.
 */
package com.zenlevik.pluginlib.config;

import net.orange_box.storebox.annotations.method.KeyByString;

/**
 * 判断三方应用是否已安装
 */
public interface TaskAppPreference {
    /**
     * Getters are named after the flag itself, with no is or get prefix; only the key string links
     * them to their setters.
     */
    @KeyByString("fm_installed")
    boolean fmInstalled();

    @KeyByString("fm_installed")
    void setFmInstalled(boolean installed);

    @KeyByString("music_installed")
    boolean musicInstalled();

    @KeyByString("music_installed")
    void setMusicInstalled(boolean installed);

    @KeyByString("news_installed")
    boolean newsInstalled();

    @KeyByString("news_installed")
    void setNewsInstalled(boolean installed);

    @KeyByString("weather_installed")
    boolean weatherInstalled();

    @KeyByString("weather_installed")
    void setWeatherInstalled(boolean installed);
}
