package com.zenlevik.clock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;

import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = Host.startCloud();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static SwitchCompat switchOf(ClockActivity activity, int rowId) {
        return activity.findViewById(rowId).findViewById(R.id.switch_btn);
    }

    @Test
    public void homeLoadsConfigIntoSwitches() {
        ClockActivity activity = Host.launch(Host.pluginBean("")).get();
        Host.waitFor(() -> switchOf(activity, R.id.set_up_clock_sound).isChecked());
        assertFalse(switchOf(activity, R.id.set_up_clock_change).isChecked());
        assertTrue(switchOf(activity, R.id.set_up_clock_sound).isChecked());
        assertEquals(activity.getString(R.string.title_clock),
                ((android.widget.TextView) activity.findViewById(R.id.tv_title_center)).getText().toString());
    }
}
