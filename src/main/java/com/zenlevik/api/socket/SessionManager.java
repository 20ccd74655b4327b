package com.zenlevik.api.socket;

import org.apache.mina.core.session.IoSession;

/**
 * Holds the last session opened to the host's socket service.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private volatile IoSession session;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    void setSession(IoSession session) {
        this.session = session;
    }

    /**
     * Sends one text line; nothing is sent without an open session.
     */
    public void writeToServer(String message) {
        IoSession current = session;
        if (current != null && current.isConnected()) {
            current.write(message);
        }
    }
}
