/*
 * StoreBox accessor pairs for a service name, address and port, each getter sharing its key with
 * its setter. Unlike PluginPreference, no @FilePreferences annotation is present.
 */
package com.zenlevik.pluginlib.config;

import net.orange_box.storebox.annotations.method.KeyByString;

public interface SocketPreference {
    @KeyByString("service_name")
    String getServiceName();

    @KeyByString("service_name")
    void setServiceName(String serviceName);

    @KeyByString("service_address")
    String getServiceAddress();

    @KeyByString("service_address")
    void setServiceAddress(String address);

    @KeyByString("service_port")
    int getServicePort();

    @KeyByString("service_port")
    void setServicePort(int port);
}
