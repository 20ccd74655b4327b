/*
 * Retrofit posts a CommonPushReq to mobile/push and emits the HTTP response wrapping a BaseResp.
 */
package com.zenlevik.api.push;

import com.zenlevik.api.BaseResp;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface PushService {
    @POST("mobile/push")
    Observable<Response<BaseResp>> sendPush(@Body CommonPushReq req);
}
