package com.zenlevik.api.socket;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Opens a session to the host's socket service over MINA; messages are UTF-8 text lines. The open
 * session goes to SessionManager; one that reads nothing for IDLE_TIME_SECONDS is reported idle to
 * the handler.
 */
public class ConnectionManager {
    private static final long CONNECT_TIMEOUT_MILLIS = 5000;
    private static final int IDLE_TIME_SECONDS = 5;
    private final ConnectionConfig config;

    public ConnectionManager(ConnectionConfig config) {
        this.config = config;
    }

    /**
     * Returns true once the session is open; false when the service cannot be reached.
     */
    public boolean connect() {
        NioSocketConnector connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(CONNECT_TIMEOUT_MILLIS);
        connector.getSessionConfig().setReaderIdleTime(IDLE_TIME_SECONDS);
        connector.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new TextLineCodecFactory(StandardCharsets.UTF_8)));
        connector.setHandler(config.getIoHandler());
        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(config.getIp(), config.getPort()));
            future.awaitUninterruptibly();
            if (future.isConnected()) {
                SessionManager.getInstance().setSession(future.getSession());
                future.getSession().getCloseFuture().addListener(closed -> connector.dispose(false));
                return true;
            }
        } catch (RuntimeException e) {
            // An address that cannot be resolved counts as a failed connection.
        }
        connector.dispose(false);
        return false;
    }
}
