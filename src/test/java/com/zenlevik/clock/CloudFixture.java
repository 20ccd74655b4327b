package com.zenlevik.clock;

import org.junit.After;
import org.junit.Before;

import standin.CloudServer;

/**
 * Runs the cloud stand-in around each test of a screen that talks to the server.
 */
public abstract class CloudFixture {
    protected CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Host.startCloud();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }
}
