/*
 * Checks RxEventBus delivery and the raw storage of plug-in config. Two bus instances taken from
 * the component share delivery: an event posted on either reaches subscribers of both, matched by
 * event type. unsubscribe removes only the subscriptions made through the instance it is called
 * on. SyncConfig returns exactly the string it was given.
 */
package com.zenlevik.pluginlib.bus;

import static org.junit.Assert.assertEquals;

import com.zenlevik.clock.Host;
import com.zenlevik.pluginlib.config.SyncConfig;
import com.zenlevik.pluginlib.di.PluginModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusAndConfigTest {

    @Test
    public void everySubscriberGetsEventsAndUnsubscribeDropsOnlyItsOwn() {
        RxEventBus first = Host.component().rxEventBus();
        RxEventBus second = Host.component().rxEventBus();
        List<String> received = new ArrayList<>();
        first.subscribe(String.class, event -> received.add("first " + event));
        second.subscribe(String.class, event -> received.add("second " + event));
        second.subscribe(Integer.class, event -> received.add("number " + event));

        first.post("a");
        Host.idle();
        first.unsubscribe();
        second.post("b");
        second.post(3);
        Host.idle();

        // Missing "first b" shows that only the first instance's subscription was dropped, and
        // "number 3" shows that Integer events reach only the Integer subscriber.
        assertEquals(List.of("first a", "second a", "second b", "number 3"), received);
    }

    @Test
    public void pluginConfigIsKeptAsOneRawString() {
        new PluginModule().provideSyncConfig(Host.context()).syncConfig("{\"volume\":5}");
        assertEquals("{\"volume\":5}", new SyncConfig(Host.context()).getConfig());
    }
}
