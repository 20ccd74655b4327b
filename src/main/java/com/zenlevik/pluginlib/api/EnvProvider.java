/*
 * Builds one BaseUrl per environment from string resources at construction and serves the
 * production one as a singleton injection provider.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;
import android.util.ArrayMap;

import com.zenlevik.pluginlib.R;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class EnvProvider implements Provider<BaseUrl>, Env {
    private final Map<Integer, BaseUrl> envDataMap = new ArrayMap<>();

    @Inject
    public EnvProvider(Context context) {
        envDataMap.put(DEV, new BaseUrl(context.getString(R.string.dev_url)));
        envDataMap.put(STG, new BaseUrl(context.getString(R.string.stag_url)));
        envDataMap.put(PROD, new BaseUrl(context.getString(R.string.prod_url)));
    }

    @Override
    public BaseUrl get() {
        // Returns the PROD entry whatever else is stored; UNSET has no entry in the map.
        return envDataMap.get(PROD);
    }
}
