package com.zenlevik.clock;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CloudServer;
import standin.HostSocketServer;

/**
 * The README's start command: starts the server stand-ins, launches the plug-in as the host does,
 * and prints the home screen once it has its config. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HostLauncher {
    /**
     * The home rows, printed in this order; each has a tv_function label and a switch_btn.
     */
    private static final int[] ROWS = {R.id.set_up_skin, R.id.set_up_clock_change, R.id.set_up_clock_sound,
            R.id.set_up_clock_alarm};

    @Test
    public void start() throws Exception {
        CloudServer cloud = Host.startCloud();
        HostSocketServer socket = Host.startSocket();
        try {
            // The values the cloud will serve are read first, so the wait below knows when the
            // screen has caught up.
            JsonObject config = cloud.getConfig();
            boolean autoChange = config.get("skinAutoChange").getAsBoolean();
            boolean secondSound = config.get("openSecondSound").getAsBoolean();
            ClockActivity activity = Host.launch(Host.pluginBean("127.0.0.1")).get();
            // The wait is on the switches themselves, because the printout shows the views.
            Host.waitFor(() -> Host.homeSwitch(activity, R.id.set_up_clock_change).isChecked() == autoChange
                    && Host.homeSwitch(activity, R.id.set_up_clock_sound).isChecked() == secondSound);
            StringBuilder screen = new StringBuilder("\n=== ")
                    .append(((TextView) activity.findViewById(R.id.tv_title_center)).getText()).append(" ===\n");
            for (int row : ROWS) {
                View item = activity.findViewById(row);
                SwitchCompat switchBtn = Host.homeSwitch(activity, row);
                screen.append("  ").append(((TextView) item.findViewById(R.id.tv_function)).getText())
                        .append(switchBtn.getVisibility() == View.VISIBLE ? (switchBtn.isChecked() ? "  [on]" : "  [off]") : "  >")
                        .append('\n');
            }
            screen.append("server config: ").append(config);
            System.out.println(screen);
        } finally {
            // The servers are stopped in reverse order of start, and even when the launch or the
            // wait fails, so their ports are released.
            socket.stop();
            cloud.stop();
        }
    }
}
