/*
 * Retrofit fetches a task config by its id, such as an alarm's taskConfigId.
 */
package com.zenlevik.api.task;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface TaskService {
    @GET("task/configs/{id}")
    Observable<TaskConfigResp> queryTaskConfig(@Path("id") String taskConfigId);
}
