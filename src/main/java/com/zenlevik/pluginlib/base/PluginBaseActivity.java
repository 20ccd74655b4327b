/*
 * Host screen for a plugin. On creation it lays out a frame and colours the status bar, then
 * copies the user, config, socket and installed-app settings sent by the host app into preference
 * stores. It then loads the subclass's root fragment and listens for the exit broadcast.
 * PluginSocketInterceptor reads the socket settings written here; onDestroy clears them, so socket
 * routing lasts only while the activity lives. ACTION_EXIT_PLUGIN finishes the activity with a
 * slide transition.
 */
package com.zenlevik.pluginlib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;
import com.zenlevik.api.plugin.PluginBean;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.config.SocketPreference;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import net.orange_box.storebox.StoreBox;

public abstract class PluginBaseActivity extends SupportActivity {
    private static final String TAG = "PluginBaseActivity";

    private ExitPluginReceiver exitPluginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // false picks the opaque primary colour; subclasses can call setStatusBar(true) later for
        // a transparent bar.
        setStatusBar(false);
        // Settings are stored before the root fragment loads, so the fragment and its requests see
        // the current token and socket address.
        getConfigFromHost();
        loadRootFragment(R.id.frame, rootFragment());
        // Registered last; onDestroy unregisters this same receiver.
        registerExitReceiver();
    }

    public void setStatusBar(boolean isLightStatusBar) {
        if (isLightStatusBar) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorTransparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
        }
    }

    private void getConfigFromHost() {
        if (null != getIntent()) {
            // Expects a parcelable PluginBean under "key_plugin_bean"; when it is missing nothing
            // is written, and values stored earlier remain.
            PluginBean pluginBean = getIntent().getParcelableExtra("key_plugin_bean");
            if (null == pluginBean) {
                StockholmLogger.d(TAG, "pluginBean is null.");
            } else {
                PluginPreference pluginPreference = StoreBox.create(this, PluginPreference.class);
                SocketPreference socketPreference = StoreBox.create(this, SocketPreference.class);
                TaskAppPreference taskAppPreference = StoreBox.create(this, TaskAppPreference.class);

                PluginBean.UserBean userBean = pluginBean.getUserBean();
                PluginBean.ConfigBean configBean = pluginBean.getConfigBean();
                PluginBean.SocketBean socketBean = pluginBean.getSocketBean();
                PluginBean.TaskAppBean taskAppBean = pluginBean.getTaskAppBean();
                StockholmLogger.d(TAG, pluginBean.toString());
                // The user, config and socket beans must be present here; only the task-app bean
                // is optional.
                pluginPreference.setDeviceId(userBean.getDeviceId());
                pluginPreference.setAccessToken(userBean.getAccessToken());
                pluginPreference.setMediaVolume(configBean.getMediaVolume());
                pluginPreference.showVolumeGuide(configBean.isShowVolumeGuide());

                socketPreference.setServiceName(socketBean.getServerName());
                socketPreference.setServiceAddress(socketBean.getServerAddress());
                socketPreference.setServicePort(socketBean.getServerPort());

                // Without a task-app bean, the installed-app flags keep whatever values were
                // stored before.
                if (null != taskAppBean) {
                    taskAppPreference.setWeatherInstalled(taskAppBean.isWeather());
                    taskAppPreference.setFmInstalled(taskAppBean.isFm());
                    taskAppPreference.setNewsInstalled(taskAppBean.isNews());
                    taskAppPreference.setMusicInstalled(taskAppBean.isMusic());
                }
            }
        } else {
            StockholmLogger.d(TAG, "getIntent is null.");
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new PluginFragmentAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitPluginReceiver);
        SocketPreference socketPreference = StoreBox.create(this, SocketPreference.class);
        // Clearing the address sends later requests through HTTP; the interceptor makes the same
        // reset when a socket session closes.
        socketPreference.setServiceName("");
        socketPreference.setServiceAddress("");
        socketPreference.setServicePort(0);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one the exit broadcast triggers, so each exit slides
        // out to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void registerExitReceiver() {
        IntentFilter intentFilter = new IntentFilter(Constant.ACTION_EXIT_PLUGIN);
        exitPluginReceiver = new ExitPluginReceiver();
        registerReceiver(exitPluginReceiver, intentFilter);
    }

    /**
     * An inner class so onReceive can call the activity's finish; the filter limits it to
     * ACTION_EXIT_PLUGIN.
     */
    class ExitPluginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Called from onCreate to supply the fragment loaded into R.id.frame.
     */
    public abstract BaseFragment rootFragment();
}
