/*
 * Declares typed accessors that StoreBox turns into an implementation backed by the shared
 * preferences file named in @FilePreferences. A getter and a setter carrying the same key string
 * read and write the same entry, so both halves of a pair must keep identical keys. The user id
 * has only a getter here.
 */
package com.zenlevik.pluginlib.config;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("PluginPreference")
public interface PluginPreference {
    @KeyByString("key_access_token")
    String getAccessToken();

    @KeyByString("key_access_token")
    void setAccessToken(String accessToken);

    @KeyByString("key_user_id")
    String getUserId();

    @KeyByString("key_device_id")
    String getDeviceId();

    @KeyByString("key_device_id")
    void setDeviceId(String deviceId);

    @KeyByString("key_plugin_config")
    String getPluginConfig();

    @KeyByString("key_plugin_config")
    void setPluginConfig(String config);

    @KeyByString("key_media_volume")
    int getMediaVolume();

    @KeyByString("key_media_volume")
    void setMediaVolume(int volume);

    /**
     * Read and write share the method name showVolumeGuide and differ only by the boolean
     * parameter.
     */
    @KeyByString("show_volume_guide")
    boolean showVolumeGuide();

    @KeyByString("show_volume_guide")
    void showVolumeGuide(boolean show);

    @KeyByString("not_show_net_state_flag")
    boolean isNotShowNetState();

    @KeyByString("not_show_net_state_flag")
    void setNotShowNetState(boolean isNotShow);
}
