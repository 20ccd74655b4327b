package com.zenlevik.clock;

import org.junit.After;
import org.junit.Before;

import standin.CloudServer;

/**
 * Runs the cloud stand-in around each test of a screen that talks to the server, and fails the test
 * on an exception that nothing catches on the main thread, where a phone would end the process.
 */
public abstract class CloudFixture {
    protected CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Host.startCloud();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
    }

    @After
    public void stopCloud() {
        cloud.stop();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }
}
