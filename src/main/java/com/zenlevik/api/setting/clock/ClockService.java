package com.zenlevik.api.setting.clock;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The clock's cloud API: its config, its alarms and the skins it offers. Adding or updating an
 * alarm answers with the alarm as stored, with its task config id.
 */
public interface ClockService {
    @GET("clock/config")
    Observable<Response<ClockConfigBean>> queryConfig();

    @PUT("clock/config")
    Observable<Response<Void>> updateConfig(@Body ClockConfigUpdateReq req);

    @GET("clock/themes")
    Observable<Response<List<ClockThemeBean>>> queryThemes();

    @GET("clock/alarms")
    Observable<Response<List<AlarmBean>>> queryAlarms();

    @POST("clock/alarms")
    Observable<Response<AlarmBean>> addAlarm(@Body AddAlarmReq req);

    @PUT("clock/alarms/{id}")
    Observable<Response<AlarmBean>> updateAlarm(@Path("id") String alarmId, @Body UpdateAlarmReq req);

    @PUT("clock/alarms/{id}/status")
    Observable<Response<Void>> switchAlarm(@Path("id") String alarmId, @Body SwitchAlarmReq req);

    @DELETE("clock/alarms/{id}")
    Observable<Response<Void>> deleteAlarm(@Path("id") String alarmId);
}
