/*
 * Dagger module for the network layer: EnvProvider supplies the BaseUrl, which builds a
 * ServiceFactory together with the Context, and that factory then creates SettingService and
 * PushService. SyncConfig is built from the Context alone. Every provider is @Singleton, so each
 * object is built once per component and shared.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.SettingService;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.config.SyncConfig;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PluginModule {

    @Provides
    @Named("com.meow.api")
    @Singleton
    public BaseUrl provideBaseUrl(EnvProvider envProvider) {
        return envProvider.get();
    }

    @Provides
    @Named("meow.api.service.factory")
    @Singleton
    public ServiceFactory provideServiceFactory(Context context, @Named("com.meow.api") BaseUrl baseUrl) {
        return new ServiceFactory(context, baseUrl);
    }

    @Provides
    @Singleton
    public SettingService provideSettingService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(SettingService.class);
    }

    @Provides
    @Singleton
    public PushService providePushService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(PushService.class);
    }

    @Provides
    @Singleton
    public SyncConfig provideSyncConfig(Context context) {
        return new SyncConfig(context);
    }
}
