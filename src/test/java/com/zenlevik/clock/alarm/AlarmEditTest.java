/*
 * Drives the alarm editor against the cloud that CloudFixture provides as cloud. Tests cover the
 * default time of a new alarm, trimming and shortening of names, edits and deletes that reach the
 * server, the AlarmRepository database and the list, midnight and noon on the 12-hour pickers, and
 * a refused save that leaves the editor open. openNewAlarm and openStoredAlarm are also used by
 * the other alarm tests; each starts from launchLoaded and goes through the alarm list.
 */
package com.zenlevik.clock.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.pluginlib.view.ClearableEditText;
import com.zenlevik.pluginlib.view.CommonInputDialog;
import com.zenlevik.pluginlib.view.WheelPicker;

import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AlarmEditTest extends CloudFixture {

    private static String text(ClockActivity activity, int id) {
        return ((TextView) Host.view(activity, id)).getText().toString();
    }

    private static int picked(ClockActivity activity, int id) {
        return ((WheelPicker) Host.view(activity, id)).getCurrentItemPosition();
    }

    /** Types a name into the editor's name dialog and confirms it. */
    static void enterName(ClockActivity activity, String name) {
        Host.click(activity, R.id.layout_item_name);
        // The dialog is a platform fragment, so its pending transaction has to run before the
        // lookup by tag can find it and its view.
        activity.getFragmentManager().executePendingTransactions();
        CommonInputDialog dialog = (CommonInputDialog) activity.getFragmentManager().findFragmentByTag("AlarmNameEditDialog");
        ((ClearableEditText) dialog.getView().findViewById(R.id.et_input_content)).setText(name);
        // tv_ok confirms the dialog; idling lets the name reach the editor.
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        Host.idle();
    }

    /** Opens the editor for a new alarm from the alarm list. */
    static ClockActivity openNewAlarm() {
        ClockActivity activity = Host.launchLoaded();
        // The count is 0 because no alarm has been added on the server for a new alarm.
        AlarmListTest.openList(activity, 0);
        Host.click(activity, R.id.iv_title_right);
        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        return activity;
    }

    /** Opens the editor on the first stored alarm from the alarm list. */
    static ClockActivity openStoredAlarm(int alarmCount) {
        ClockActivity activity = Host.launchLoaded();
        // alarmCount must equal the number of alarms added on the server, because openList waits
        // for exactly that many rows in the database.
        RecyclerView list = AlarmListTest.openList(activity, alarmCount);
        Host.touch(list, 0, 0, false);
        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        return activity;
    }

    private static AlarmModel listItem(ClockActivity activity) {
        RecyclerView list = Host.view(activity, R.id.recycler_alarm);
        // Reads item 0 from the adapter's data, not from the row views.
        return (AlarmModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
    }

    /** Now + 1 minute on the 12-hour pickers, with AM or PM from now. */
    private static boolean showsDefaultTime(ClockActivity activity, LocalTime now) {
        // The alarm is one minute from now, while AM or PM comes from now itself. At 13:59 this
        // gives am_pm 1, hour 14 % 12 = 2 and minute 0; at 11:59 it gives am_pm 0, hour 0 and
        // minute 0.
        LocalTime alarm = now.plusMinutes(1);
        return picked(activity, R.id.picker_am_pm) == (now.getHourOfDay() >= 12 ? 1 : 0)
                && picked(activity, R.id.picker_hour) == alarm.getHourOfDay() % 12
                && picked(activity, R.id.picker_min) == alarm.getMinuteOfHour();
    }

    @Test
    public void addedAlarmStartsAMinuteFromNowAndIsSentStoredAndListed() {
        LocalTime before = LocalTime.now();
        ClockActivity activity = openNewAlarm();
        LocalTime after = LocalTime.now();

        // The time is checked against both the time before opening and the time after, so a minute
        // that rolls over while the editor opens still passes.
        assertTrue(showsDefaultTime(activity, before) || showsDefaultTime(activity, after));
        assertEquals(activity.getString(R.string.clock_repeat_once), text(activity, R.id.tv_repeat_name));

        // The spaces around the name are expected to be trimmed.
        enterName(activity, "  晨跑  ");
        assertEquals("晨跑", text(activity, R.id.tv_alarm_name));
        // The expected 24-hour time is the hour index plus 12 when PM: hour 6 with PM selected
        // gives "18".
        String expected = String.format("%02d:%02d", picked(activity, R.id.picker_hour)
                + 12 * picked(activity, R.id.picker_am_pm), picked(activity, R.id.picker_min));
        Host.click(activity, R.id.tv_title_right);

        Host.waitFor(() -> cloud.getAlarms().size() == 1 && Host.top(activity) instanceof ClockAlarmFragment);
        JsonObject sent = cloud.getAlarms().values().iterator().next();
        assertEquals("晨跑", sent.get("name").getAsString());
        assertEquals("华尔兹", sent.get("ring").getAsString());
        assertEquals(expected, sent.get("time").getAsString());
        // The alarmId the server received is the key of the local row, and the stored taskConfigId
        // must equal the one the server got.
        AlarmModel stored = new AlarmRepository().queryAlarm(sent.get("alarmId").getAsInt());
        assertEquals("晨跑", stored.name);
        assertEquals(sent.get("taskConfigId").getAsInt(), stored.taskConfigId);
        assertEquals("晨跑", listItem(activity).name);
    }

    @Test
    public void nameDialogTrimsFallsBackToTheDefaultAndShortensLongNames() {
        ClockActivity activity = openNewAlarm();

        // A blank name falls back to the title_alarm default.
        enterName(activity, "   ");
        assertEquals(activity.getString(R.string.title_alarm), text(activity, R.id.tv_alarm_name));
        // Twelve characters are kept whole; thirteen are cut to the first twelve plus "...".
        enterName(activity, "一二三四五六七八九十一二");
        assertEquals("一二三四五六七八九十一二", text(activity, R.id.tv_alarm_name));
        enterName(activity, "一二三四五六七八九十一二三");
        assertEquals("一二三四五六七八九十一二...", text(activity, R.id.tv_alarm_name));
    }

    @Test
    public void editedAlarmIsFilledFromStoreThenSentStoredAndListed() {
        // Alarm 5 at 18:30, with no task name and no tasks, becomes the only row in the list.
        Host.addAlarmOnServer(5, "18:30", "");
        ClockActivity activity = openStoredAlarm(1);

        assertEquals("起床", text(activity, R.id.tv_alarm_name));
        assertEquals("华尔兹", text(activity, R.id.tv_ring_name));
        assertEquals(activity.getString(R.string.clock_alarm_broadcast_def), text(activity, R.id.tv_alarm_broadcast));
        assertEquals(View.VISIBLE, Host.view(activity, R.id.tv_delete_btn).getVisibility());
        // 18:30 shows as PM index 1, hour 6 and minute 30.
        assertEquals(1, picked(activity, R.id.picker_am_pm));
        assertEquals(6, picked(activity, R.id.picker_hour));
        assertEquals(30, picked(activity, R.id.picker_min));

        enterName(activity, "上班");
        Host.click(activity, R.id.tv_title_right);

        // The wait ends only when both the server and the database carry the new name.
        Host.waitFor(() -> "上班".equals(cloud.getAlarms().get(5).get("name").getAsString())
                && "上班".equals(new AlarmRepository().queryAlarm(5).name));
        assertEquals("18:30", cloud.getAlarms().get(5).get("time").getAsString());
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment);
        assertEquals("上班", listItem(activity).name);
        // There is still one row, so the edit updated alarm 5 and did not add a second one.
        assertEquals(1, new AlarmRepository().queryAlarmList().size());
    }

    @Test
    public void midnightAndNoonSurviveTheTwelveHourPickers() {
        // 00:15 must show as hour 0 AM and 12:45 as hour 0 PM; both are then saved unchanged.
        Host.addAlarmOnServer(1, "00:15", "");
        Host.addAlarmOnServer(2, "12:45", "");
        ClockActivity activity = openStoredAlarm(2);
        assertEquals(0, picked(activity, R.id.picker_am_pm));
        assertEquals(0, picked(activity, R.id.picker_hour));
        Host.click(activity, R.id.tv_title_right);
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment);

        // The second row, which the checks below take to be 12:45.
        Host.touch(Host.view(activity, R.id.recycler_alarm), 1, 0, false);
        assertEquals(1, picked(activity, R.id.picker_am_pm));
        assertEquals(0, picked(activity, R.id.picker_hour));
        Host.click(activity, R.id.tv_title_right);
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment);

        // Saving without changes sends both times back as they came.
        assertEquals("00:15", cloud.getAlarms().get(1).get("time").getAsString());
        assertEquals("12:45", cloud.getAlarms().get(2).get("time").getAsString());
    }

    @Test
    public void deleteFromTheEditorRemovesTheAlarmEverywhere() {
        Host.addAlarmOnServer(5, "07:00", "");
        ClockActivity activity = openStoredAlarm(1);

        Host.click(activity, R.id.tv_delete_btn);

        Host.waitFor(() -> cloud.getAlarms().isEmpty() && new AlarmRepository().queryAlarm(5) == null
                && Host.top(activity) instanceof ClockAlarmFragment);
        // Once its only alarm is deleted, the list shows its empty view.
        assertEquals(View.VISIBLE, Host.view(activity, R.id.layout_empty).getVisibility());
    }

    @Test
    public void refusedAddKeepsTheEditorOpenWithItsButtonsBack() {
        ClockActivity activity = openNewAlarm();
        // Refusing starts only after the editor is open, so the launch and the list load still
        // succeed.
        cloud.setRefusing(true);

        Host.click(activity, R.id.tv_title_right);
        // The title's OK button being enabled again is the sign that the refused call has
        // returned.
        Host.waitFor(() -> Host.view(activity, R.id.tv_title_right).isEnabled());

        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        assertTrue(new AlarmRepository().queryAlarmList().isEmpty());
    }
}
