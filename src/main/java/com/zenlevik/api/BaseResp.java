package com.zenlevik.api;

/**
 * Common body of the cloud API's answers: code 0 is success.
 */
public class BaseResp {
    private int code;

    public boolean isSuccess() {
        return code == 0;
    }
}
