package com.zenlevik.api.socket;

import com.google.gson.Gson;
import com.zenlevik.api.push.PushMessage;

/**
 * A message to the host's socket service: its type, the user's access token and the push. It
 * prints itself as JSON.
 */
public class SocketReq {
    private int type;
    private String accessToken;
    private PushMessage data;

    public SocketReq(int type, String accessToken, PushMessage data) {
        this.type = type;
        this.accessToken = accessToken;
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
