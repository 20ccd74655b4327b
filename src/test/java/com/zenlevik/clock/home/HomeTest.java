/*
 * Drives the clock home screen against the cloud fixture and checks five things. The loaded server
 * config sets the two switches. A switch change sends both flags to the cloud and caches the
 * result. A refused or impossible change shows a failure toast and puts the switches back. Host
 * sync broadcasts reload config and alarms by starting PushMessageService. Host helpers launch
 * activities, wait for background work and reach the injected component. Robolectric only records
 * a service start, so the test runs the service itself.
 */
package com.zenlevik.clock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.clock.db.ThemeRepository;
import com.zenlevik.clock.push.PushMessageService;
import com.zenlevik.pluginlib.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class HomeTest extends CloudFixture {

    @Test
    public void homeLoadsConfigIntoSwitchesAndSyncsAlarmsAndThemes() {
        // Seeds alarm 11 on the server before launch so the home load has one alarm to copy into
        // the local table.
        Host.addAlarmOnServer(11, "07:30", "");

        ClockActivity activity = Host.launchLoaded();

        // The initial switch states come from the server config: auto skin change off, second
        // sound on.
        assertFalse(Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked());
        assertTrue(Host.homeSwitch(activity, R.id.set_up_clock_sound).isChecked());
        // The config is cached as a JSON string, so parsing it back shows that skin theme id 1 was
        // stored with the switches.
        ClockConfigBean cached = new Gson().fromJson(Host.component().configPreference().getClockConfig(),
                ClockConfigBean.class);
        assertEquals(1, cached.getSkin().getThemeId());
        // Theme and alarm sync finish after the screen loads, so the test polls until three themes
        // and the one seeded alarm are stored.
        Host.waitFor(() -> new ThemeRepository().queryThemeList().size() == 3
                && new AlarmRepository().queryAlarmList().size() == 1);
        assertEquals("07:30", new AlarmRepository().queryAlarm(11).time);
    }

    @Test
    public void switchChangeIsSentKeptAndCached() {
        ClockActivity activity = Host.launchLoaded();

        // The wait needs the switch to be enabled again as well as the cloud flag to flip, so the
        // switch is disabled while the request runs.
        Host.homeSwitch(activity, R.id.set_up_clock_change).performClick();
        Host.waitFor(() -> cloud.getConfig().get("skinAutoChange").getAsBoolean()
                && Host.homeSwitch(activity, R.id.set_up_clock_change).isEnabled());

        assertTrue(Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked());
        // The sound switch was not touched, yet its value also reaches the cloud, so the update
        // carries both flags.
        assertTrue(Host.homeSwitch(activity, R.id.set_up_clock_sound).isChecked());
        assertTrue(cloud.getConfig().get("openSecondSound").getAsBoolean());
        assertTrue(new Gson().fromJson(Host.component().configPreference().getClockConfig(),
                ClockConfigBean.class).isSkinAutoChange());
    }

    @Test
    public void refusedChangeShowsMessageAndPutsBothSwitchesBack() {
        ClockActivity activity = Host.launchLoaded();
        // Refusal starts only after the load, so the initial config still arrives and only the
        // change request fails.
        cloud.setRefusing(true);

        Host.homeSwitch(activity, R.id.set_up_clock_sound).performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.system_setup_fail), ShadowToast.getTextOfLatestToast());
        // After the refusal the clicked switch is checked and enabled again, and the other switch
        // keeps its loaded off state.
        assertTrue(Host.homeSwitch(activity, R.id.set_up_clock_sound).isChecked());
        assertTrue(Host.homeSwitch(activity, R.id.set_up_clock_sound).isEnabled());
        assertFalse(Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked());
    }

    @Test
    public void changeWithoutCachedConfigFailsAtOnce() {
        // With refusal on before launch the config load fails, so nothing is cached when the
        // switch is clicked.
        cloud.setRefusing(true);
        ClockActivity activity = Host.launch(Host.pluginBean("")).get();
        Host.idle();

        // No wait follows the click: with no cached config the failure toast appears at once,
        // without a request.
        Host.homeSwitch(activity, R.id.set_up_clock_change).performClick();

        assertEquals(activity.getString(R.string.system_setup_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked());
        assertNull(Host.component().configPreference().getClockConfig());
    }

    /** The system's part: runs the service that PushReceiver started. */
    private static void runStartedService() {
        // Takes the intent the receiver asked to start, builds the service with it, and delivers
        // one start command with flags 0 and start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PushMessageService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void hostPushesReloadConfigAndAlarmsOfTheOpenHomeScreenOnly() {
        // A first activity loads config and is then exited through ACTION_EXIT_PLUGIN and
        // destroyed. Its cache is cleared, so the activity launched next is the only open home
        // screen.
        ActivityController<ClockActivity> closed = Host.launch(Host.pluginBean(""));
        Host.waitFor(() -> Host.component().configPreference().getClockConfig() != null);
        closed.get().sendBroadcast(new Intent(Constant.ACTION_EXIT_PLUGIN));
        closed.pause().stop().destroy();
        Host.component().configPreference().setClockConfig(null);
        ClockActivity activity = Host.launchLoaded();
        // Changes the server config behind the app's back (change on, sound off, theme 2), so a
        // reload shows on the switches.
        Host.component().clockService().updateConfig(new ClockConfigUpdateReq(true, false, 2)).toBlocking().first();

        // A config sync broadcast that names another package is ignored, so no service start is
        // recorded.
        activity.sendBroadcast(new Intent("action.stockholm.plugin.sync.config")
                .putExtra("key_package_name", "com.other.plugin"));
        Host.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // The same broadcast with this app's package starts the service, and running it reloads
        // config onto the open screen.
        activity.sendBroadcast(new Intent("action.stockholm.plugin.sync.config")
                .putExtra("key_package_name", activity.getPackageName()));
        Host.idle();
        runStartedService();
        Host.waitFor(() -> Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked()
                && !Host.homeSwitch(activity, R.id.set_up_clock_sound).isChecked());

        // The alarm sync broadcast carries no package extra, and alarm 21 appears locally once the
        // started service has run.
        Host.addAlarmOnServer(21, "06:00", "");
        activity.sendBroadcast(new Intent("action.stockholm.plugin.sync.alarm"));
        Host.idle();
        runStartedService();
        Host.waitFor(() -> new AlarmRepository().queryAlarm(21) != null);
    }
}
