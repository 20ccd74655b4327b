package com.zenlevik.clock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;



import com.zenlevik.api.plugin.PluginBean;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.CloudServer;
import standin.HostSocketServer;

/**
 * Does the host's part for the tests: the server stand-ins, and the launch intent with its
 * PluginBean.
 */
public final class Host {
    public static final int SOCKET_PORT = 18090;

    private Host() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The cloud stand-in at the port of prod_url, the URL the plug-in uses. */
    public static CloudServer startCloud() throws Exception {
        CloudServer server = new CloudServer(Uri.parse(context().getString(R.string.prod_url)).getPort());
        server.start();
        return server;
    }

    public static HostSocketServer startSocket() throws Exception {
        HostSocketServer server = new HostSocketServer(SOCKET_PORT);
        server.start();
        return server;
    }

    public static PluginBean pluginBean(String socketAddress) {
        return new PluginBean(new PluginBean.UserBean("device-1", "token-1"),
                new PluginBean.ConfigBean(7, false),
                new PluginBean.SocketBean("host", socketAddress, SOCKET_PORT),
                new PluginBean.TaskAppBean(true, true, false, true));
    }

    public static ActivityController<ClockActivity> launch(PluginBean bean) {
        Intent intent = new Intent(context(), ClockActivity.class).putExtra("key_plugin_bean", bean);
        return Robolectric.buildActivity(ClockActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
