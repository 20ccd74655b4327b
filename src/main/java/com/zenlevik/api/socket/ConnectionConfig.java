/*
 * Immutable settings for ConnectionManager, made through Builder: the address and port it connects
 * to, and the MINA IoHandler that receives the session's events.
 */
package com.zenlevik.api.socket;

import org.apache.mina.core.service.IoHandler;

/**
 * Where the host's socket service listens, and the handler of the session opened to it.
 */
public class ConnectionConfig {
    private final String ip;
    private final int port;
    private final IoHandler ioHandler;

    private ConnectionConfig(Builder builder) {
        ip = builder.ip;
        port = builder.port;
        ioHandler = builder.ioHandler;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public IoHandler getIoHandler() {
        return ioHandler;
    }

    /**
     * A field left unset keeps null or 0, and builder() copies the values without checking them.
     */
    public static class Builder {
        private String ip;
        private int port;
        private IoHandler ioHandler;

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setIoHandler(IoHandler ioHandler) {
            this.ioHandler = ioHandler;
            return this;
        }

        /**
         * Despite its name, this builds: each call makes a new config from the builder's current
         * values.
         */
        public ConnectionConfig builder() {
            return new ConnectionConfig(this);
        }
    }
}
