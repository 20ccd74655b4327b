/*
 * Answer of TaskService.queryTaskConfig. That call has no HTTP wrapper, so callers test isSuccess
 * from BaseResp (code 0) before reading data, whose task list pairs each task id with its
 * priority.
 */
package com.zenlevik.api.task;

import com.zenlevik.api.BaseResp;

import java.util.List;

/**
 * A task config: the tasks an alarm starts, each with its priority.
 */
public class TaskConfigResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        public static class TaskBean {
            private String taskId;
            private int priority;

            public String getTaskId() {
                return taskId;
            }

            public int getPriority() {
                return priority;
            }
        }
    }
}
