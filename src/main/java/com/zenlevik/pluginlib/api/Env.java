/*
 * Integer keys for the backend environments that EnvProvider maps to base URLs.
 */
package com.zenlevik.pluginlib.api;

public interface Env {
    int UNSET = -1;
    int DEV = 0;
    int STG = 1;
    int PROD = 2;
}
