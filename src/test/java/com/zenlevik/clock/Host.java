/*
 * Helpers that let Robolectric tests act as the host app. They start the CloudServer and
 * HostSocketServer, build the PluginBean the host sends in the launch intent, launch
 * ClockActivity, and drive its UI. Most helpers drain the main looper with idle() before or after
 * they act, so queued fragment transactions and posted callbacks have run before the next lookup.
 * waitFor polls while it drains the looper, for results that come back from server threads. top,
 * view and click all look in the fragment that currently fills R.id.frame, so they depend on the
 * last navigation having been idled.
 */
package com.zenlevik.clock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;



import com.zenlevik.api.plugin.PluginBean;
import com.zenlevik.api.setting.clock.AddAlarmReq;

import com.zenlevik.clock.di.component.ApplicationComponent;

import java.time.Duration;
import java.util.Arrays;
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
    /**
     * pluginBean uses the same value as the socket port, so the plug-in is sent to the port where
     * startSocket listens.
     */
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

    /**
     * Fixed user, config and task-app values: PluginLaunchTest expects device-1, token-1, volume
     * 7, weather installed and news not installed from these.
     */
    public static PluginBean pluginBean(String socketAddress) {
        return new PluginBean(new PluginBean.UserBean("device-1", "token-1"),
                new PluginBean.ConfigBean(7, false),
                new PluginBean.SocketBean("host", socketAddress, SOCKET_PORT),
                new PluginBean.TaskAppBean(true, true, false, true));
    }

    public static ActivityController<ClockActivity> launch(PluginBean bean) {
        // The bean travels under the "key_plugin_bean" extra, and setup() takes the activity
        // through create, start and resume before it returns.
        Intent intent = new Intent(context(), ClockActivity.class).putExtra("key_plugin_bean", bean);
        return Robolectric.buildActivity(ClockActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the real clock, because the condition usually waits on server threads
        // that run in real time and not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is drained before each check, so callbacks that worker threads posted
            // have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds at the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // A short real sleep gives server and worker threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ApplicationComponent component() {
        // The cast requires the test application to be a ClockApplication.
        return ((ClockApplication) context()).getApplicationComponent();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top: the last fragment added to the activity's container. */
    public static Fragment top(ClockActivity activity) {
        // Idling first lets a pending fragment transaction replace the container's content before
        // the lookup.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    public static <T extends View> T view(ClockActivity activity, int id) {
        // Only the top fragment's view is searched, so ids that live in dialogs or elsewhere in
        // the activity are not found.
        return top(activity).getView().findViewById(id);
    }

    /** A tap, or a long press, on a list row (childId 0) or on a child view of it, by touch. */
    public static void touch(RecyclerView list, int position, int childId, boolean longPress) {
        idle();
        // The row must be laid out; for an off-screen position findViewByPosition gives null and
        // the next line fails.
        View row = list.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? row : row.findViewById(childId);
        int[] targetLocation = new int[2];
        int[] listLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        list.getLocationOnScreen(listLocation);
        // Coordinates are relative to the list, aimed at the target's centre: with the target at
        // screen x 300, the list at x 100 and a width of 40, x is 300 - 100 + 20 = 220.
        float x = targetLocation[0] - listLocation[0] + target.getWidth() / 2f;
        float y = targetLocation[1] - listLocation[1] + target.getHeight() / 2f;
        // Both events share this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // The looper clock is moved 100 ms past the long-press timeout, so the pending
            // long-press callback fires before the up event arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Launches the plug-in and waits until the home screen has cached the server's config. */
    public static ClockActivity launchLoaded() {
        // An empty socket address is enough for tests that use only the cloud.
        ClockActivity activity = launch(pluginBean("")).get();
        // A non-null clock config shows that the home screen has fetched the config from the cloud
        // and stored it.
        waitFor(() -> component().configPreference().getClockConfig() != null);
        idle();
        return activity;
    }

    /** Adds an alarm on the server through the plug-in's own ClockService. */
    public static void addAlarmOnServer(int alarmId, String time, String taskName, String... taskIds) {
        AddAlarmReq.AlarmBean alarm = new AddAlarmReq.AlarmBean();
        alarm.setAlarmId(alarmId);
        alarm.setTime(time);
        alarm.setName("起床");
        alarm.setRing("华尔兹");
        alarm.setStatus(true);
        alarm.setRepeatValue("");
        alarm.setTaskName(taskName);
        AddAlarmReq.TaskBean task = new AddAlarmReq.TaskBean();
        task.setTasks(Arrays.asList(taskIds));
        AddAlarmReq req = new AddAlarmReq();
        req.setAlarm(alarm);
        req.setTask(task);
        // toBlocking().first() waits for the RxJava response on this thread; an unsuccessful
        // response fails the test at once.
        if (!component().clockService().addAlarm(req).toBlocking().first().isSuccessful()) {
            throw new AssertionError("alarm not added");
        }
    }

    /** The switch of a row of the home screen. */
    public static SwitchCompat homeSwitch(ClockActivity activity, int rowId) {
        // The search covers the whole activity and not only the top fragment, so it works while
        // the home screen is showing.
        return activity.findViewById(rowId).findViewById(R.id.switch_btn);
    }

    public static void click(ClockActivity activity, int id) {
        View view = view(activity, id);
        view.performClick();
        idle();
    }
}
