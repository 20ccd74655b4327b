package com.zenlevik.api.setting;

/**
 * The settings API. The clock plug-in calls none of its endpoints.
 */
public interface SettingService {
}
