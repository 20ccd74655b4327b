/*
 * Tests the broadcast screen that chooses the tasks spoken with an alarm: the default selection
 * for a new alarm, the names handed back to the editor, preselection from a stored alarm's task
 * config, the fallback to the alarm's task names when the config request is refused, and the
 * default label when no task is chosen. selected reads a grid row's check mark, and sentTasks
 * reads back the task ids the cloud stored under the alarm's taskConfigId. saveAfterARefusal saves
 * once while the cloud refuses and then again, so the saving tests also cover a retry.
 */
package com.zenlevik.clock.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.clock.alarm.view.impl.ClockTaskFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class BroadcastTest extends CloudFixture {

    private static void openBroadcast(ClockActivity activity) {
        Host.click(activity, R.id.layout_item_broadcast);
        assertTrue(Host.top(activity) instanceof ClockTaskFragment);
    }

    private static SwitchCompat switchOf(ClockActivity activity, int id) {
        return Host.view(activity, id);
    }

    private static boolean selected(ClockActivity activity, int gridId, int position) {
        RecyclerView grid = Host.view(activity, gridId);
        // The row must be laid out; it counts as selected when its iv_task_selected mark is
        // visible.
        return grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_task_selected)
                .getVisibility() == View.VISIBLE;
    }

    /** Confirms the broadcast screen and returns the names the editor shows. */
    private static String confirm(ClockActivity activity) {
        Host.click(activity, R.id.tv_title_right);
        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        return ((TextView) Host.view(activity, R.id.tv_alarm_broadcast)).getText().toString();
    }

    /** The editor's OK while the cloud refuses, then once more when it accepts. */
    private void saveAfterARefusal(ClockActivity activity) {
        cloud.setRefusing(true);
        Host.click(activity, R.id.tv_title_right);
        // The button being enabled again shows the refused call has finished before the cloud is
        // allowed to accept.
        Host.waitFor(() -> Host.view(activity, R.id.tv_title_right).isEnabled());
        cloud.setRefusing(false);
        Host.click(activity, R.id.tv_title_right);
    }

    private List<String> sentTasks(int alarmId) {
        // Finds the alarm's taskConfigId, then the task list stored under it, and collects each
        // taskId in order.
        JsonArray tasks = cloud.getTaskConfig(cloud.getAlarms().get(alarmId).get("taskConfigId").getAsInt());
        List<String> ids = new ArrayList<>();
        tasks.forEach(task -> ids.add(task.getAsJsonObject().get("taskId").getAsString()));
        return ids;
    }

    @Test
    public void newAlarmShowsTheFirstTaskOfEachGroupAndOkHandsIdsAndNamesToTheEditor() {
        ClockActivity activity = AlarmEditTest.openNewAlarm();
        openBroadcast(activity);
        assertTrue(switchOf(activity, R.id.sb_clock_weather).isChecked());
        assertTrue(switchOf(activity, R.id.sb_clock_content).isChecked());
        // For a new alarm both groups are on, with the first task of each selected.
        assertTrue(selected(activity, R.id.rv_clock_weather, 0) && selected(activity, R.id.rv_clock_content, 0));
        // The label joins the chosen task names with "、".
        assertEquals("天气、新闻", confirm(activity));

        openBroadcast(activity);
        // After these two taps in the content grid, row 2 is selected and the label shows its name
        // after weather's.
        Host.touch(Host.view(activity, R.id.rv_clock_content), 2, 0, false);
        Host.touch(Host.view(activity, R.id.rv_clock_content), 3, 0, false);
        assertTrue(selected(activity, R.id.rv_clock_content, 2));

        assertEquals("天气、电台", confirm(activity));
        saveAfterARefusal(activity);
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment && cloud.getAlarms().size() == 1);
        int alarmId = cloud.getAlarms().keySet().iterator().next();
        // Three ids in the order the server stored them.
        assertEquals(List.of("djkitF", "XGRYFf", "9kQq8L"), sentTasks(alarmId));
    }

    @Test
    public void storedAlarmPreselectsItsTasksFromTheServer() {
        // Alarm 5 with task name 电台 and two task ids.
        Host.addAlarmOnServer(5, "07:00", "电台", "djkitF", "9kQq8L");
        ClockActivity activity = AlarmEditTest.openStoredAlarm(1);
        assertEquals("电台", ((TextView) Host.view(activity, R.id.tv_alarm_broadcast)).getText().toString());
        openBroadcast(activity);

        // A wait, because the preselection comes from the server's task config.
        Host.waitFor(() -> selected(activity, R.id.rv_clock_content, 2));
        // The weather switch is off and content row 0 is not selected, matching the stored tasks.
        assertFalse(switchOf(activity, R.id.sb_clock_weather).isChecked() || selected(activity, R.id.rv_clock_content, 0));

        assertEquals("电台", confirm(activity));
        saveAfterARefusal(activity);
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment
                && sentTasks(5).equals(List.of("djkitF", "9kQq8L")));
    }

    @Test
    public void refusedTaskConfigKeepsTheSelectionFromTheAlarmsTaskNames() {
        Host.addAlarmOnServer(5, "07:00", "天气、音乐", "djkitF", "XGRYFf", "dVboYS");
        ClockActivity activity = AlarmEditTest.openStoredAlarm(1);
        // Refusing starts after the editor has opened, so only the broadcast screen's config
        // request is refused.
        cloud.setRefusing(true);
        openBroadcast(activity);

        // With the config refused, the selection is rebuilt from the task names: weather on and
        // content row 1 selected.
        assertTrue(switchOf(activity, R.id.sb_clock_weather).isChecked());
        assertTrue(selected(activity, R.id.rv_clock_content, 1));
        assertEquals("天气、音乐", confirm(activity));
    }

    @Test
    public void nothingSelectedGivesTheDefaultLabelAndNoTasks() {
        ClockActivity activity = AlarmEditTest.openNewAlarm();
        openBroadcast(activity);
        switchOf(activity, R.id.sb_clock_weather).setChecked(false);
        switchOf(activity, R.id.sb_clock_content).setChecked(false);
        // Turning a group's switch off hides its grid.
        assertEquals(View.GONE, Host.view(activity, R.id.rv_clock_weather).getVisibility());

        assertEquals(activity.getString(R.string.clock_alarm_broadcast_def), confirm(activity));
        Host.click(activity, R.id.tv_title_right);
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment && cloud.getAlarms().size() == 1);
        // With nothing chosen, the stored task list is empty.
        assertEquals(List.of(), sentTasks(cloud.getAlarms().keySet().iterator().next()));
    }
}
