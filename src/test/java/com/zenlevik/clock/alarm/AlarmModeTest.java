/*
 * Tests the repeat-mode screen reached from a new alarm's editor. setUp opens it; each test picks
 * once with custom days, weekdays or every day, and saveAlarm confirms both screens and returns
 * the alarm the cloud received, whose repeatType and repeatValue are checked. touch and tap send
 * raw touch events through the window's decor view instead of calling performClick, so the day
 * boxes are reached the way a finger reaches them, including a drag.
 */
package com.zenlevik.clock.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.view.impl.AlarmModeEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AlarmModeTest extends CloudFixture {
    /**
     * setUp sets this again before each test.
     */
    private ClockActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = AlarmEditTest.openNewAlarm();
        Host.click(activity, R.id.layout_item_repeat);
        assertTrue(Host.top(activity) instanceof AlarmModeEditFragment);
    }

    /** Confirms the repeat screen, then the editor, and returns the alarm the server got. */
    private JsonObject saveAlarm(String expectedLabel) {
        // The first OK leaves the repeat screen and the editor shows the label; the second OK
        // saves the alarm.
        Host.click(activity, R.id.tv_title_right);
        assertTrue(Host.top(activity) instanceof ClockAlarmEditFragment);
        assertEquals(expectedLabel, ((TextView) Host.view(activity, R.id.tv_repeat_name)).getText().toString());
        Host.click(activity, R.id.tv_title_right);
        // Waits for the return to the list and for exactly one alarm on the server.
        Host.waitFor(() -> Host.top(activity) instanceof ClockAlarmFragment && cloud.getAlarms().size() == 1);
        return cloud.getAlarms().values().iterator().next();
    }

    /** A finger on the window from one height to another at x; a tap where they are the same. */
    private void touch(float x, float fromY, float toY) {
        // The decor view is the root, so events reach whatever view lies under the point.
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // One gesture: down, a move to the midpoint at 50 ms, a move to toY at 100 ms and up at
        // 150 ms, all with the same down time. From 790 to 10, the moves are at 400 and 10.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, x, toY, 0));
        Host.idle();
    }

    private void tap(int id) {
        View view = Host.view(activity, id);
        int[] at = new int[2];
        // Window coordinates, because events sent to the decor view are read in window
        // coordinates.
        view.getLocationInWindow(at);
        // Start and end are both the view's centre, so the gesture is a tap.
        touch(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, at[1] + view.getHeight() / 2f);
    }

    @Test
    public void customDaysNeedOneCheckedDayAndAreSentWithTheAlarm() {
        // Once is the default: iv_once is visible and the day list is hidden.
        assertEquals(View.VISIBLE, Host.view(activity, R.id.iv_once).getVisibility());
        assertEquals(View.GONE, Host.view(activity, R.id.layout_repeat).getVisibility());
        Host.click(activity, R.id.layout_custom);
        assertEquals(View.VISIBLE, Host.view(activity, R.id.layout_repeat).getVisibility());

        // OK with no day checked shows a toast and stays on the repeat screen.
        Host.click(activity, R.id.tv_title_right);
        assertEquals(activity.getString(R.string.clock_no_repeat_notice), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.top(activity) instanceof AlarmModeEditFragment);

        View window = activity.getWindow().getDecorView();
        // Drags up from 10 px above the bottom to 10 px from the top before the later day boxes
        // are tapped.
        touch(window.getWidth() / 2f, window.getHeight() - 10, 10);
        tap(R.id.cb_day6);
        tap(R.id.cb_day7);
        JsonObject alarm = saveAlarm(activity.getString(R.string.clock_repeat_custom));
        // Custom gives repeatType 4, with the checked days joined as "6,7".
        assertEquals(4, alarm.get("repeatType").getAsInt());
        assertEquals("6,7", alarm.get("repeatValue").getAsString());
    }

    @Test
    public void weekGivesTheFiveWorkingDays() {
        Host.click(activity, R.id.layout_week);
        // Choosing another mode hides the mark on once.
        assertEquals(View.INVISIBLE, Host.view(activity, R.id.iv_once).getVisibility());
        JsonObject week = saveAlarm(activity.getString(R.string.clock_repeat_week_days));
        // Working days give repeatType 1 and "1,2,3,4,5".
        assertEquals(1, week.get("repeatType").getAsInt());
        assertEquals("1,2,3,4,5", week.get("repeatValue").getAsString());
    }

    @Test
    public void everyDayHasNoDayList() {
        Host.click(activity, R.id.layout_everyday);
        JsonObject everyday = saveAlarm(activity.getString(R.string.clock_repeat_everyday));
        // Every day gives repeatType 3 with an empty day list.
        assertEquals(3, everyday.get("repeatType").getAsInt());
        assertEquals("", everyday.get("repeatValue").getAsString());
    }
}
