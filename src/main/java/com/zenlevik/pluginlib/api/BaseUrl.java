package com.zenlevik.pluginlib.api;

/**
 * Root URL of the cloud API, ending with a slash.
 */
public class BaseUrl {
    private final String url;

    public BaseUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
