/*
 * Checks how ClockActivity takes in the host's PluginBean. The first test reads the stored values
 * back through StoreBox preferences, checks that the home fragment is on top, that the exit
 * broadcast finishes the activity, and that destroying it clears the socket values. The second
 * test checks that a bean without task-app flags keeps the stored flags while it still stores the
 * user values.
 */
package com.zenlevik.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenlevik.api.plugin.PluginBean;
import com.zenlevik.clock.home.HomeFragment;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.config.SocketPreference;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import net.orange_box.storebox.StoreBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PluginLaunchTest {

    @Test
    public void launchStoresHostValuesShowsHomeClosesOnExitAndClearsSocketOnDestroy() {
        ActivityController<ClockActivity> controller = Host.launch(Host.pluginBean("127.0.0.1"));
        ClockActivity activity = controller.get();
        PluginPreference plugin = StoreBox.create(activity, PluginPreference.class);
        SocketPreference socket = StoreBox.create(activity, SocketPreference.class);
        TaskAppPreference taskApps = StoreBox.create(activity, TaskAppPreference.class);
        assertEquals("device-1", plugin.getDeviceId());
        assertEquals("token-1", plugin.getAccessToken());
        assertEquals(7, plugin.getMediaVolume());
        assertEquals("host", socket.getServiceName());
        assertEquals("127.0.0.1", socket.getServiceAddress());
        assertEquals(Host.SOCKET_PORT, socket.getServicePort());
        assertTrue(taskApps.weatherInstalled());
        assertFalse(taskApps.newsInstalled());
        assertTrue(Host.top(activity) instanceof HomeFragment);

        // The exit action arrives as a broadcast; idling lets its receiver run before isFinishing
        // is checked.
        activity.sendBroadcast(new Intent(Constant.ACTION_EXIT_PLUGIN));
        Host.idle();
        assertTrue(activity.isFinishing());

        // Once the lifecycle has been taken down to destroy, the stored socket address must be
        // empty and the port 0.
        controller.pause().stop().destroy();
        assertEquals("", socket.getServiceAddress());
        assertEquals(0, socket.getServicePort());
    }

    @Test
    public void launchWithoutTaskAppsKeepsTheStoredFlags() {
        // The news flag is set to true before launch; the bean below carries null task apps, and
        // the flag must survive.
        StoreBox.create(Host.context(), TaskAppPreference.class).setNewsInstalled(true);
        PluginBean bean = new PluginBean(new PluginBean.UserBean("device-2", "token-2"),
                new PluginBean.ConfigBean(3, true), new PluginBean.SocketBean("", "", 0), null);

        Host.launch(bean);

        assertTrue(StoreBox.create(Host.context(), TaskAppPreference.class).newsInstalled());
        // token-2 shows that the launch still stored the user values from this bean.
        assertEquals("token-2", StoreBox.create(Host.context(), PluginPreference.class).getAccessToken());
    }
}
