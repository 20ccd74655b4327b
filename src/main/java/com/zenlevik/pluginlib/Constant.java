/*
 * Shared keys for the plugin: broadcast actions, push order codes, a platform id, app package
 * names, and extra keys with their action-type values. PluginBaseActivity listens for
 * ACTION_EXIT_PLUGIN, and the socket interceptor routes by ORDER_AUDIO_CONTROL.
 */
package com.zenlevik.pluginlib;

public final class Constant {

    public static final String ACTION_EXIT_PLUGIN = "action.stockholm.plugin.exit";

    public static final String ACTION_NO_NETWORK = "action.stockholm.no.network";

    public static final int ORDER_WEATHER_SWITCH_CITY = 27;
    /**
     * AudioHelper puts this order on its pushes, and PluginSocketInterceptor sends any push
     * carrying it over plain HTTP instead of the socket.
     */
    public static final int ORDER_AUDIO_CONTROL = 131;

    public static final String PLATFORM_ANDROID = "1";

    public static final String APP_PACKAGE_NAME_NEWS = "com.zenlevik.news";
    public static final String APP_PACKAGE_NAME_FM = "com.zenlevik.fm";
    public static final String APP_PACKAGE_NAME_MUSIC = "com.zenlevik.music";

    public static final String KEY_CLOCK_ALARM = "key_clock_alarm";
    public static final String KEY_ACTION_TYPE = "key_action_type";
    public static final String KEY_PACKAGE_NAME = "key_package_name";
    public static final String ACTION_TYPE_ADD = "action_type_add";
    public static final String ACTION_TYPE_EDIT = "action_type_edit";
    public static final String ACTION_TYPE_DELETE = "action_type_delete";

    private Constant() {
        // no instance
    }
}
