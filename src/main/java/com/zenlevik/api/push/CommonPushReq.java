package com.zenlevik.api.push;

import com.google.gson.Gson;

/**
 * Body of a push request. It prints itself as JSON, and get parses that JSON back.
 */
public class CommonPushReq {
    private PushMessage extras;

    public CommonPushReq(PushMessage extras) {
        this.extras = extras;
    }

    public static CommonPushReq get(String json) {
        return new Gson().fromJson(json, CommonPushReq.class);
    }

    public PushMessage getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
