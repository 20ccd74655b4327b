package com.zenlevik.pluginlib.api;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services against one base URL. Their HTTP client carries the socket interceptor,
 * so pushes can go over the host's socket service.
 */
public class ServiceFactory {
    private final Retrofit retrofit;

    public ServiceFactory(Context context, BaseUrl baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new PluginSocketInterceptor(context))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
