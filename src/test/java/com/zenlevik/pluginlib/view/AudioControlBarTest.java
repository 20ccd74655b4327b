/*
 * Tests the audio control bar fed by a content provider registered under the host's authority, and
 * the timeout of AudioHelper's device control. HostAudioProvider returns the six expected columns,
 * and it adds one row only while playing is set and the queried package is this app. The first
 * test wires AudioController by hand through its generated factories. It checks that the bar's
 * visibility and texts follow the row, that the state checkbox sends an audio-control push over
 * HTTP, and that tapping the bar runs the enter listener. The second test swaps Rx schedulers to
 * drive a 30-second timeout and checks which thread runs the failure callback.
 */
package com.zenlevik.pluginlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.audio.AudioHelper_Factory;
import com.zenlevik.pluginlib.audio.ControlBean;
import com.zenlevik.pluginlib.util.AudioController;
import com.zenlevik.pluginlib.util.AudioController_Factory;
import com.zenlevik.pluginlib.util.AudioController_MembersInjector;
import com.zenlevik.pluginlib.util.ProviderUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;


@RunWith(RobolectricTestRunner.class)
public class AudioControlBarTest extends CloudFixture {

    /** The host's audio provider: one row for the clock plug-in while playing is set. */
    public static class HostAudioProvider extends ContentProvider {
        /**
         * Static so the test can change what the registered provider instance returns; the test
         * sets it before each query.
         */
        static boolean playing;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"packageName", "title", "subTitle", "coverImg", "playState", "extra"});
            // args[0] is the package being asked about; rows are returned only for this app's own
            // package.
            if (playing && getContext().getPackageName().equals(args[0])) {
                cursor.addRow(new Object[]{args[0], "晨间新闻", "第一频道", "", 0, "07:00"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Registers the provider under this authority so ProviderUtil's queries reach it.
        Robolectric.setupContentProvider(HostAudioProvider.class, "com.zenlevik.meow.provider");
    }

    @Test
    public void barFillsFromTheHostTogglesByPushAndOpensPlayControl() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AudioControlBar bar = new AudioControlBar(activity);
        activity.setContentView(bar);
        Context context = Host.context();
        // The controller is built without the component. Its members injector gets the context and
        // an AudioHelper whose push service comes from the component.
        AudioController controller = AudioController_Factory.create(AudioController_MembersInjector.create(
                () -> context, AudioHelper_Factory.create(() -> context, () -> Host.component().pushService()))).get();
        AtomicBoolean entered = new AtomicBoolean();
        // init binds the bar before any content is given to it.
        controller.init(bar);
        controller.setEnterPlayControlListener(() -> entered.set(true));

        HostAudioProvider.playing = false;
        // An empty cursor hides the bar; the row that follows shows it with the title and subtitle
        // columns.
        controller.provideContent(ProviderUtil.getAudioContent(context));
        assertEquals(View.GONE, bar.getVisibility());

        HostAudioProvider.playing = true;
        controller.provideContent(ProviderUtil.getAudioContent(context));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("晨间新闻", ((TextView) bar.findViewById(R.id.tv_control_title)).getText().toString());
        assertEquals("第一频道", ((TextView) bar.findViewById(R.id.tv_control_subtitle)).getText().toString());

        // The state click sends one push with ORDER_AUDIO_CONTROL in its extras. Action 4 appears
        // with escaped quotes, so the control body travels as a JSON string inside the push.
        bar.findViewById(R.id.cb_control_state).performClick();
        Host.waitFor(() -> cloud.getPushes().size() == 1);
        assertEquals(Constant.ORDER_AUDIO_CONTROL,
                cloud.getPushes().get(0).getAsJsonObject("extras").get("order").getAsInt());
        assertTrue(cloud.getPushes().get(0).toString().contains("\\\"action\\\":4"));

        bar.findViewById(R.id.ly_control_root).performClick();
        assertTrue(entered.get());
    }

    @Test
    public void unansweredControlFailsOnTheMainThreadAfterThirtySeconds() throws Exception {
        // The timeout runs on the computation scheduler, driven here by clock. The IO scheduler
        // becomes a TestScheduler that is never advanced, so the request itself never completes.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> new TestScheduler());
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        AtomicReference<Thread> failedOn = new AtomicReference<>();
        try {
            Context context = Host.context();
            AudioHelper_Factory.create(() -> context, () -> Host.component().pushService()).get()
                    .controlDevice(new ControlBean(0, new ControlBean.ActionBean(), null), () -> failedOn.set(Thread.currentThread()));
            // Time is advanced on a separate thread, so the callback running on the main thread
            // shows the failure is posted back there.
            Thread timer = new Thread(() -> clock.advanceTimeBy(30, TimeUnit.SECONDS));
            timer.start();
            timer.join();
            Host.waitFor(() -> failedOn.get() != null);
        } finally {
            // Resetting in finally restores real schedulers for later tests even when the wait
            // fails.
            RxJavaHooks.reset();
        }
        assertEquals(Looper.getMainLooper().getThread(), failedOn.get());
    }
}
