/*
 * Tests the alarm list against the cloud: the empty view, a switch that turns an alarm off and on
 * both on the server and in the database, a refused switch that reverts, delete by long press, and
 * a tap that opens the editor. openList, which the other alarm tests also use, waits for the
 * database to hold the expected count and then opens the list from the home screen's alarm row.
 */
package com.zenlevik.clock.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.db.AlarmRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class AlarmListTest extends CloudFixture {

    /** Opens the alarm list once the home screen has stored the server's alarms. */
    static RecyclerView openList(ClockActivity activity, int alarmCount) {
        // Waits for exactly alarmCount rows, so the list opens on the server's full set; a wrong
        // count fails after ten seconds.
        Host.waitFor(() -> new AlarmRepository().queryAlarmList().size() == alarmCount);
        // The click goes to the layout_root of the home screen's alarm row, not to the row view
        // itself.
        activity.findViewById(R.id.set_up_clock_alarm).findViewById(R.id.layout_root).performClick();
        return Host.view(activity, R.id.recycler_alarm);
    }

    private static SwitchCompat rowSwitch(RecyclerView list) {
        return list.getLayoutManager().findViewByPosition(0).findViewById(R.id.switch_alarm);
    }

    /** The switch's own click runs before the server answers, as it does on a device. */
    private void tapSwitch(RecyclerView list) {
        // The touch runs while the test thread holds cloud's monitor, so any server code that
        // synchronizes on the same object waits until the click has been handled.
        synchronized (cloud) {
            Host.touch(list, 0, R.id.switch_alarm, false);
        }
    }

    @Test
    public void listShowsStoredAlarmsAndEmptyViewWhenNone() {
        ClockActivity activity = Host.launchLoaded();
        RecyclerView list = openList(activity, 0);
        assertEquals(View.VISIBLE, Host.view(activity, R.id.layout_empty).getVisibility());
        // With no alarms the list itself is hidden as well.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void switchTurnsTheAlarmOffAndOnOnServerAndInDatabase() {
        Host.addAlarmOnServer(5, "07:00", "");
        ClockActivity activity = Host.launchLoaded();
        RecyclerView list = openList(activity, 1);
        // The alarm was added with status true, so its switch starts checked.
        assertTrue(rowSwitch(list).isChecked());

        tapSwitch(list);
        Host.waitFor(() -> !cloud.getAlarms().get(5).get("status").getAsBoolean()
                && !new AlarmRepository().queryAlarm(5).status);
        // Idling after the wait applies the row's rebinding before the switch is read.
        Host.idle();
        assertFalse(rowSwitch(list).isChecked());

        tapSwitch(list);
        Host.waitFor(() -> cloud.getAlarms().get(5).get("status").getAsBoolean()
                && new AlarmRepository().queryAlarm(5).status);
        Host.idle();
        assertTrue(rowSwitch(list).isChecked());
    }

    @Test
    public void refusedSwitchLeavesTheRowAsItWas() {
        Host.addAlarmOnServer(5, "07:00", "");
        ClockActivity activity = Host.launchLoaded();
        RecyclerView list = openList(activity, 1);
        cloud.setRefusing(true);

        // Keeps the row's model object, so the checks below can read its status field directly.
        AlarmModel row = (AlarmModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0);

        tapSwitch(list);
        // Right after the tap the model already shows off, before the refused reply arrives.
        assertFalse(row.status);
        // The refusal then sets the model back to on.
        Host.waitFor(() -> row.status);

        assertTrue(rowSwitch(list).isChecked());
        assertTrue(new AlarmRepository().queryAlarm(5).status);
        assertTrue(cloud.getAlarms().get(5).get("status").getAsBoolean());
    }

    @Test
    public void longPressAsksThenDeletesOnServerInDatabaseAndList() {
        Host.addAlarmOnServer(5, "07:00", "");
        ClockActivity activity = Host.launchLoaded();
        RecyclerView list = openList(activity, 1);

        Host.touch(list, 0, 0, true);
        // The long press opens an AlertDialog with a list, and item 0 is the delete choice.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        Host.waitFor(() -> cloud.getAlarms().isEmpty() && new AlarmRepository().queryAlarm(5) == null);
        Host.idle();
        // Deleting the only alarm leaves the empty view showing.
        assertEquals(View.VISIBLE, Host.view(activity, R.id.layout_empty).getVisibility());
    }

    @Test
    public void tapOpensTheEditorOnTheStoredAlarm() {
        Host.addAlarmOnServer(5, "07:00", "");
        ClockActivity activity = Host.launchLoaded();
        RecyclerView list = openList(activity, 1);

        Host.touch(list, 0, 0, false);

        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        assertEquals("起床", ((android.widget.TextView) Host.view(activity, R.id.tv_alarm_name)).getText().toString());
        assertNull(cloud.getTaskConfig(99));
    }
}
